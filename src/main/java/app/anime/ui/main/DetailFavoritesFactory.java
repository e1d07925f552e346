/*
 * Produces a new app.gallery FavoritesViewModel on every call to a, passing it the Router that the
 * receiver scope resolves; both arguments must be non-null.
 */
package app.anime.ui.main;

import app.gallery.favorites.FavoritesViewModel;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import ru.terrakok.cicerone.Router;

// Builds the detail favorites view model from dependencies resolved in the given scope.
public final class DetailFavoritesFactory extends h.o.c.h_2 implements h.o.b.c {
  /**
   * The class holds no fields, so results from this one shared instance depend only on the
   * arguments passed to a.
   */
  public static final DetailFavoritesFactory INSTANCE = new DetailFavoritesFactory();

  public DetailFavoritesFactory() {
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
    Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
    return new FavoritesViewModel(router);
  }
}
