/*
 * Holds the currently selected anime in LiveData, so observers are told of each new selection.
 * selectAnime sets the value and getSelectedAnime exposes the same holder. The router is checked
 * for null but not kept.
 */
package app.pelnodex.features.main.ui.detail.info;

import androidx.lifecycle.MutableLiveData;

import h.o.c.g;

import app.player.BaseViewModel;

import obralin.com.ua.core.features.main.models.Anime;

public final class AnimeDetailViewModel extends BaseViewModel {
    public final MutableLiveData<Anime> selectedAnime;

    public AnimeDetailViewModel(ru.terrakok.cicerone.Router appRouter) {
        if (appRouter == null) {
            g.a("mRouter");
            throw null;
        }
        selectedAnime = new MutableLiveData<>();
    }

    public final void selectAnime(Anime anime) {
        if (anime == null) {
            g.a("anime");
            throw null;
        }
        // LiveData.setValue delivers synchronously and must be called on the main thread.
        selectedAnime.setValue(anime);
    }

    public final MutableLiveData<Anime> getSelectedAnime() {
        return selectedAnime;
    }
}
