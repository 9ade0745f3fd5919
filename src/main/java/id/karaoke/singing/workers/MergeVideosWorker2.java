/*
 * Runs as a WorkManager job that opens each MP4 path listed under "videos" with mp4parser and
 * sorts every track by its handler into a video list and an audio list, keeping input order. Each
 * list is joined end to end with AppendTrack into a single Movie, and write then serializes that
 * movie with DefaultMp4Builder to the "output" path. An IOException from reading or writing ends
 * the job with Result.failure() rather than throwing.
 */
package id.karaoke.singing.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AppendTrack;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Joins the MP4 files at "videos" end to end, their video and their audio in order, into "output".
 */
public class MergeVideosWorker2 extends Worker {

    public MergeVideosWorker2(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override
    public Result doWork() {
        List<Track> video = new ArrayList<>();
        List<Track> audio = new ArrayList<>();
        try {
            for (String path : getInputData().getStringArray("videos")) {
                for (Track track : MovieCreator.build(path).getTracks()) {
                    // Only the "vide" and "soun" handler types are kept, so tracks of any other
                    // kind in an input file are dropped from the merge.
                    if (track.getHandler().equals("vide")) {
                        video.add(track);
                    } else if (track.getHandler().equals("soun")) {
                        audio.add(track);
                    }
                }
            }
            Movie movie = new Movie();
            movie.addTrack(new AppendTrack(video.toArray(new Track[0])));
            // The audio track is added only when some input had sound, so inputs that are all
            // silent give a file with video alone.
            if (!audio.isEmpty()) {
                movie.addTrack(new AppendTrack(audio.toArray(new Track[0])));
            }
            write(movie, getInputData().getString("output"));
            return Result.success();
        } catch (IOException e) {
            return Result.failure();
        }
    }

    /** Writes the movie as an MP4 file at path. */
    public static void write(Movie movie, String path) throws IOException {
        // try-with-resources closes the stream even when building or writing the container throws.
        try (FileOutputStream output = new FileOutputStream(path)) {
            new DefaultMp4Builder().build(movie).writeContainer(output.getChannel());
        }
    }
}
