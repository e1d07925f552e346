/*
 * Creates a new AnimeDetailViewModel each time a is called: the untyped receiver and parameters
 * are cast, checked for null, and the one Router resolved from the receiver scope goes into the
 * constructor.
 */
package app.anime.ui.main;

import app.pelnodex.features.main.ui.detail.info.AnimeDetailViewModel;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import ru.terrakok.cicerone.Router;

// Builds the detail info view model from dependencies resolved in the given scope.
public final class AnimeDetailFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final AnimeDetailFactory INSTANCE = new AnimeDetailFactory();

  public AnimeDetailFactory() {
    super(2);
  }

  @Override
  public Object a(Object receiver, Object parameters) {
    // Casting null succeeds, so a null argument passes here and is stopped by the checks below; a
    // non-null value of the wrong type throws ClassCastException instead.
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
    return new AnimeDetailViewModel(router);
  }
}
