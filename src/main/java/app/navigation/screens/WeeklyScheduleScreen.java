/*
 * Cicerone screen key for the schedule: when routed here, the navigator takes the ScheduleFragment
 * that getFragment returns and shows it.
 */
package app.navigation.screens;

import androidx.fragment.app.Fragment;

import app.pelnodex.features.main.ui.schedule.ScheduleFragment;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

// показать расписание
public final class WeeklyScheduleScreen extends SupportAppScreen {

    /**
     * Builds a fresh ScheduleFragment on every call; nothing is cached.
     */
    @Override
    public Fragment getFragment() {
        return ScheduleFragment.Companion.newInstance();
    }

}
