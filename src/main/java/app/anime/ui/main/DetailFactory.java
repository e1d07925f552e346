package app.anime.ui.main;

import app.pelnodex.features.detail.DetailViewModel;

import k.a.b.m.a_2;

import app.anime.sort.MainInteractor;

// Builds the detail view model from dependencies resolved in the given scope.
public final class DetailFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final DetailFactory INSTANCE = new DetailFactory();

  public DetailFactory() {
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
    // The router is fetched before the interactor. If either lookup throws, no view model is
    // built. The arguments follow DetailViewModel's (router, interactor) order.
    n.a.a.f_2 router = (n.a.a.f_2) scope.a(h.o.c.m_2.a(n.a.a.f_2.class), null, null);
    MainInteractor interactor = (MainInteractor) scope.a(h.o.c.m_2.a(MainInteractor.class), null, null);
    return new DetailViewModel(router, interactor);
  }
}
