/*
 * Drives the favourite toggle in the detail screen's toolbar menu against the local server. Signed
 * in, marking the first feed anime makes it the only entry on the favourites screen, and reopening
 * it shows the toggle checked. With the server stopped, the mark shows at once and is then undone.
 * Signed out, the menu item exists but stays hidden. The helpers wait for the toolbar menu to be
 * inflated before reading it.
 */
package app.pelnodex.features.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.pelnodex.R;
import app.pelnodex.features.main.ui.favorites.FavoritesFragment;
import app.pelnodex.features.main.ui.feed.FeedHostFragment;
import app.testing.LocalServer;
import app.testing.Screens;
import obralin.com.ua.core.features.main.models.Anime;

/** The favourite toggle on the detail screen, and the favourites screen that lists what it marked. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    @Rule public final LocalServer server = new LocalServer();

    @Test
    public void markedAnimeIsListedAndOpensMarked() throws Exception {
        Screens.signIn("demo", "demo123");
        Screens screens = Screens.start();
        screens.rows(screens.await(FeedHostFragment.class).getView()).getChildAt(0).performClick();
        DetailFragment detail = screens.await(DetailFragment.class);
        MenuItem favourite = favourite(screens, detail);
        // The first feed anime starts unmarked for this user.
        assertFalse(favourite.isChecked());
        // The click goes through the toolbar's view for the item, as a tap would.
        detail.getView().findViewById(R.id.favorites).performClick();

        screens.chooseInDrawer(R.id.nav_favorites);
        RecyclerView listed = screens.rows(screens.await(FavoritesFragment.class).getView());
        // Only the anime just marked is listed.
        assertEquals(1, listed.getAdapter().getItemCount());
        listed.getChildAt(0).performClick();
        DetailFragment again = screens.await(DetailFragment.class);
        // 112 is the first feed anime, the one marked above.
        assertEquals(112L, ((Anime) again.getArguments().get("anime")).id);
        // The checked state is set after detail loads, so it is polled, not read once.
        screens.waitFor("marked", () -> favourite(screens, again).isChecked());
    }

    @Test
    public void markThatTheServerDoesNotTakeIsUndone() throws Exception {
        Screens.signIn("demo", "demo123");
        Screens screens = Screens.start();
        screens.rows(screens.await(FeedHostFragment.class).getView()).getChildAt(0).performClick();
        DetailFragment detail = screens.await(DetailFragment.class);
        MenuItem favourite = favourite(screens, detail);
        // With the server stopped before the click, the favourite request cannot succeed.
        server.server.stop();
        detail.getView().findViewById(R.id.favorites).performClick();
        // The toggle flips before the server answers, so it is already checked.
        assertTrue(favourite.isChecked());
        // Once the request fails, the toggle goes back to unchecked.
        screens.waitFor("the mark undone", () -> !favourite.isChecked());
    }

    @Test
    public void signedOutDetailOffersNoToggle() {
        Screens screens = Screens.start();
        screens.rows(screens.await(FeedHostFragment.class).getView()).getChildAt(0).performClick();
        DetailFragment detail = screens.await(DetailFragment.class);
        // Only the item's presence is awaited, since signed out it never becomes visible.
        screens.waitFor("the menu", () -> menu(detail).findItem(R.id.favorites) != null);
        assertFalse(menu(detail).findItem(R.id.favorites).isVisible());
    }

    /**
     * Waits until the item is inflated and visible, which is when a signed-in user is offered the
     * toggle.
     */
    private static MenuItem favourite(Screens screens, DetailFragment detail) {
        screens.waitFor("the toggle", () -> menu(detail).findItem(R.id.favorites) != null
                && menu(detail).findItem(R.id.favorites).isVisible());
        return menu(detail).findItem(R.id.favorites);
    }

    private static android.view.Menu menu(DetailFragment detail) {
        // The menu comes from the fragment's own toolbar, not the activity's options menu.
        return ((Toolbar) detail.getView().findViewById(R.id.toolbar)).getMenu();
    }
}
