package app.anime.ui.main;

import app.anime.ui.main.screens.favorites.FavoritesViewModel;

import k.a.b.m.a_2;

import app.auth.contract.AuthContract;
import app.network.UserInteractor;

// Builds the favorites view model from dependencies resolved in the given scope.
public final class FavoritesFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final FavoritesFactory INSTANCE = new FavoritesFactory();

  public FavoritesFactory() {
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
    // The parameters are checked for null but never read.
    if (it == null) {
      h.o.c.g.a("it");
      throw null;
    }
    // Three lookups feed FavoritesViewModel in the order (userInteractor, router, catcher). If any
    // lookup throws, construction never happens.
    UserInteractor userInteractor = (UserInteractor) scope.a(h.o.c.m_2.a(UserInteractor.class), null, null);
    n.a.a.f_2 router = (n.a.a.f_2) scope.a(h.o.c.m_2.a(n.a.a.f_2.class), null, null);
    AuthContract catcher = (AuthContract) scope.a(h.o.c.m_2.a(AuthContract.class), null, null);
    return new FavoritesViewModel(userInteractor, router, catcher);
  }
}
