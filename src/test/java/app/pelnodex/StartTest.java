/*
 * Starts the real application and MainActivity against the local server and walks the main path.
 * It expects app.launcher.SearchFragment first, then the feed and every drawer item in turn. It
 * then opens the detail screen of the first feed row and the playlist behind its button. Fragment
 * views are recorded through lifecycle callbacks, and Screens waits for each expected fragment
 * before the next step acts.
 */
package app.pelnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.pelnodex.core.MainActivity;
import app.pelnodex.features.detail.DetailFragment;
import app.pelnodex.features.main.ui.download.DownloadFragment;
import app.pelnodex.features.main.ui.favorites.FavoritesFragment;
import app.pelnodex.features.main.ui.feed.FeedHostFragment;
import app.pelnodex.features.main.ui.schedule.ScheduleFragment;
import app.pelnodex.features.playlist.ui.PlaylistFragment;
import app.pelnodex.features.settings.ui.SettingsFragment;
import app.testing.LocalServer;
import app.testing.Screens;

/** The start job: App and MainActivity from the manifest, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule public final LocalServer server = new LocalServer();

    @Test
    public void startDrawerFeedDetailAndEpisodes() {
        Screens.startFirebase();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        List<Fragment> shown = new ArrayList<>();
        // Registered before start(), so the views created from then on are recorded. false limits
        // it to the activity's own fragments, not their children.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View view, Bundle state) {
                shown.add(fragment);
            }
        }, false);
        controller.start().postCreate(null).resume().visible();
        // The launcher's SearchFragment is the first screen whose view appears; the feed is
        // awaited after it.
        assertTrue(shown.get(0) instanceof app.launcher.SearchFragment);
        Screens screens = new Screens(controller.get());
        screens.await(FeedHostFragment.class);

        // Each pair is a drawer item and the fragment it must show. The list ends on the main
        // item, so the feed is current again for the row click below.
        Object[][] items = {
                {R.id.nav_downloads, DownloadFragment.class}, {R.id.nav_favorites, FavoritesFragment.class},
                {R.id.nav_schedule, ScheduleFragment.class}, {R.id.nav_settings, SettingsFragment.class},
                {R.id.nav_main, FeedHostFragment.class}};
        for (Object[] item : items) {
            screens.chooseInDrawer((Integer) item[0]);
            screens.await((Class<? extends Fragment>) item[1]);
        }

        // After the loop the current screen is the feed, so this opens its first row.
        screens.rows(screens.current().getView()).getChildAt(0).performClick();
        DetailFragment detail = screens.await(DetailFragment.class);
        // The feed lists the newest first: 112 in stubs/server/data.json.
        assertEquals(112L, ((obralin.com.ua.core.features.main.models.Anime) detail.getArguments().get("anime")).id);

        // The detail screen's floating button opens the playlist.
        detail.getView().findViewById(R.id.fab).performClick();
        screens.await(PlaylistFragment.class);
    }
}
