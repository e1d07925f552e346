/*
 * Builds the MainViewModel, which takes six values from the receiver Koin scope: MainInteractor,
 * AppDatabase, SimpleExoPlayer, SimpleCache, Router and UserInteractor. a rejects null arguments,
 * resolves the six in that order and passes them positionally to the constructor.
 */
package app.anime.ui.main;

import app.main.viewmodel.MainViewModel;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import ru.terrakok.cicerone.Router;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import obralin.com.ua.core.extensions.db.AppDatabase;

import app.anime.sort.MainInteractor;
import app.network.UserInteractor;

// Builds the main view model from dependencies resolved in the given scope.
public final class MainFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final MainFactory INSTANCE = new MainFactory();

  public MainFactory() {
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
    AppDatabase databaseAdapter = (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
    // SimpleExoPlayer and SimpleCache are ExoPlayer types, so the scope must provide a player and
    // a media cache definition alongside the app's own interactors.
    SimpleExoPlayer exoPlayer = (SimpleExoPlayer) scope.get(Reflection.getOrCreateKotlinClass(SimpleExoPlayer.class), null, null);
    SimpleCache cacheDataSourceFactory = (SimpleCache) scope.get(Reflection.getOrCreateKotlinClass(SimpleCache.class), null, null);
    Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
    UserInteractor userInteractor = (UserInteractor) scope.get(Reflection.getOrCreateKotlinClass(UserInteractor.class), null, null);
    // Argument order follows the resolution order above; the SimpleCache travels in the variable
    // named cacheDataSourceFactory and lands in the fourth position.
    return new MainViewModel(interactor, databaseAdapter, exoPlayer, cacheDataSourceFactory, router, userInteractor);
  }
}
