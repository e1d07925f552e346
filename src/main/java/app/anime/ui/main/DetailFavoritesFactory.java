package app.anime.ui.main;

import app.anime.ui.main.screens.detail.favorites.FavoritesViewModel;

import k.a.b.m.a_2;

// Builds the detail favorites view model from dependencies resolved in the given scope.
public final class DetailFavoritesFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final DetailFavoritesFactory INSTANCE = new DetailFavoritesFactory();

  public DetailFavoritesFactory() {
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
    // The parameters must be non-null though unused. Only the router is fetched, and it is the
    // view model's single argument.
    if (it == null) {
      h.o.c.g.a("it");
      throw null;
    }
    n.a.a.f_2 router = (n.a.a.f_2) scope.a(h.o.c.m_2.a(n.a.a.f_2.class), null, null);
    return new FavoritesViewModel(router);
  }
}
