/*
 * Drives back presses on a started MainActivity. From a detail screen, back leads to the feed.
 * Choosing the feed's own drawer item must leave the back stack empty. At the root, the first
 * press shows a toast and the activity keeps running; the second press finishes it.
 */
package app.pelnodex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.pelnodex.R;
import app.pelnodex.features.detail.DetailFragment;
import app.pelnodex.features.main.ui.feed.FeedHostFragment;
import app.testing.LocalServer;
import app.testing.Screens;

/** Back goes back through the screens; the shown screen is not opened twice; at the root a first press only warns, a second one leaves. */
@RunWith(RobolectricTestRunner.class)
public class BackPressTest {
    @Rule public final LocalServer server = new LocalServer();

    @Test
    public void backReturnsThenNeedsTwoPressesAtTheRoot() {
        Screens screens = Screens.start();
        screens.rows(screens.await(FeedHostFragment.class).getView()).getChildAt(0).performClick();
        screens.await(DetailFragment.class);
        screens.activity.onBackPressed();
        screens.await(FeedHostFragment.class);
        // Choosing the shown screen's drawer item opens no second feed.
        screens.chooseInDrawer(R.id.nav_main);
        // An empty back stack means the feed is still the root, so a duplicate feed would appear
        // here as an entry.
        screens.waitFor("one feed", () -> screens.activity.getSupportFragmentManager().getBackStackEntryCount() == 0);

        screens.activity.onBackPressed();
        // The toast may be posted later, so it is polled before its text is read.
        screens.waitFor("the warning", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Пожалуйста, нажмите кнопку выхода еще раз, чтобы выйти", ShadowToast.getTextOfLatestToast());
        assertFalse(screens.activity.isFinishing());
        screens.activity.onBackPressed();
        // Finishing can also follow asynchronously, hence the wait before the assert.
        screens.waitFor("the app left", screens.activity::isFinishing);
        assertTrue(screens.activity.isFinishing());
    }
}
