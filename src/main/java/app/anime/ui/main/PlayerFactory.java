/*
 * Creates a PlayerPresenter, not a view model, on each call to a: after both arguments are cast
 * and null-checked, the Router from the receiver scope is its only dependency.
 */
package app.anime.ui.main;

import app.player.ui.PlayerPresenter;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import ru.terrakok.cicerone.Router;

// Builds the player presenter from dependencies resolved in the given scope.
public final class PlayerFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final PlayerFactory INSTANCE = new PlayerFactory();

  public PlayerFactory() {
    super(2);
  }

  @Override
  public Object a(Object receiver, Object parameters) {
    Scope scope = (Scope) receiver;
    DefinitionParameters it = (DefinitionParameters) parameters;
    if (scope == null) {
      h.o.c.g.a("$receiver");
      throw null;
    }
    // The parameters get the same guard as the scope: throw null raises NullPointerException if
    // h.o.c.g.a returns.
    if (it == null) {
      h.o.c.g.a("it");
      throw null;
    }
    Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
    return new PlayerPresenter(router);
  }
}
