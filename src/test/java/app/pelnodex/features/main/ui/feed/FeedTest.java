/*
 * Tests the feed's first page and its history page in a started MainActivity. The filter is a
 * dialog found by the "dialog_filter" tag among the feed's child fragments. Dismissing it applies
 * the filter, which turns the pager's first page into a SearchFragment holding the matches;
 * clearing the filter brings back the plain feed page. The history page is the pager's second
 * item. It shows the signed-in user's saved history, an empty notice, or a request to log in when
 * signed out. count() gives -1 until a list with an adapter exists, so waits can tell an unloaded
 * page from an empty one.
 */
package app.pelnodex.features.main.ui.feed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.anime.remote.HistoryApi;
import app.catalog.auth.HistoryBodyRequest;
import app.common.ScreenPagerAdapter;
import app.pelnodex.R;
import app.pelnodex.features.detail.DetailFragment;
import app.pelnodex.features.main.ui.history.HistoryFragment;
import app.pelnodex.features.main.ui.page.search.SearchFragment;
import app.testing.LocalServer;
import app.testing.Screens;
import obralin.com.ua.core.features.main.models.Anime;

/** The feed's filter and search page, and its history page. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    @Rule public final LocalServer server = new LocalServer();

    @Test
    public void filterSwapsTheFirstPageToResultsAndClearingSwapsItBack() {
        Screens screens = Screens.start();
        FeedHostFragment feed = screens.await(FeedHostFragment.class);
        ViewPager pager = feed.getView().findViewById(R.id.viewpager);

        View dialog = openFilter(screens, feed);
        ((EditText) dialog.findViewById(R.id.etSearch)).setText("Kaze");
        // The filter takes effect when the dialog is dismissed.
        close(screens, feed);
        screens.waitFor("one result", () -> firstPage(pager) instanceof SearchFragment && count(firstPage(pager)) == 1);
        screens.rows(firstPage(pager).getView()).getChildAt(0).performClick();
        assertEquals(101L, ((Anime) screens.await(DetailFragment.class).getArguments().get("anime")).id);

        screens.activity.onBackPressed();
        screens.await(FeedHostFragment.class);
        dialog = openFilter(screens, feed);
        // Clearing first keeps the earlier text from narrowing the genre search.
        dialog.findViewById(R.id.btnClear).performClick();
        // The genre grid lists Genre in its order: the second is fantasy, which 106 and 112 have.
        RecyclerView genres = dialog.findViewById(R.id.rvGenres);
        genres.findViewHolderForAdapterPosition(1).itemView.performClick();
        close(screens, feed);
        // The genre alone gives two results.
        screens.waitFor("fantasy", () -> firstPage(pager) instanceof SearchFragment && count(firstPage(pager)) == 2);

        dialog = openFilter(screens, feed);
        // With every criterion cleared, the plain feed page returns, showing 12 anime.
        dialog.findViewById(R.id.btnClear).performClick();
        close(screens, feed);
        screens.waitFor("the feed again", () -> !(firstPage(pager) instanceof SearchFragment) && count(firstPage(pager)) == 12);
    }

    @Test
    public void historyPageListsWhatTheUserWatched() throws Exception {
        Screens.signIn("demo", "demo123");
        HistoryApi history = Screens.koin(HistoryApi.class);
        // Saves a history entry through the app's HistoryApi before the activity starts.
        // runBlocking waits until the suspend call ends, and the lambda hands its continuation c
        // to that call.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> history.saveHistory(106L, new HistoryBodyRequest("1 серия", 120L), c));

        Screens screens = Screens.start();
        FeedHostFragment feed = screens.await(FeedHostFragment.class);
        feed.getView().findViewById(R.id.btnHistory).performClick();
        // The history button switches the pager, whose second item is the history page.
        HistoryFragment page = (HistoryFragment) ((ScreenPagerAdapter) ((ViewPager) feed.getView().findViewById(R.id.viewpager)).getAdapter()).getItem(1);
        // Exactly the one entry saved above.
        screens.waitFor("the history", () -> count(page) == 1);
        screens.rows(page.getView()).getChildAt(0).performClick();
        assertEquals(106L, ((Anime) screens.await(DetailFragment.class).getArguments().get("anime")).id);
    }

    @Test
    public void historyPageOfAUserWhoWatchedNothingSaysSo() throws Exception {
        Screens.signIn("demo", "demo123");
        Screens screens = Screens.start();
        FeedHostFragment feed = screens.await(FeedHostFragment.class);
        feed.getView().findViewById(R.id.btnHistory).performClick();
        HistoryFragment page = (HistoryFragment) ((ScreenPagerAdapter) ((ViewPager) feed.getView().findViewById(R.id.viewpager)).getAdapter()).getItem(1);
        // The notice only counts once loading has ended, so the check cannot pass while the page
        // is still loading.
        screens.waitFor("the empty history, loaded", () -> page.getView() != null
                && Boolean.FALSE.equals(page.getVm().getLoading().getValue())
                && Screens.shownWithText(page.getView(), "У вас нет истории") != null);
    }

    @Test
    public void historyPageAsksASignedOutUserToLogIn() {
        Screens screens = Screens.start();
        FeedHostFragment feed = screens.await(FeedHostFragment.class);
        feed.getView().findViewById(R.id.btnHistory).performClick();
        HistoryFragment page = (HistoryFragment) ((ScreenPagerAdapter) ((ViewPager) feed.getView().findViewById(R.id.viewpager)).getAdapter()).getItem(1);
        screens.waitFor("the request to log in", () -> page.getView() != null
                && Screens.shownWithText(page.getView(), "Для работы истории необходимо авторизоватся") != null);
        // 0 rather than -1: the list exists but is empty.
        assertEquals(0, count(page));
    }

    private static View openFilter(Screens screens, FeedHostFragment feed) {
        feed.getView().findViewById(R.id.btnFilter).performClick();
        // The dialog's view is created after the click returns, so both the fragment and its view
        // are polled.
        screens.waitFor("the filter", () -> filter(feed) != null && filter(feed).getView() != null);
        return filter(feed).getView();
    }

    private static void close(Screens screens, FeedHostFragment feed) {
        ((DialogFragment) filter(feed)).dismiss();
        // Waiting until the fragment is removed keeps the next openFilter from finding the dialog
        // that is being dismissed.
        screens.waitFor("the filter closed", () -> filter(feed) == null);
    }

    private static Fragment filter(FeedHostFragment feed) {
        return feed.getChildFragmentManager().findFragmentByTag("dialog_filter");
    }

    /**
     * Page 0 as the adapter's getItem returns it; the waits check its type to tell search results
     * from the feed.
     */
    private static Fragment firstPage(ViewPager pager) {
        return ((ScreenPagerAdapter) pager.getAdapter()).getItem(0);
    }

    /**
     * -1 when there is no view, list or adapter yet; otherwise the adapter's item count.
     */
    private static int count(Fragment page) {
        RecyclerView list = page.getView() == null ? null : Screens.findList(page.getView());
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
