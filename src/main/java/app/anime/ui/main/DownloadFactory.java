package app.anime.ui.main;

import app.pelnodex.features.main.ui.download.DownloadViewModel;

import k.a.b.m.a_2;

import app.anime.sort.MainInteractor;

// Builds the download view model from dependencies resolved in the given scope.
public final class DownloadFactory extends h.o.c.h_2 implements h.o.b.c {
  public static final DownloadFactory INSTANCE = new DownloadFactory();

  public DownloadFactory() {
    super(2);
  }

  @Override
  public Object a(Object receiver, Object parameters) {
    a_2 scope = (a_2) receiver;
    k.a.b.j.a_2 it = (k.a.b.j.a_2) parameters;
    if (scope == null) {
      h.o.c.g.a("$receiver");
      throw null;
    }
    if (it == null) {
      h.o.c.g.a("it");
      throw null;
    }
    // Here the interactor is fetched first, matching DownloadViewModel's (interactor, router)
    // order. A failure in either lookup stops construction.
    MainInteractor interactor = (MainInteractor) scope.a(h.o.c.m_2.a(MainInteractor.class), null, null);
    n.a.a.f_2 router = (n.a.a.f_2) scope.a(h.o.c.m_2.a(n.a.a.f_2.class), null, null);
    return new DownloadViewModel(interactor, router);
  }
}
