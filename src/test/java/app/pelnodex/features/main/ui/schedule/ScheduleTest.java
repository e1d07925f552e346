/*
 * Opens the schedule from the drawer and checks the first day's row. Its inner list must hold one
 * anime, and that row must open the detail screen of anime 101. Each day is a row of the outer
 * list with its own rvSchedule list inside.
 */
package app.pelnodex.features.main.ui.schedule;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.pelnodex.R;
import app.pelnodex.features.detail.DetailFragment;
import app.testing.LocalServer;
import app.testing.Screens;
import obralin.com.ua.core.features.main.models.Anime;

/** The schedule screen: the anime of each day from the server, each opening its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    @Rule public final LocalServer server = new LocalServer();

    @Test
    public void dayListsItsAnimeAndOpensIt() {
        Screens screens = Screens.start();
        screens.chooseInDrawer(R.id.nav_schedule);
        RecyclerView days = screens.rows(screens.await(ScheduleFragment.class).getView());
        // stubs/server/data.json: the first day of the schedule (Monday) holds anime 101.
        screens.waitFor("the day's anime", () -> monday(days) != null && monday(days).getChildCount() == 1);
        monday(days).getChildAt(0).performClick();
        assertEquals(101L, ((Anime) screens.await(DetailFragment.class).getArguments().get("anime")).id);
    }

    /**
     * Returns null until position 0 is bound, so the wait keeps polling instead of failing.
     */
    private static RecyclerView monday(RecyclerView days) {
        RecyclerView.ViewHolder row = days.findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView.findViewById(R.id.rvSchedule);
    }
}
