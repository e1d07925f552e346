/*
 * Creates a DownloadViewModel per call to a from the receiver Koin scope: MainInteractor is
 * resolved first, then Router, and both go to the constructor in that order. A null receiver or
 * null parameters stop the call before either lookup.
 */
package app.anime.ui.main;

import app.pelnodex.features.main.ui.download.DownloadViewModel;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import ru.terrakok.cicerone.Router;

import app.anime.sort.MainInteractor;

// Builds the download view model from dependencies resolved in the given scope.
public final class DownloadFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final DownloadFactory INSTANCE = new DownloadFactory();

  public DownloadFactory() {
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
    // Lookups run in order, so when both definitions are missing it is the MainInteractor lookup
    // that throws.
    MainInteractor interactor = (MainInteractor) scope.get(Reflection.getOrCreateKotlinClass(MainInteractor.class), null, null);
    Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
    return new DownloadViewModel(interactor, router);
  }
}
