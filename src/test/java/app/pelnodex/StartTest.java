package app.pelnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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

/** The start job: App and MainActivity from the manifest, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule public final LocalServer server = new LocalServer();

    private MainActivity activity;

    @Test
    public void startDrawerFeedDetailAndEpisodes() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        List<Fragment> shown = new ArrayList<>();
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View view, Bundle state) {
                shown.add(fragment);
            }
        }, false);
        controller.start().postCreate(null).resume().visible();
        assertTrue(shown.get(0) instanceof app.launcher.SearchFragment);
        waitFor("feed after the launcher", () -> current() instanceof FeedHostFragment);

        Object[][] items = {
                {R.id.nav_downloads, DownloadFragment.class}, {R.id.nav_favorites, FavoritesFragment.class},
                {R.id.nav_schedule, ScheduleFragment.class}, {R.id.nav_settings, SettingsFragment.class},
                {R.id.nav_main, FeedHostFragment.class}};
        for (Object[] item : items) {
            ((DrawerLayout) activity.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START);
            NavigationView nav = activity.findViewById(R.id.navView);
            nav.getMenu().performIdentifierAction((Integer) item[0], 0);
            waitFor(item[1] + " from the drawer", () -> ((Class<?>) item[1]).isInstance(current()));
        }

        FeedHostFragment feed = (FeedHostFragment) current();
        waitFor("anime in the feed", () -> {
            RecyclerView list = findList(feed.getView());
            return list != null && list.getChildCount() > 0;
        });
        findList(feed.getView()).getChildAt(0).performClick();
        waitFor("detail", () -> current() instanceof DetailFragment && current().getView() != null);
        // The feed lists the newest first: 112 in stubs/server/data.json.
        assertEquals(112L, ((obralin.com.ua.core.features.main.models.Anime) current().getArguments().get("anime")).id);

        current().getView().findViewById(R.id.fab).performClick();
        waitFor("episode list", () -> current() instanceof PlaylistFragment);
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }
}
