/*
 * Supplies a new SearchFeedViewModel per call to a: the receiver is the Koin scope and the second
 * argument its definition parameters. After both pass the null checks, MainInteractor and Router
 * are resolved and handed to the constructor.
 */
package app.anime.ui.main;

import app.pelnodex.features.main.ui.page.search.SearchFeedViewModel;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import ru.terrakok.cicerone.Router;

import app.anime.sort.MainInteractor;

// Builds the search feed view model from dependencies resolved in the given scope.
public final class SearchFeedFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final SearchFeedFactory INSTANCE = new SearchFeedFactory();

  public SearchFeedFactory() {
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
    MainInteractor interactor = (MainInteractor) scope.get(Reflection.getOrCreateKotlinClass(MainInteractor.class), null, null);
    Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
    // Every call returns a new view model object; whether the interactor and router are shared
    // between calls depends on how the scope defines them.
    return new SearchFeedViewModel(interactor, router);
  }
}
