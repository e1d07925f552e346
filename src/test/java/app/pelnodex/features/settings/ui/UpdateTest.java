/*
 * Checks the app's update flow against LocalServer. With the shipped data offering a newer code, a
 * toast announces it on start, and settings shows the offered version and a download button.
 * Clicking the button saves the served APK as update.apk in external files and starts an
 * ACTION_VIEW intent on its FileProvider URI. The second test swaps in a server whose offered code
 * equals this build and expects no toast, a hidden button and a bare label.
 */
package app.pelnodex.features.settings.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.pelnodex.R;
import app.testing.LocalServer;
import server.LocalApiServer;
import app.testing.Screens;

/** The update notice on start, and the update download from settings handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /** The shipped data offers version 2.11.3 (code 21103) to this 21102 build. */
    @Rule public final LocalServer server = new LocalServer();

    @Test
    public void newerVersionIsAnnouncedAndItsPackageGoesToTheInstaller() throws Exception {
        Screens screens = Screens.start();
        screens.waitFor("the notice", () -> "Доступна новая версия".equals(ShadowToast.getTextOfLatestToast()));

        screens.chooseInDrawer(R.id.nav_settings);
        View settings = screens.await(SettingsFragment.class).getView();
        View download = settings.findViewById(R.id.btnDownloadUpdate);
        screens.waitFor("the offer", () -> download.getVisibility() == View.VISIBLE);
        assertEquals("Версия приложения: 2.11.3", ((TextView) settings.findViewById(R.id.tvInfo)).getText().toString());
        download.performClick();

        Intent[] install = new Intent[1];
        // A one-element array lets the lambda keep the intent it polls for, since a lambda may
        // only assign into effectively final locals.
        screens.waitFor("the installer", () -> (install[0] = shadowOf(screens.activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        byte[] served;
        // The APK is fetched straight from the server, its URL made by replacing the master path
        // with /app.apk, so its bytes can be compared with the saved file.
        try (InputStream in = new URL(server.server.masterUrl().replace("/master/", "/app.apk")).openStream()) {
            served = in.readAllBytes();
        }
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "update.apk");
        // The URI must come from the app's FileProvider authority; a file under another authority
        // gives a different URI and fails this check.
        assertEquals(FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "app.pelnodex.fileprovider", saved),
                install[0].getData());
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void theInstalledVersionIsNotOffered() throws Exception {
        int port = server.server.port();
        // The rule's server is stopped and a new one is started on the same port, which the app's
        // prefs and proxy already name. Assigning it back to the rule lets after() stop the new
        // one.
        server.server.stop();
        Path same = Files.createTempFile("data", ".json");
        // The replace only takes effect if the data file holds this entry with exactly this
        // spacing; otherwise the server still offers 2.11.3.
        Files.writeString(same, Files.readString(Paths.get("stubs/server/data.json"), StandardCharsets.UTF_8)
                .replace("{\"code\": 21103, \"version\": \"2.11.3\"}", "{\"code\": 21102, \"version\": \"2.11.2\"}"));
        server.server = LocalApiServer.start(port, same);

        Screens screens = Screens.start();
        screens.chooseInDrawer(R.id.nav_settings);
        View settings = screens.await(SettingsFragment.class).getView();
        TextView info = settings.findViewById(R.id.tvInfo);
        // An empty label means the version check has not answered yet, so the test waits for any
        // text before comparing it.
        screens.waitFor("the version check", () -> info.getText().length() > 0);
        assertEquals("Версия приложения", info.getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.btnDownloadUpdate).getVisibility());
        assertNotEquals("Доступна новая версия", ShadowToast.getTextOfLatestToast());
    }
}
