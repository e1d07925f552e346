/*
 * Keeps the current filter parameters in observable LiveData, seeded with a default FilterParams
 * when the view model is built.
 */
package app.pelnodex.features.main.ui.feed;

import ru.terrakok.cicerone.Router;
import app.player.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import obralin.com.ua.core.features.main.models.FilterParams;

public final class FilterViewModel extends BaseViewModel {
    public final MutableLiveData<FilterParams> filterParams = new MutableLiveData<>();

    public FilterViewModel(Router mRouter) {
        super();
        // postValue delivers on the main thread later, so getValue can still return null right
        // after construction.
        FilterParams value = new FilterParams(null, null, null, null, 15);
        this.filterParams.postValue(value);
    }

    public final MutableLiveData<FilterParams> getFilterParams() {
        return this.filterParams;
    }
}
