/*
 * Builds a fresh DetailViewModel per call to a, fed by two dependencies pulled from the Koin scope
 * given as receiver: the Router first, then MainInteractor. Null arguments are rejected before any
 * lookup.
 */
package app.anime.ui.main;

import app.pelnodex.features.detail.DetailViewModel;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import ru.terrakok.cicerone.Router;

import app.anime.sort.MainInteractor;

// Builds the detail view model from dependencies resolved in the given scope.
public final class DetailFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final DetailFactory INSTANCE = new DetailFactory();

  public DetailFactory() {
    super(2);
  }

  @Override
  public Object a(Object receiver, Object parameters) {
    Scope scope = (Scope) receiver;
    DefinitionParameters it = (DefinitionParameters) parameters;
    // Each null check ends in throw null, which raises NullPointerException should h.o.c.g.a
    // return, so scope.get is never reached with a null scope.
    if (scope == null) {
      h.o.c.g.a("$receiver");
      throw null;
    }
    if (it == null) {
      h.o.c.g.a("it");
      throw null;
    }
    Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
    MainInteractor interactor = (MainInteractor) scope.get(Reflection.getOrCreateKotlinClass(MainInteractor.class), null, null);
    return new DetailViewModel(router, interactor);
  }
}
