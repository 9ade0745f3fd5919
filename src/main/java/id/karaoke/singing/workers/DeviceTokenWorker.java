/*
 * Takes the push token kept under fcm_token, which PushMessagingService writes, and sends it
 * through ThreadApi's updateDevice call on the worker's own thread.
 */
package id.karaoke.singing.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;

import f.s.a.g_2;

import java.io.IOException;

/**
 * Sends the stored push token to the server.
 */
public class DeviceTokenWorker extends Worker {

    public DeviceTokenWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override
    public Result doWork() {
        String token = g_2.g("fcm_token", null);
        try {
            // execute blocks, which is acceptable inside doWork. An error status and a network
            // failure both end as failure, and WorkManager does not retry a failed result.
            boolean sent = MainApplication.container.a(ThreadApi.class).updateDevice(token).execute().isSuccessful();
            return sent ? Result.success() : Result.failure();
        } catch (IOException e) {
            return Result.failure();
        }
    }
}
