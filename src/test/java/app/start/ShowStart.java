/*
 * Starts MainActivity once with native graphics and the app's prefs and proxy aimed at an outside
 * server. It lets the main looper run for a fixed wall-clock time, then draws the window's decor
 * view into a bitmap and writes that bitmap as a PNG.
 */
package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.pelnodex.core.MainActivity;
import app.testing.Screens;

/**
 * The start command's runner (tools/start.sh), not one of the tests: the app from its manifest (App,
 * then MainActivity) pointed by its settings at the server named by -Dstart.server, and what the screen
 * shows after -Dstart.seconds written to -Dstart.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShowStart {
    @Test
    public void show() throws Exception {
        URL server = new URL(System.getProperty("start.server", "http://127.0.0.1:8080"));
        RuntimeEnvironment.getApplication().getSharedPreferences("storage", Context.MODE_PRIVATE).edit()
                .putString("006", server + "/master/")
                .putString("007", server + "/slave/")
                .commit();
        // getPort() is -1 for a URL without an explicit port, so -Dstart.server has to name its
        // port for the proxy to be usable.
        System.setProperty("http.proxyHost", server.getHost());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));

        Screens.startFirebase();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the default of 3 s, the loop idles the looper about every 50 ms until 3000 ms have
        // passed; unlike Screens.waitFor, it waits for no condition.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 3);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        View screen = activity.getWindow().getDecorView();
        // At xhdpi, which is two pixels per dp, the 360 by 640 dp screen of the qualifiers gives a
        // 720 by 1280 pixel bitmap.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream(System.getProperty("start.png", "start.png"))) {
            // PNG is lossless, so Android ignores the quality argument here.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("the screen is in " + System.getProperty("start.png", "start.png"));
    }
}
