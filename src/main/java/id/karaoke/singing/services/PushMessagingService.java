package id.karaoke.singing.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.common.core.events.ThreadEvent;

import f.s.a.g_2;

import org.greenrobot.eventbus.EventBus;

/** Keeps the push token for DeviceTokenWorker and tells open screens of a thread's new message. */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        g_2.o("fcm_token", token);
        // Not synced yet, so the next launch sends it.
        g_2.n("fcm_token_synced_at", 0L);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String thread = message.getData().get("thread");
        if (thread != null) {
            EventBus.getDefault().post(new ThreadEvent(Integer.parseInt(thread)));
        }
    }
}
