package app.anime.ui.main;

import app.pelnodex.features.main.ui.page.home.HomeFeedViewModel;

import k.a.b.m.a_2;

import app.anime.sort.MainInteractor;

// Builds the home feed view model from dependencies resolved in the given scope.
public final class HomeFeedFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final HomeFeedFactory INSTANCE = new HomeFeedFactory();

  public HomeFeedFactory() {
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
    // The interactor comes before the router, matching HomeFeedViewModel's constructor. A throwing
    // lookup leaves no view model. The parameters are required non-null yet unread.
    MainInteractor interactor = (MainInteractor) scope.a(h.o.c.m_2.a(MainInteractor.class), null, null);
    n.a.a.f_2 router = (n.a.a.f_2) scope.a(h.o.c.m_2.a(n.a.a.f_2.class), null, null);
    return new HomeFeedViewModel(interactor, router);
  }
}
