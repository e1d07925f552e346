package app.navigation.screens;

import androidx.fragment.app.Fragment;

import app.pelnodex.features.main.ui.schedule.ScheduleFragment;

import n.a.a.h.a.b;

// показать расписание
public final class ProfileScreen extends b {

    /**
     * Builds a fresh ScheduleFragment on every call; nothing is cached.
     */
    @Override
    public Fragment b() {
        return ScheduleFragment.Companion.newInstance();
    }

}
