/*
 * Each call to a returns a new app.gallery HistoryViewModel wired to the Router from the receiver
 * scope, after both untyped arguments are cast and checked for null.
 */
package app.anime.ui.main;

import app.gallery.history.HistoryViewModel;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import ru.terrakok.cicerone.Router;

// Builds the detail history view model from dependencies resolved in the given scope.
public final class DetailHistoryFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final DetailHistoryFactory INSTANCE = new DetailHistoryFactory();

  public DetailHistoryFactory() {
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
    // The null qualifier and null parameters ask Koin for the unqualified Router definition; if
    // none is registered the lookup throws rather than returning null.
    Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
    return new HistoryViewModel(router);
  }
}
