package app.anime.ui.main;

import app.player.ui.PlayerPresenter;

import k.a.b.m.a_2;

// Builds the player presenter from dependencies resolved in the given scope.
public final class PlayerFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final PlayerFactory INSTANCE = new PlayerFactory();

  public PlayerFactory() {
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
    // Unlike the other factories, this one builds a presenter. It needs only the router; the
    // parameters are checked but unused.
    n.a.a.f_2 router = (n.a.a.f_2) scope.a(h.o.c.m_2.a(n.a.a.f_2.class), null, null);
    return new PlayerPresenter(router);
  }
}
