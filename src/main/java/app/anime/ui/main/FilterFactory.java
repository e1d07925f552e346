/*
 * On each call, a checks that neither argument is null, resolves a Router from the receiver scope
 * and returns a new FilterViewModel built on it.
 */
package app.anime.ui.main;

import app.pelnodex.features.main.ui.feed.FilterViewModel;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import ru.terrakok.cicerone.Router;

// Builds the filter view model from dependencies resolved in the given scope.
public final class FilterFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final FilterFactory INSTANCE = new FilterFactory();

  public FilterFactory() {
    super(2);
  }

  @Override
  public Object a(Object receiver, Object parameters) {
    // The casts come before the null checks; null survives a cast, while an object of another type
    // fails here with ClassCastException.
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
    return new FilterViewModel(router);
  }
}
