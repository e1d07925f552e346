/*
 * Builds a PlaylistViewModel from three dependencies of the receiver Koin scope, MainInteractor,
 * AppDatabase and the Android DownloadManager, resolved and passed in that order. It needs no
 * Router, and null arguments end the call before any lookup.
 */
package app.anime.ui.main;

import android.app.DownloadManager;

import app.pelnodex.features.playlist.ui.PlaylistViewModel;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;

import obralin.com.ua.core.extensions.db.AppDatabase;

import app.anime.sort.MainInteractor;

// Builds the playlist view model from dependencies resolved in the given scope.
public final class PlaylistFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final PlaylistFactory INSTANCE = new PlaylistFactory();

  public PlaylistFactory() {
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
    // The DownloadManager is android.app.DownloadManager, looked up by type in the Koin scope
    // rather than obtained from a Context, so the scope must register one.
    DownloadManager downloadManager = (DownloadManager) scope.get(Reflection.getOrCreateKotlinClass(DownloadManager.class), null, null);
    return new PlaylistViewModel(interactor, databaseAdapter, downloadManager);
  }
}
