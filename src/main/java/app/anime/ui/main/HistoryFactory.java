package app.anime.ui.main;

import app.anime.ui.main.screens.feed.history.HistoryViewModel;

import k.a.b.m.a_2;

import obralin.com.ua.core.extensions.db.AppDatabase;

import app.auth.contract.AuthContract;
import app.anime.sort.MainInteractor;

// Builds the feed history view model from dependencies resolved in the given scope.
public final class HistoryFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final HistoryFactory INSTANCE = new HistoryFactory();

  public HistoryFactory() {
    super(2);
  }

  @Override
  public Object a(Object receiver, Object parameters) {
    a_2 scope = (a_2) receiver;
    k.a.b.j.a_2 it = (k.a.b.j.a_2) parameters;
    // A null scope ends the call with a NullPointerException after h.o.c.g.a.
    if (scope == null) {
      h.o.c.g.a("$receiver");
      throw null;
    }
    if (it == null) {
      h.o.c.g.a("it");
      throw null;
    }
    // Four lookups run in this order, and the arguments keep it: interactor, databaseAdapter,
    // router, catcher. A throwing lookup stops the view model from being built.
    MainInteractor interactor = (MainInteractor) scope.a(h.o.c.m_2.a(MainInteractor.class), null, null);
    AppDatabase databaseAdapter = (AppDatabase) scope.a(h.o.c.m_2.a(AppDatabase.class), null, null);
    n.a.a.f_2 router = (n.a.a.f_2) scope.a(h.o.c.m_2.a(n.a.a.f_2.class), null, null);
    AuthContract catcher = (AuthContract) scope.a(h.o.c.m_2.a(AuthContract.class), null, null);
    return new HistoryViewModel(interactor, databaseAdapter, router, catcher);
  }
}
