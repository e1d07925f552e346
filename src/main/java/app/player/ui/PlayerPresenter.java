/*
 * Player view model whose constructor only rejects a null router. The router is never stored.
 */
package app.player.ui;

import h.o.c.g;

import app.player.BaseViewModel;

import ru.terrakok.cicerone.Router;

public final class PlayerPresenter extends BaseViewModel {
    public PlayerPresenter(Router appRouter) {
        super();
        if (appRouter == null) {
            g.a("mRouter");
            throw null;
        }
    }
}
