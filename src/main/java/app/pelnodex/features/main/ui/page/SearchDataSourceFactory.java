/*
 * Produces paging data sources of anime keyed by String. Each create call returns a fresh
 * HistoryDataSource built from the same interactor, loading flag and error listener, and no
 * reference to it is kept.
 */
package app.pelnodex.features.main.ui.page;

import androidx.paging.DataSource;

import androidx.lifecycle.MutableLiveData;

import h.o.c.g;

import app.anime.sort.MainInteractor;

import obralin.com.ua.core.features.main.models.Anime;

public final class SearchDataSourceFactory extends DataSource.Factory<String, Anime> {
    public final MainInteractor interactor;
    public final MutableLiveData<Boolean> isLoading;
    public final ErrorListener errorListener;

    public SearchDataSourceFactory(MainInteractor interactor, MutableLiveData<Boolean> isLoading, ErrorListener errorListener) {
        if (interactor == null) {
            g.a("interactor");
            throw null;
        }
        if (isLoading == null) {
            g.a("isLoading");
            throw null;
        }
        if (errorListener == null) {
            g.a("errorListener");
            throw null;
        }
        this.interactor = interactor;
        this.isLoading = isLoading;
        this.errorListener = errorListener;
    }

    @Override
    public DataSource<String, Anime> create() {
        // A new instance is needed on every call, because the paging library asks for a fresh
        // source after invalidation and an invalidated source cannot be reused.
        return new HistoryDataSource(this.interactor, this.isLoading, this.errorListener);
    }
}
