package app.pelnodex.features.main.ui.history;

import app.pelnodex.features.main.ui.page.SearchDataSourceFactory;
import app.navigation.screens.AnimeDetailsScreen;

import androidx.lifecycle.LiveData;

import e.p.q;
import e.t.e_2;
import e.t.i_2;

import java.util.concurrent.Executor;

import n.a.a.f_2;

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
    public final f_2 router;
    public final AuthContract catcher;
    public final q<Boolean> loading;
    public LiveData<i_2<Anime>> pagedList;
    public q<String> errorMessage;

    public HistoryViewModel(MainInteractor interactor, AppDatabase database, f_2 router, AuthContract catcher) {
        super();
        this.interactor = interactor;
        this.router = router;
        this.catcher = catcher;
        loading = new q<>();
        pagedList = new q<>();
        errorMessage = new q<>();
        pagedList = new q<>();
        // The factory shares loading with this view model, so the loading state it sets is visible
        // through getLoading(). The handler gives it a route back to errorMessage.
        SearchDataSourceFactory factory = new SearchDataSourceFactory(this.interactor, loading, new HistoryEventHandler(this));
        // page size 40, prefetch distance 20
        i_2.d_2.a_2 builder = new i_2.d_2.a_2();
        // A further page is requested once binding comes within 20 items of the loaded end.
        builder.a = 40;
        builder.b = 20;
        i_2.d_2 config = builder.a();
        Executor mainExecutor = e.c.a.a.a_2.e_4;
        Executor ioExecutor = e.c.a.a.a_2.d;
        LiveData liveData = new e.t.f_2(mainExecutor, null, factory, config, ioExecutor, mainExecutor).b;
        // From here on pagedList is the LiveData built from factory and config. Observers must
        // read it through getPagedList() after construction.
        pagedList = liveData;
    }

    /**
     * Navigate to [AnimeDetailsScreen]
     * @param anime used in card
     */
    public final void openAnime(Anime anime) {
        router.a(new AnimeDetailsScreen(anime));
    }

    public final q<String> getErrorMessage() {
        return errorMessage;
    }

    public final LiveData<i_2<Anime>> getPagedList() {
        return pagedList;
    }

    public final q<Boolean> getLoading() {
        return loading;
    }

    /**
     * In case the end of the list was reached, invalidates the data source so the list can be reloaded
     */
    public final void tryAgain() {
        // A retry does nothing unless the repository reports reachedEnd.
        if (interactor.repository.reachedEnd) {
            i_2<Anime> list = pagedList.a();
            // With no list or data source yet, there is nothing to invalidate. Otherwise,
            // invalidating lets the factory create a fresh data source and the list reload.
            if (list != null) {
                e_2 dataSource = list.d();
                if (dataSource != null) {
                    dataSource.a();
                }
            }
        }
    }

}
