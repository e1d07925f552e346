package app.anime.ui.main;

import app.pelnodex.features.main.ui.feed.FilterViewModel;

import k.a.b.m.a_2;

// Builds the filter view model from dependencies resolved in the given scope.
public final class FilterFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final FilterFactory INSTANCE = new FilterFactory();

  public FilterFactory() {
    super(2);
  }

  @Override
  public Object a(Object receiver, Object parameters) {
    a_2 scope = (a_2) receiver;
    k.a.b.j.a_2 it = (k.a.b.j.a_2) parameters;
    // A null scope goes to h.o.c.g.a by name. The throw null after it still ends the call with a
    // NullPointerException.
    if (scope == null) {
      h.o.c.g.a("$receiver");
      throw null;
    }
    if (it == null) {
      h.o.c.g.a("it");
      throw null;
    }
    n.a.a.f_2 router = (n.a.a.f_2) scope.a(h.o.c.m_2.a(n.a.a.f_2.class), null, null);
    return new FilterViewModel(router);
  }
}
