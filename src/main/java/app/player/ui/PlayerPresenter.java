package app.player.ui;

import e.p.q;

import h.o.c.g;

import app.player.BaseViewModel;

import n.a.a.f_2;

public final class PlayerPresenter extends BaseViewModel {
    public PlayerPresenter(f_2 appRouter) {
        super();
        // A null router ends in a throw, so construction fails.
        if (appRouter == null) {
            g.a("mRouter");
            throw null;
        }
        new q<>();
    }
}
