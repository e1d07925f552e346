/*
 * Assembles the feed HistoryViewModel from four dependencies of the receiver Koin scope:
 * MainInteractor, AppDatabase, Router and AuthContract. a rejects a null scope or null parameters
 * first, then resolves the four in that order and hands them to the constructor in the same order.
 */
package app.anime.ui.main;

import app.pelnodex.features.main.ui.history.HistoryViewModel;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import ru.terrakok.cicerone.Router;

import obralin.com.ua.core.extensions.db.AppDatabase;

import app.auth.contract.AuthContract;
import app.anime.sort.MainInteractor;

// Builds the feed history view model from dependencies resolved in the given scope.
public final class HistoryFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final HistoryFactory INSTANCE = new HistoryFactory();

  public HistoryFactory() {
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
    // AppDatabase is resolved by type alone, with no qualifier, so the scope must hold an
    // unqualified AppDatabase definition for this call to succeed.
    AppDatabase databaseAdapter = (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
    Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
    AuthContract catcher = (AuthContract) scope.get(Reflection.getOrCreateKotlinClass(AuthContract.class), null, null);
    return new HistoryViewModel(interactor, databaseAdapter, router, catcher);
  }
}
