package app.pelnodex.features.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.pelnodex.R;
import app.pelnodex.features.main.ui.player.PelnoDexPlayer;
import app.testing.LocalServer;
import app.testing.Screens;

/** The detail screen's play button stays above the shown player, however often the player changes. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Rule public final LocalServer server = new LocalServer();

    @Test
    public void playButtonMarginIsBasePlusThePlayersHeight() {
        Screens screens = Screens.start();
        View episodes = screens.openEpisodes();
        Screens.described(screens.rows(episodes).getChildAt(1), R.string.label_poster).performClick();
        PelnoDexPlayer player = screens.activity.findViewById(R.id.playerVost);
        screens.waitFor("the player", () -> player.getVisibility() == View.VISIBLE);
        player.enterMiniMode();
        screens.activity.onBackPressed();
        View fab = screens.await(DetailFragment.class).getView().findViewById(R.id.fab);
        screens.waitFor("the player laid out", () -> player.getHeight() > 0);

        player.getChangeView().invoke();
        player.getChangeView().invoke();
        int base = fab.getResources().getDimensionPixelSize(R.dimen.base_element_size);
        assertTrue(player.isShown());
        assertEquals(base + player.getHeight(), ((ViewGroup.MarginLayoutParams) fab.getLayoutParams()).bottomMargin);
    }
}
