package app.gallery.favorites;

import e.p.q;

import h.o.c.g;

import app.player.BaseViewModel;

public final class FavoritesViewModel extends BaseViewModel {
    /**
     * A null router is rejected before anything else is built.
     */
    public FavoritesViewModel(n.a.a.f_2 appRouter) {
        if (appRouter == null) {
            g.a("mRouter");
            throw null;
        }
        new q();
    }
}
