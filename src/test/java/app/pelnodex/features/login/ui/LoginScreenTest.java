/*
 * Walks the login flow from the settings screen against the local server. An empty submit shows
 * both form errors in the password field and stores no access token. A wrong password shows the
 * server's refusal, and the right one returns to the feed. Settings then shows the user's name,
 * and the avatar's centre pixel matches the served photo. Signing out brings the log-in button
 * back and changes the avatar. Native graphics mode makes decoded bitmaps hold real pixels, so
 * their values can be compared.
 */
package app.pelnodex.features.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;

import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.data.LocalStorage;
import app.pelnodex.R;
import app.pelnodex.features.main.ui.feed.FeedHostFragment;
import app.pelnodex.features.settings.ui.SettingsFragment;
import app.testing.LocalServer;
import app.testing.Screens;

/** Login from settings: untouched fields get the form's errors, a refused password the server's message, then the user signs in (name and photo) and out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginScreenTest {
    @Rule public final LocalServer server = new LocalServer();

    @Test
    public void signInFromSettingsThenSignOut() throws Exception {
        Screens screens = Screens.start();
        screens.chooseInDrawer(R.id.nav_settings);
        View settings = screens.await(SettingsFragment.class).getView();
        // The button may appear after the fragment does, so it is polled.
        screens.waitFor("log-in button", () -> Screens.labelled(settings, R.string.settings_login) != null);
        Screens.labelled(settings, R.string.settings_login).performClick();

        View login = screens.await(LoginFragment.class).getView();
        TextInputLayout password = login.findViewById(R.id.passwordInputLayout);
        Screens.labelled(login, R.string.login_action).performClick();
        // Validation errors land on the password field, joined by a newline as LoginValidator
        // reports them.
        screens.waitFor("the form's errors", () -> password.getError() != null);
        assertEquals("Логин не может быть пустым\nПароль не может быть пустым", password.getError().toString());
        // A rejected form saves no access token.
        assertNull(Screens.koin(LocalStorage.class).getAccessTokenValue());

        ((TextInputLayout) login.findViewById(R.id.loginInputLayout)).getEditText().setText("demo");
        password.getEditText().setText("wrong");
        Screens.labelled(login, R.string.login_action).performClick();
        // The form's earlier error is still set, so the wait skips any message containing "пуст"
        // and waits for the server's refusal.
        screens.waitFor("the refusal", () -> password.getError() != null && !password.getError().toString().contains("пуст"));
        assertEquals("Неверный логин или пароль", password.getError().toString());

        password.getEditText().setText("demo123");
        Screens.labelled(login, R.string.login_action).performClick();
        // A successful login returns to the feed.
        screens.await(FeedHostFragment.class);

        screens.chooseInDrawer(R.id.nav_settings);
        View signedIn = screens.await(SettingsFragment.class).getView();
        screens.waitFor("the user's name", () -> Screens.shownWithText(signedIn, "Демо Пользователь") != null);
        // Signed in, the log-in button is absent.
        assertNull(Screens.labelled(signedIn, R.string.settings_login));
        // The avatar shows the photo that the server serves for the user (a plain colour).
        int photo = BitmapFactory.decodeStream(new URL("http://videoapp.example/uploads/fotos/demo.png").openStream()).getPixel(0, 0);
        ImageView avatar = signedIn.findViewById(R.id.ivAvatar);
        // The photo loads asynchronously, so the avatar's centre is polled until it matches the
        // served colour.
        screens.waitFor("the user's photo", () -> centre(avatar) == photo);
        Screens.labelled(signedIn, R.string.settings_logout).performClick();
        screens.waitFor("signed out", () -> Screens.labelled(signedIn, R.string.settings_login) != null);
        assertNull(Screens.shownWithText(signedIn, "Демо Пользователь"));
        // After sign-out the avatar no longer shows the photo.
        assertNotEquals(photo, centre(avatar));
    }

    /**
     * Returns 0 when the avatar shows anything but a bitmap. Otherwise it returns the middle
     * pixel, which keeps a plain-colour photo's colour however the image is scaled.
     */
    private static int centre(ImageView view) {
        Drawable shown = view.getDrawable();
        if (!(shown instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
