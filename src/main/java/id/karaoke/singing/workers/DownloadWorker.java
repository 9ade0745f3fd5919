/*
 * Runs a blocking OkHttp GET for the url input and streams the body into the file at path.
 * try-with-resources closes the response and both streams on every branch.
 */
package id.karaoke.singing.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the file at "url" to "path".
 */
public class DownloadWorker extends Worker {

    public DownloadWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override
    public Result doWork() {
        Request request = new Request.Builder().url(getInputData().getString("url")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A status outside 2xx fails before the output file is opened, so the file at path is
            // left untouched.
            if (!response.isSuccessful()) {
                return Result.failure();
            }
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(getInputData().getString("path"))) {
                in.transferTo(out);
            }
            return Result.success();
        } catch (IOException e) {
            // A network or write error fails the work, and any partly written file at path stays
            // where it is.
            return Result.failure();
        }
    }
}
