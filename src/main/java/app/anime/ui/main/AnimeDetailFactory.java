package app.anime.ui.main;

import app.pelnodex.features.main.ui.detail.info.AnimeDetailViewModel;

import k.a.b.m.a_2;

// Builds the detail info view model from dependencies resolved in the given scope.
public final class AnimeDetailFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final AnimeDetailFactory INSTANCE = new AnimeDetailFactory();

  public AnimeDetailFactory() {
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
    // The parameters must be non-null even though nothing is read from them. Only the router goes
    // into the view model.
    if (it == null) {
      h.o.c.g.a("it");
      throw null;
    }
    n.a.a.f_2 router = (n.a.a.f_2) scope.a(h.o.c.m_2.a(n.a.a.f_2.class), null, null);
    return new AnimeDetailViewModel(router);
  }
}
