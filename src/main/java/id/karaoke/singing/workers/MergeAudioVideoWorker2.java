package id.karaoke.singing.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import id.karaoke.singing.utils.FileUtils;

import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Writes the video of the MP4 file at "video" with the audio at "audio" (a file or server URL), cut
 * to the video's length, into "output".
 */
public class MergeAudioVideoWorker2 extends Worker {

    public MergeAudioVideoWorker2(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override
    public Result doWork() {
        try {
            File audioFile = FileUtils.createFile(getApplicationContext(), "");
            try (InputStream input = new URL(getInputData().getString("audio")).openStream()) {
                Files.copy(input, audioFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            mux(getInputData().getString("video"), audioFile.getPath(), getInputData().getString("output"));
            return Result.success();
        } catch (IOException e) {
            return Result.failure();
        }
    }

    /** Writes the video of one MP4 file with the audio of another, cut to the video's length, into output. */
    public static void mux(String video, String audio, String output) throws IOException {
        Movie movie = new Movie();
        double seconds = 0;
        for (Track track : MovieCreator.build(video).getTracks()) {
            if (track.getHandler().equals("vide")) {
                movie.addTrack(track);
                seconds = (double) track.getDuration() / track.getTrackMetaData().getTimescale();
            }
        }
        for (Track track : MovieCreator.build(audio).getTracks()) {
            if (track.getHandler().equals("soun")) {
                movie.addTrack(cut(track, 0, seconds));
            }
        }
        MergeVideosWorker2.write(movie, output);
    }

    /** The samples of track from one time to another, in seconds; a video starts at a key frame. */
    public static Track cut(Track track, double from, double to) {
        long[] durations = track.getSampleDurations();
        double time = 0;
        int first = -1;
        int last = 0;
        for (int i = 0; i < durations.length; i++) {
            if (first < 0 && time >= from) {
                first = i;
            }
            if (time < to) {
                last = i + 1;
            }
            time += (double) durations[i] / track.getTrackMetaData().getTimescale();
        }
        // the last key frame (numbered from 1) at or before the first sample; none listed means all are
        long[] keyFrames = track.getSyncSamples();
        int start = keyFrames == null ? first : 0;
        for (int i = 0; keyFrames != null && i < keyFrames.length && keyFrames[i] - 1 <= first; i++) {
            start = (int) keyFrames[i] - 1;
        }
        return new ClippedTrack(track, start, last);
    }
}
