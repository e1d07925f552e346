package app.pelnodex.extensions.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Push messages reach the manifest's FCMService, which logs them. */
@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {
    @After
    public void stop() {
        GlobalContext.stop();
    }

    @Test
    public void messageEventReachesTheServiceAndIsLogged() {
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("app.pelnodex"), 0);
        assertEquals(FCMService.class.getName(), services.get(0).serviceInfo.name);

        Bundle data = new Bundle();
        data.putString("google.message_id", "m-1");
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(new RemoteMessage(data));
        assertTrue(ShadowLog.getLogsForTag("LOGS").get(0).msg.startsWith("onMessageReceived: "));
    }
}
