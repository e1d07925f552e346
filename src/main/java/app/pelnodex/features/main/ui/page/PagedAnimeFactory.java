/*
 * Produces paging data sources of anime keyed by Integer. Every create call builds a new
 * NetworkDataSource that shares the same interactor, loading flag, event LiveData and retry flag,
 * and keeps it in source.
 */
package app.pelnodex.features.main.ui.page;

import androidx.paging.DataSource;

import androidx.lifecycle.MutableLiveData;

import h.o.c.g;

import app.anime.sort.MainInteractor;

import obralin.com.ua.core.features.main.models.Anime;

public final class PagedAnimeFactory extends DataSource.Factory<Integer, Anime> {
    /**
     * Replaced on every create call, for example when the paging library asks again after
     * invalidation, so it holds the newest source. It is null before the first create.
     */
    public NetworkDataSource source;
    public final MainInteractor interactor;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Integer> eventMain;
    public final boolean retryOnError;

    /**
     * The LiveData objects are shared, not copied, so every source created here reports into the
     * same holders the caller observes.
     */
    public PagedAnimeFactory(MainInteractor interactor, MutableLiveData<Boolean> isLoading, MutableLiveData<Integer> eventMain, boolean retryOnError) {
        if (interactor == null) {
            g.a("interactor");
            throw null;
        }
        if (isLoading == null) {
            g.a("isLoading");
            throw null;
        }
        if (eventMain == null) {
            g.a("eventMain");
            throw null;
        }
        this.interactor = interactor;
        this.isLoading = isLoading;
        this.eventMain = eventMain;
        this.retryOnError = retryOnError;
    }

    @Override
    public DataSource<Integer, Anime> create() {
        this.source = new NetworkDataSource(this.interactor, this.isLoading, this.eventMain, this.retryOnError);
        if (this.source == null) {
            g.a();
            throw null;
        } else {
            return this.source;
        }
    }
}
