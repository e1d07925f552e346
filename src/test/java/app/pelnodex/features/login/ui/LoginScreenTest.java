package app.pelnodex.features.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.LocalStorage;
import app.pelnodex.R;
import app.pelnodex.features.main.ui.feed.FeedHostFragment;
import app.pelnodex.features.settings.ui.SettingsFragment;
import app.testing.LocalServer;
import app.testing.Screens;

/** Login from settings: untouched fields get the form's errors, a refused password the server's message, then the user signs in and out. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    @Rule public final LocalServer server = new LocalServer();

    @Test
    public void signInFromSettingsThenSignOut() {
        Screens screens = Screens.start();
        screens.chooseInDrawer(R.id.nav_settings);
        View settings = screens.await(SettingsFragment.class).getView();
        screens.waitFor("log-in button", () -> Screens.labelled(settings, R.string.settings_login) != null);
        Screens.labelled(settings, R.string.settings_login).performClick();

        View login = screens.await(LoginFragment.class).getView();
        TextInputLayout password = login.findViewById(R.id.passwordInputLayout);
        Screens.labelled(login, R.string.login_action).performClick();
        screens.waitFor("the form's errors", () -> password.getError() != null);
        assertEquals("Логин не может быть пустым\nПароль не может быть пустым", password.getError().toString());
        assertNull(Screens.koin(LocalStorage.class).getAccessTokenValue());

        ((TextInputLayout) login.findViewById(R.id.loginInputLayout)).getEditText().setText("demo");
        password.getEditText().setText("wrong");
        Screens.labelled(login, R.string.login_action).performClick();
        screens.waitFor("the refusal", () -> password.getError() != null && !password.getError().toString().contains("пуст"));
        assertEquals("Неверный логин или пароль", password.getError().toString());

        password.getEditText().setText("demo123");
        Screens.labelled(login, R.string.login_action).performClick();
        screens.await(FeedHostFragment.class);

        screens.chooseInDrawer(R.id.nav_settings);
        View signedIn = screens.await(SettingsFragment.class).getView();
        screens.waitFor("the user's name", () -> Screens.shownWithText(signedIn, "Демо Пользователь") != null);
        assertNull(Screens.labelled(signedIn, R.string.settings_login));
        Screens.labelled(signedIn, R.string.settings_logout).performClick();
        screens.waitFor("signed out", () -> Screens.labelled(signedIn, R.string.settings_login) != null);
        assertNull(Screens.shownWithText(signedIn, "Демо Пользователь"));
    }
}
