package app.pelnodex.features.main.ui.feed;

import app.navigation.AppRouter;
import app.player.BaseViewModel;

import e.p.q;

import obralin.com.ua.core.features.main.models.FilterParams;

public final class FilterViewModel extends BaseViewModel {
    public final q<FilterParams> filterParams = new q<>();

    public FilterViewModel(AppRouter mRouter) {
        super();
        // Seeded in the constructor, so the holder has a value before any filter is chosen.
        FilterParams value = new FilterParams(null, null, null, null, 15);
        this.filterParams.a(value);
    }

    public final q<FilterParams> getFilterParams() {
        return this.filterParams;
    }
}
