package app.gallery.history;

import e.p.q;

import h.o.c.g;

import app.player.BaseViewModel;

public final class HistoryViewModel extends BaseViewModel {
    /**
     * A null router is rejected before anything else is built.
     */
    public HistoryViewModel(n.a.a.f_2 appRouter) {
        if (appRouter == null) {
            g.a("mRouter");
            throw null;
        }
        new q();
    }
}
