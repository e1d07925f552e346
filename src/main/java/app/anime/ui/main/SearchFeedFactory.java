package app.anime.ui.main;

import app.pelnodex.features.main.ui.page.search.SearchFeedViewModel;

import k.a.b.m.a_2;

import app.anime.sort.MainInteractor;

// Builds the search feed view model from dependencies resolved in the given scope.
public final class SearchFeedFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final SearchFeedFactory INSTANCE = new SearchFeedFactory();

  public SearchFeedFactory() {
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
    // The interactor is fetched before the router, the same order SearchFeedViewModel takes them.
    // The parameters must be non-null, though none are read.
    MainInteractor interactor = (MainInteractor) scope.a(h.o.c.m_2.a(MainInteractor.class), null, null);
    n.a.a.f_2 router = (n.a.a.f_2) scope.a(h.o.c.m_2.a(n.a.a.f_2.class), null, null);
    return new SearchFeedViewModel(interactor, router);
  }
}
