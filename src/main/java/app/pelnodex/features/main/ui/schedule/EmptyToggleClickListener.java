/*
 * Handles a tap on a schedule day's title. It flips either the empty-state label or the day's item
 * list, depending on whether the list passed in has entries. The holder and the list come from
 * ScheduleDaysAdapter, which creates a new listener on every bind.
 */
package app.pelnodex.features.main.ui.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import h.o.c.g;

import java.util.List;

public final class EmptyToggleClickListener implements View.OnClickListener {
    public final ScheduleDaysAdapter.DayViewHolder holder;
    public final List items;

    public EmptyToggleClickListener(ScheduleDaysAdapter.DayViewHolder dayViewHolder, List list) {
        this.holder = dayViewHolder;
        this.items = list;
    }

    /** Toggles the empty-state label, or the day's list when it has items. */
    @Override
    public final void onClick(View view) {
        TextView emptyView = holder.binding.subtitleView;
        g.a(emptyView, "binding.tvEmpty");
        TextView emptyView1 = holder.binding.subtitleView;
        g.a(emptyView1, "binding.tvEmpty");
        int visibility = emptyView1.getVisibility();
        int visible = 0;
        // The label becomes visible (0) only when it was gone (8) and the list is empty. Otherwise
        // it is set to gone. With an empty list, taps alternate between visible and gone. With
        // items, the label is set to gone on every tap.
        emptyView.setVisibility(visibility == 8 && items.size() == 0 ? 0 : 8);
        if (items.size() > 0) {
            ViewGroup recyclerView = holder.binding.recyclerView;
            g.a(recyclerView, "binding.rvSchedule");
            ViewGroup recyclerView1 = holder.binding.recyclerView;
            g.a(recyclerView1, "binding.rvSchedule");
            recyclerView.setVisibility(recyclerView1.getVisibility() == 0 ? 8 : visible);
        }
    }
}
