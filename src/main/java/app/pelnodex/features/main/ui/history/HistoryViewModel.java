/*
 * Builds a LiveData of paged history lists from a data source factory and keeps the loading flag
 * and error text that the factory and its error handler post into. Each invalidation of the
 * current data source makes LivePagedListBuilder ask the factory for a fresh source and emit a new
 * PagedList; tryAgain triggers that. openAnime routes to the details screen.
 */
package app.pelnodex.features.main.ui.history;

import app.pelnodex.features.main.ui.page.SearchDataSourceFactory;
import app.navigation.screens.AnimeDetailsScreen;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.DataSource;
import androidx.paging.PagedList;

import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;
import ru.terrakok.cicerone.Router;

import app.anime.sort.MainInteractor;
import app.auth.contract.AuthContract;
import obralin.com.ua.core.extensions.db.AppDatabase;
import obralin.com.ua.core.features.main.models.Anime;
import app.player.BaseViewModel;

/**
 * Loads the history list page by page
 * Exposes loading state and error messages
 * Opens [AnimeDetailsScreen]
 */
public final class HistoryViewModel extends BaseViewModel {
    public final MainInteractor interactor;
    public final Router router;
    public final AuthContract catcher;
    public final MutableLiveData<Boolean> loading;
    public LiveData<PagedList<Anime>> pagedList;
    public MutableLiveData<String> errorMessage;

    public HistoryViewModel(MainInteractor interactor, AppDatabase database, Router router, AuthContract catcher) {
        super();
        this.interactor = interactor;
        this.router = router;
        this.catcher = catcher;
        loading = new MutableLiveData<>();
        pagedList = new MutableLiveData<>();
        // Created before the factory, whose HistoryEventHandler posts failures and the first
        // page's title here.
        errorMessage = new MutableLiveData<>();
        SearchDataSourceFactory factory = new SearchDataSourceFactory(this.interactor, loading, new HistoryEventHandler(this));
        // page size 40, prefetch distance 20
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setPageSize(40);
        // The next page is requested once reading gets within 20 items of the loaded end, half a
        // page ahead.
        builder.setPrefetchDistance(20);
        PagedList.Config config = builder.build();
        // Pages are fetched on the shared IO pool, so the data source's loads run off the main
        // thread.
        Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        // The resulting LiveData starts loading only when observed, and emits a new PagedList
        // after each invalidation.
        LiveData liveData = new LivePagedListBuilder<>(factory, config).setFetchExecutor(ioExecutor).build();
        pagedList = liveData;
    }

    /**
     * Navigate to [AnimeDetailsScreen]
     * @param anime used in card
     */
    public final void openAnime(Anime anime) {
        router.navigateTo(new AnimeDetailsScreen(anime));
    }

    public final MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public final LiveData<PagedList<Anime>> getPagedList() {
        return pagedList;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * In case the end of the list was reached, invalidates the data source so the list can be reloaded
     */
    public final void tryAgain() {
        if (interactor.getRepository().getEnabled()) {
            // Null until the LiveData has been observed and produced its first list; then nothing
            // is reloaded.
            PagedList<Anime> list = pagedList.getValue();
            if (list != null) {
                DataSource dataSource = list.getDataSource();
                if (dataSource != null) {
                    // The builder then creates a new data source through the factory and reloads
                    // from the first page.
                    dataSource.invalidate();
                }
            }
        }
    }

}
