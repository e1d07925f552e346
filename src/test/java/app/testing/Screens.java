/*
 * Test helpers that start MainActivity after a Firebase set-up and then find screens, lists and
 * labelled views the way a user would. Every lookup that depends on asynchronous work goes through
 * waitFor, which runs the main looper and sleeps until a condition holds or 15 s pass. start() has
 * to come before any of the instance methods, since they all read the activity it builds, while
 * koin() needs only the graph that the application has started.
 */
package app.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.auth.model.LoginForm;
import app.network.UserInteractor;
import app.pelnodex.R;
import app.pelnodex.core.MainActivity;
import app.pelnodex.features.detail.DetailFragment;
import app.pelnodex.features.main.ui.feed.FeedHostFragment;
import app.pelnodex.features.playlist.ui.PlaylistFragment;

/** Drives the app the way a user does: MainActivity from the manifest, its drawer, its screens. */
public final class Screens {
    public final MainActivity activity;

    public Screens(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Brings up Firebase as the manifest's FirebaseInitProvider does when Android starts the app's
     * process: Robolectric installs no content providers, and keeps the Firebase apps of earlier tests.
     */
    public static void startFirebase() {
        Context app = RuntimeEnvironment.getApplication();
        // Without clearing, the earlier test's default FirebaseApp is still registered, and
        // initializing again under the same name would clash.
        FirebaseApp.clearInstancesForTest();
        // The provider is looked up by its manifest authority, so create() gets the provider's
        // real ProviderInfo.
        Robolectric.buildContentProvider(FirebaseInitProvider.class)
                .create(app.getPackageManager().resolveContentProvider("app.pelnodex.firebaseinitprovider", 0));
    }

    /** Starts the app's process and MainActivity, and waits until the launcher has moved on to the feed. */
    public static Screens start() {
        startFirebase();
        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached and can be clicked.
        Screens screens = new Screens(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The fragment is compared by its simple name, not with instanceof.
        screens.waitFor("the feed", () -> screens.current() != null
                && screens.current().getClass().getSimpleName().equals("FeedHostFragment"));
        return screens;
    }

    /** Signs in on both servers as the app's login screen does. */
    public static void signIn(String login, String password) throws Exception {
        UserInteractor users = koin(UserInteractor.class);
        LoginForm form = new LoginForm(login, password);
        // Both logins are suspend calls, each run to completion in turn, the master server first.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.masterLogin(form, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.slaveLogin(form, c));
    }

    public static <T> T koin(Class<T> type) {
        // Resolves the type through Koin with no qualifier and no parameters; this throws if Koin
        // is not started or the type is not in the graph.
        return GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type), null, null);
    }

    public Fragment current() {
        // This is null before the first fragment has been committed into the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Waits for the screen of the given class with its view. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T await(Class<T> screen) {
        // Waiting for the view as well matters, because a fragment can be current before its view
        // is created.
        waitFor(screen.getSimpleName(), () -> screen.isInstance(current()) && current().getView() != null);
        return (T) current();
    }

    /** From the feed, the first anime's detail screen, then its play button: the episode list's view. */
    public View openEpisodes() {
        // The first child of the feed's list is the first anime shown.
        rows(await(FeedHostFragment.class).getView()).getChildAt(0).performClick();
        await(DetailFragment.class).getView().findViewById(R.id.fab).performClick();
        return await(PlaylistFragment.class).getView();
    }

    /**
     * The item's action runs as if it had been tapped; nothing waits here, so callers follow with
     * await.
     */
    public void chooseInDrawer(int itemId) {
        ((DrawerLayout) activity.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START);
        ((NavigationView) activity.findViewById(R.id.navView)).getMenu().performIdentifierAction(itemId, 0);
    }

    /** Waits until the first list under view shows at least one row, and returns it. */
    public RecyclerView rows(View view) {
        // getChildCount counts laid-out rows, so a list whose adapter already has items is still
        // waited on until rows are on screen.
        waitFor("rows", () -> findList(view) != null && findList(view).getChildCount() > 0);
        return findList(view);
    }

    /** The shown view under root whose text is the string resource stringId, or null. */
    public static android.widget.TextView labelled(View root, int stringId) {
        return shownWithText(root, root.getResources().getString(stringId));
    }

    public static android.widget.TextView shownWithText(View view, String text) {
        // The search is depth-first; a view that is not VISIBLE cuts off its whole subtree, and
        // the first match in child order wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals demands the whole text, so a label that only contains the string does not
        // match.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return (android.widget.TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = shownWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view under root whose content description is the string resource stringId, or null. */
    public static View described(View root, int stringId) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // The content-description search matches the whole string, ignoring case, and also
        // searches root itself.
        root.findViewsWithText(found, root.getResources().getString(stringId), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) {
            // isShown needs the view and every ancestor to be visible and attached, so actions in
            // hidden bars count as absent, which the tests read as a null.
            if (view.isShown()) {
                return view;
            }
        }
        return null;
    }

    public static RecyclerView findList(View view) {
        // Depth-first, with root returned when it is a list itself, so a list nested inside the
        // first list found is never reached.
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

    /** Runs the main looper until the condition holds, for at most 15 s. */
    public void waitFor(String what, BooleanSupplier condition) {
        // The limit is wall-clock time. The looper is idled before each check, so work it has
        // queued runs first, and the 50 ms sleep gives background threads time to move on.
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
