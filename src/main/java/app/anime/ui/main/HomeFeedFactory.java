/*
 * Returns a new HomeFeedViewModel for every call to a, built from the MainInteractor and Router
 * that the receiver scope resolves, after a has cast both untyped arguments and refused nulls.
 */
package app.anime.ui.main;

import app.pelnodex.features.main.ui.page.home.HomeFeedViewModel;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import ru.terrakok.cicerone.Router;

import app.anime.sort.MainInteractor;

// Builds the home feed view model from dependencies resolved in the given scope.
public final class HomeFeedFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final HomeFeedFactory INSTANCE = new HomeFeedFactory();

  public HomeFeedFactory() {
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
    // Passing null as the third argument supplies no parameters to the MainInteractor definition;
    // the DefinitionParameters this factory received are not forwarded.
    MainInteractor interactor = (MainInteractor) scope.get(Reflection.getOrCreateKotlinClass(MainInteractor.class), null, null);
    Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
    return new HomeFeedViewModel(interactor, router);
  }
}
