/*
 * Lists the days of a schedule, with each row showing a day name above a nested grid of that day's
 * entries. Rows are a fixed set taken from DAY_NAMES, and each row's entries are looked up in
 * itemsByDay by row position. Each bind gives the inner RecyclerView a new ScheduleItemsAdapter
 * and a new EmptyToggleClickListener built from the same list, so the grid and the toggle work on
 * the same data. Entry clicks are passed through to the handler supplied to the constructor.
 */
package app.pelnodex.features.main.ui.schedule;

import app.pelnodex.R;
import app.databinding2.BaseTwoTextBinding;
import app.pelnodex.features.main.ui.page.BaseListFragment.OnAnimeClickListener;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import h.o.c.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.catalog.ScheduleEntry;

public final class ScheduleDaysAdapter extends RecyclerView.Adapter {
    /**
     * Contains eight labels: seven weekdays followed by a final group. Each label's index is also
     * the row position and the key into itemsByDay.
     */
    public static final String[] DAY_NAMES = new String[]{"Понедельник", "Вторник", "Среда", "Четверг", "Пятница", "Суббота", "Воскресенье", "НЕСТАБИЛЬНЫЕ РЕЛИЗЫ"};
    public final OnAnimeClickListener eventHandler;
    /**
     * Maps a row position, 0 to 7, to that row's entries. A position with no key is shown as an
     * empty list, not as an error.
     */
    public HashMap<Integer, List<ScheduleEntry>> itemsByDay = new HashMap<>();

    public static final class DayViewHolder extends RecyclerView.ViewHolder {
        public final BaseTwoTextBinding binding;
        public final String[] dayWeek;

        public DayViewHolder(BaseTwoTextBinding baseTwoTextBinding, String[] strArr) {
            super(baseTwoTextBinding.getRoot());
            if (baseTwoTextBinding == null) {
                g.a("binding");
                throw null;
            }
            if (strArr == null) {
                g.a("dayWeek");
                throw null;
            }
            this.binding = baseTwoTextBinding;
            this.dayWeek = strArr;
        }
    }

    public ScheduleDaysAdapter(OnAnimeClickListener onAnimeClickListener) {
        super();
        if (onAnimeClickListener == null) {
            g.a("eventHandler");
            throw null;
        }
        this.eventHandler = onAnimeClickListener;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed by the label array and does not depend on how many days have
        // data.
        return DAY_NAMES.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            g.a("parent");
            throw null;
        }
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.base_item_two, viewGroup, false);
        g.a(inflated, "DataBindingUtil.inflate(…           parent, false)");
        return new DayViewHolder((BaseTwoTextBinding) inflated, DAY_NAMES);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DayViewHolder dayViewHolder = (DayViewHolder) viewHolder;
        if (dayViewHolder == null) {
            g.a("holder");
            throw null;
        }
        // The entries are looked up by the holder's adapter position, not by the position
        // argument. A missing key gives a new empty list, so the inner adapter and the toggle both
        // see zero items.
        List<ScheduleEntry> list2 = this.itemsByDay.get(Integer.valueOf(dayViewHolder.getAdapterPosition()));
        if (list2 == null) {
            list2 = new ArrayList<>();
        }
        OnAnimeClickListener onAnimeClickListener = this.eventHandler;
        if (onAnimeClickListener == null) {
            g.a("eventHandler");
            throw null;
        }
        View view = dayViewHolder.binding.getRoot();
        g.a(view, "binding.root");
        Context context = view.getContext();
        g.a(context, "binding.root.context");
        Resources resources = context.getResources();
        g.a(resources, "binding.root.context.resources");
        // Portrait (1) uses 4 columns per day and landscape uses 6. The grid for each day
        // therefore holds more items across than the search grid, which uses 3 or 4.
        int i2 = resources.getConfiguration().orientation == 1 ? 4 : 6;
        dayViewHolder.binding.setText(dayViewHolder.dayWeek[dayViewHolder.getAdapterPosition()]);
        RecyclerView recyclerView = dayViewHolder.binding.recyclerView;
        g.a(recyclerView, "binding.rvSchedule");
        View view2 = dayViewHolder.binding.getRoot();
        g.a(view2, "binding.root");
        Context context2 = view2.getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(context2, i2));
        RecyclerView recyclerView2 = dayViewHolder.binding.recyclerView;
        g.a(recyclerView2, "binding.rvSchedule");
        // A new adapter is set on each bind, so a recycled holder shows the entries of the day it
        // is bound to now, not the ones from its previous day.
        recyclerView2.setAdapter(new ScheduleItemsAdapter(list2, onAnimeClickListener));
        // Built from the same list as the adapter, so the toggle's empty check matches what the
        // grid shows.
        dayViewHolder.binding.titleView.setOnClickListener(new EmptyToggleClickListener(dayViewHolder, list2));
    }
}
