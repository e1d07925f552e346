/*
 * A view model whose constructor accepts a router and throws on null, but keeps nothing from it.
 */
package app.gallery.favorites;

import h.o.c.g;

import app.player.BaseViewModel;

public final class FavoritesViewModel extends BaseViewModel {
    public FavoritesViewModel(ru.terrakok.cicerone.Router appRouter) {
        if (appRouter == null) {
            g.a("mRouter");
            throw null;
        }
    }
}
