/*
 * Runs two checks on DetailFragment in a started MainActivity. The first starts playback from an
 * episode poster, shrinks the player to mini mode and goes back to detail. It then fires the
 * player's change callback twice and expects the play button's bottom margin to equal the base
 * size plus the player's height. The second opens detail through the Router for an anime parsed
 * from minimal JSON. It waits until the description page has applied its data binding.
 */
package app.pelnodex.features.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.time.Duration;

import obralin.com.ua.core.features.main.models.Anime;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.navigation.screens.AnimeDetailsScreen;
import app.pelnodex.R;
import app.pelnodex.features.main.ui.detail.info.DetailInfoFragment;
import app.pelnodex.features.main.ui.player.PelnoDexPlayer;
import app.testing.LocalServer;
import app.testing.Screens;
import ru.terrakok.cicerone.Router;

/** The detail screen: its play button stays above the shown player, however often the player changes; any anime opens. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Rule public final LocalServer server = new LocalServer();

    @Test
    public void playButtonMarginIsBasePlusThePlayersHeight() {
        Screens screens = Screens.start();
        View episodes = screens.openEpisodes();
        // The view labelled label_poster in the second row starts the player.
        Screens.described(screens.rows(episodes).getChildAt(1), R.string.label_poster).performClick();
        PelnoDexPlayer player = screens.activity.findViewById(R.id.playerVost);
        screens.waitFor("the player", () -> player.getVisibility() == View.VISIBLE);
        // Mini mode keeps the player on screen over the detail screen reached by going back.
        player.enterMiniMode();
        screens.activity.onBackPressed();
        View fab = screens.await(DetailFragment.class).getView().findViewById(R.id.fab);
        // The height stays zero until layout, and the expected margin depends on it.
        screens.waitFor("the player laid out", () -> player.getHeight() > 0);

        // Invoked twice to show that the margin is set, not added to. With a 48 px base and a 150
        // px player it must be 198 after both calls, not 348.
        player.getChangeView().invoke();
        player.getChangeView().invoke();
        int base = fab.getResources().getDimensionPixelSize(R.dimen.base_element_size);
        assertTrue(player.isShown());
        assertEquals(base + player.getHeight(), ((ViewGroup.MarginLayoutParams) fab.getLayoutParams()).bottomMargin);
    }

    @Test
    public void animeWithAPlainTitleAndNoDescriptionOpens() {
        Screens screens = Screens.start();
        // The app's own Gson parses it, so the Anime is built as the app builds one, here without
        // a description.
        Anime anime = Screens.koin(Gson.class).fromJson("{\"id\":101,\"title\":\"Hoshi no Kaze\"}", Anime.class);
        Screens.koin(Router.class).navigateTo(new AnimeDetailsScreen(anime));
        DetailFragment detail = screens.await(DetailFragment.class);
        screens.waitFor("the description page, bound", () -> {
            // Each poll moves the paused main looper on by 100 ms, so posted and delayed work gets
            // to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Fragment info = detail.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof DetailInfoFragment).findFirst().orElse(null);
            // The view's dataBinding tag holds its ViewDataBinding; no pending bindings means the
            // values have been written to the views.
            return info != null && info.getView() != null
                    && !((ViewDataBinding) info.getView().getTag(androidx.databinding.library.R.id.dataBinding)).hasPendingBindings();
        });
        assertEquals("Hoshi no Kaze", Screens.shownWithText(detail.getView(), "Hoshi no Kaze").getText().toString());
    }
}
