/*
 * Makes a new ScheduleViewModel on each call to a, giving it the MainInteractor and Router that
 * the receiver scope resolves in that order; a null scope or null parameters end the call before
 * any lookup.
 */
package app.anime.ui.main;

import app.pelnodex.features.main.ui.schedule.ScheduleViewModel;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import ru.terrakok.cicerone.Router;

import app.anime.sort.MainInteractor;

// Builds the schedule view model from dependencies resolved in the given scope.
public final class ScheduleFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final ScheduleFactory INSTANCE = new ScheduleFactory();

  public ScheduleFactory() {
    super(2);
  }

  @Override
  public Object a(Object receiver, Object parameters) {
    Scope scope = (Scope) receiver;
    DefinitionParameters it = (DefinitionParameters) parameters;
    // The null check follows the cast because casting null never fails; the throw null after
    // h.o.c.g.a ensures the method exits here.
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
    return new ScheduleViewModel(interactor, router);
  }
}
