/*
 * Checks two paths for push messages. The manifest must route Firebase's messaging event to
 * FCMService, whose onMessageReceived writes a line under the "LOGS" tag. A push token handed to
 * the started app's view model must be stored on the local server for the signed-in user. stop()
 * clears the global Koin after each test.
 */
package app.pelnodex.extensions.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.testing.LocalServer;
import app.testing.Screens;

/** Push messages reach the manifest's FCMService, which logs them; the device's push token reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {
    @Rule public final LocalServer server = new LocalServer();

    @After
    public void stop() {
        GlobalContext.stop();
    }

    @Test
    public void messageEventReachesTheServiceAndIsLogged() {
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("app.pelnodex"), 0);
        // The first service in this package that answers the messaging action must be FCMService.
        assertEquals(FCMService.class.getName(), services.get(0).serviceInfo.name);

        Bundle data = new Bundle();
        data.putString("google.message_id", "m-1");
        // The service is created directly and given a message built from a plain Bundle, so no
        // Firebase delivery is involved.
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(new RemoteMessage(data));
        assertTrue(ShadowLog.getLogsForTag("LOGS").get(0).msg.startsWith("onMessageReceived: "));
    }

    @Test
    public void pushTokenOfTheStartedAppReachesTheServerForTheSignedInUser() throws Exception {
        Screens.signIn("demo", "demo123");
        Screens screens = Screens.start();
        screens.activity.getViewModel().attachFCM("device-token-1");
        // The token reaches the server asynchronously, so the server's record for "demo" is polled
        // until it matches.
        screens.waitFor("the token on the server", () -> "device-token-1".equals(server.server.pushToken("demo")));
    }
}
