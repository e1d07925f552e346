/*
 * Builds the main-screen FavoritesViewModel: a casts and null-checks its two arguments, then
 * resolves UserInteractor, Router and AuthContract from the receiver scope, in that order, and
 * passes them to the constructor in the same order.
 */
package app.anime.ui.main;

import app.pelnodex.features.main.ui.favorites.FavoritesViewModel;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import ru.terrakok.cicerone.Router;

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
    Scope scope = (Scope) receiver;
    DefinitionParameters it = (DefinitionParameters) parameters;
    if (scope == null) {
      h.o.c.g.a("$receiver");
      throw null;
    }
    if (it == null) {
      h.o.c.g.a("it");
      throw null;
    }
    UserInteractor userInteractor = (UserInteractor) scope.get(Reflection.getOrCreateKotlinClass(UserInteractor.class), null, null);
    Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
    // The AuthContract instance is named catcher here and becomes the third constructor argument;
    // a missing AuthContract definition fails only after the first two lookups have run.
    AuthContract catcher = (AuthContract) scope.get(Reflection.getOrCreateKotlinClass(AuthContract.class), null, null);
    return new FavoritesViewModel(userInteractor, router, catcher);
  }
}
