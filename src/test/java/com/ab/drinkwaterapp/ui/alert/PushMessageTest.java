/*
 * Feeds Firebase messages straight into MyFirebaseMessagingService and checks their results. A
 * notification message posts its body as a notification and enqueues no work. A data message
 * enqueues one MyWorker, which is polled until it succeeds. A second test checks that a new token
 * is written to the log.
 */
package com.ab.drinkwaterapp.ui.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void notificationMessagePostsItsBodyAndOnlyADataMessageEnqueuesTheWorker() throws Exception {
        // The start-up provider the manifest declares, run as the system runs it at process start.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // setupService creates the service and runs onCreate, as the system would before
        // delivering messages.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The builder's notification keys make this a notification message whose body the service
        // is expected to post.
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("gcm.n.e", "1")
                .addData("gcm.n.body", "Time for a glass of water")
                .build();
        service.onMessageReceived(message);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts under id 0, with the message body as the notification text.
        Notification posted = shadowOf(nm).getNotification(0);
        assertEquals("Time for a glass of water", posted.extras.getString(Notification.EXTRA_TEXT));
        // WorkManager tags each request with its worker's class name, so this counts MyWorker
        // requests.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(MyWorker.class.getName()).get();
        assertEquals(0, work.size());

        // A plain data message, with no notification keys, is what enqueues the worker.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("refresh", "1").build());
        work = WorkManager.getInstance(app).getWorkInfosByTag(MyWorker.class.getName()).get();
        assertEquals(1, work.size());
        // Polls up to 100 times, 50 ms apart, for about five seconds in all, because the worker
        // runs on WorkManager's own executor.
        for (int i = 0; i < 100 && !work.get(0).getState().isFinished(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            work = WorkManager.getInstance(app).getWorkInfosByTag(MyWorker.class.getName()).get();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, work.get(0).getState());
    }

    @Test
    public void newTokenIsLogged() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-123");
        // The token must appear in a message logged under the service's tag.
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMsgService").stream().anyMatch(l -> l.msg.contains("token-123")));
    }
}
