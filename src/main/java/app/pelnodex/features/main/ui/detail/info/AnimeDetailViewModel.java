package app.pelnodex.features.main.ui.detail.info;

import e.p.q;

import h.o.c.g;

import app.player.BaseViewModel;

import obralin.com.ua.core.features.main.models.Anime;

public final class AnimeDetailViewModel extends BaseViewModel {
    /**
     * Holds the anime chosen for the detail screen, set only through selectAnime.
     */
    public final q<Anime> selectedAnime;

    public AnimeDetailViewModel(n.a.a.f_2 appRouter) {
        if (appRouter == null) {
            g.a("mRouter");
            throw null;
        }
        selectedAnime = new q<>();
    }

    public final void selectAnime(Anime anime) {
        // Null is rejected, so selectAnime never passes null on.
        if (anime == null) {
            g.a("anime");
            throw null;
        }
        selectedAnime.b(anime);
    }

    public final q<Anime> getSelectedAnime() {
        return selectedAnime;
    }
}
