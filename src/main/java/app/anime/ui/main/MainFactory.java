package app.anime.ui.main;

import app.main.viewmodel.MainViewModel;

import f.e.b.a.s0;

import k.a.b.m.a_2;

import obralin.com.ua.core.extensions.db.AppDatabase;

import app.anime.sort.MainInteractor;
import app.network.UserInteractor;

// Builds the main view model from dependencies resolved in the given scope.
public final class MainFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final MainFactory INSTANCE = new MainFactory();

  public MainFactory() {
    super(2);
  }

  @Override
  public Object a(Object receiver, Object parameters) {
    a_2 scope = (a_2) receiver;
    k.a.b.j.a_2 it = (k.a.b.j.a_2) parameters;
    if (scope == null) {
      h.o.c.g.a("$receiver");
      throw null;
    }
    if (it == null) {
      h.o.c.g.a("it");
      throw null;
    }
    // Six lookups run in this order before construction, and a failure in any of them leaves
    // nothing built. The arguments follow MainViewModel's constructor order, so reordering the
    // lookups must keep the argument list aligned.
    MainInteractor interactor = (MainInteractor) scope.a(h.o.c.m_2.a(MainInteractor.class), null, null);
    AppDatabase databaseAdapter = (AppDatabase) scope.a(h.o.c.m_2.a(AppDatabase.class), null, null);
    s0 exoPlayer = (s0) scope.a(h.o.c.m_2.a(s0.class), null, null);
    f.e.b.a.h1.f0.m_2 cacheDataSourceFactory = (f.e.b.a.h1.f0.m_2) scope.a(h.o.c.m_2.a(f.e.b.a.h1.f0.m_2.class), null, null);
    n.a.a.f_2 router = (n.a.a.f_2) scope.a(h.o.c.m_2.a(n.a.a.f_2.class), null, null);
    UserInteractor userInteractor = (UserInteractor) scope.a(h.o.c.m_2.a(UserInteractor.class), null, null);
    return new MainViewModel(interactor, databaseAdapter, exoPlayer, cacheDataSourceFactory, router, userInteractor);
  }
}
