package app.anime.ui.main;

import app.anime.ui.main.screens.detail.history.HistoryViewModel;

import k.a.b.m.a_2;

// Builds the detail history view model from dependencies resolved in the given scope.
public final class DetailHistoryFactory extends h.o.c.h_2 implements h.o.b.c {
  /**
   * The class has no fields, so this one shared instance serves every call.
   */
  public static final DetailHistoryFactory INSTANCE = new DetailHistoryFactory();

  public DetailHistoryFactory() {
    super(2);
  }

  @Override
  public Object a(Object receiver, Object parameters) {
    a_2 scope = (a_2) receiver;
    k.a.b.j.a_2 it = (k.a.b.j.a_2) parameters;
    // A null scope or null parameters end the call. The name goes to h.o.c.g.a, and throw null
    // still raises a NullPointerException if that returns.
    if (scope == null) {
      h.o.c.g.a("$receiver");
      throw null;
    }
    if (it == null) {
      h.o.c.g.a("it");
      throw null;
    }
    n.a.a.f_2 router = (n.a.a.f_2) scope.a(h.o.c.m_2.a(n.a.a.f_2.class), null, null);
    return new HistoryViewModel(router);
  }
}
