package app.di;

import app.pelnodex.features.detail.DetailViewModel;
import app.pelnodex.features.main.ui.detail.info.AnimeDetailViewModel;
import app.pelnodex.features.main.ui.download.DownloadViewModel;
import app.anime.features.main.ui.favorites.FavoritesViewModel;
import app.pelnodex.features.main.ui.feed.FilterViewModel;
import app.anime.features.main.ui.history.HistoryViewModel;
import app.pelnodex.features.main.ui.page.home.HomeFeedViewModel;
import app.pelnodex.features.main.ui.page.search.SearchFeedViewModel;
import app.pelnodex.features.main.ui.schedule.ScheduleViewModel;
import app.pelnodex.features.playlist.ui.PlaylistViewModel;
import app.main.viewmodel.MainViewModel;
import app.outline.Outlined;
import app.player.ui.PlayerPresenter;
import app.support.Helpers;

import k.a.b.i.a_2;

import kotlin.jvm.internal.Reflection;

/**
 * Holds one module built once in the static initializer; getContainer hands out that same instance
 * on every call.
 */
public final class DiModule {
    /**
     * Assigned only after all fourteen registrations, and class initialization means other classes
     * only ever see the finished module.
     */
    public static final a_2 container;

    // Every view model is declared as a factory definition in one module.
    static {
        a_2 module = new a_2(false, false);
        AppModule factory1 = AppModule.INSTANCE;
        k.a.b.e.c kind1 = k.a.b.e.c.Factory;
        // Each definition is keyed by the Kotlin class of the view model it builds.
        k.a.b.e.b definition1 = new k.a.b.e.b<>(null, null, Reflection.getOrCreateKotlinClass(MainViewModel.class));
        // The factory object is set before module.a registers the definition, so the registered
        // definition already carries its factory.
        definition1.c = factory1;
        module.a(definition1, Outlined.createOptions(definition1, kind1, false, false, 1));
        // Runs after registration, keeping the same order for every definition below.
        Helpers.finishDefinition(definition1);
        FCatalogModule factory2 = FCatalogModule.INSTANCE;
        k.a.b.e.c kind2 = k.a.b.e.c.Factory;
        // This is the imported app.anime.features.main.ui.favorites class, not the gallery one
        // registered further down.
        k.a.b.e.b definition2 = new k.a.b.e.b<>(null, null, Reflection.getOrCreateKotlinClass(FavoritesViewModel.class));
        definition2.c = factory2;
        module.a(definition2, Outlined.createOptions(definition2, kind2, false, false, 1));
        Helpers.finishDefinition(definition2);
        GCatalogModule factory3 = GCatalogModule.INSTANCE;
        k.a.b.e.c kind3 = k.a.b.e.c.Factory;
        k.a.b.e.b definition3 = new k.a.b.e.b<>(null, null, Reflection.getOrCreateKotlinClass(HistoryViewModel.class));
        definition3.c = factory3;
        module.a(definition3, Outlined.createOptions(definition3, kind3, false, false, 1));
        Helpers.finishDefinition(definition3);
        HPlayerModule factory4 = HPlayerModule.INSTANCE;
        k.a.b.e.c kind4 = k.a.b.e.c.Factory;
        k.a.b.e.b definition4 = new k.a.b.e.b<>(null, null, Reflection.getOrCreateKotlinClass(PlayerPresenter.class));
        definition4.c = factory4;
        module.a(definition4, Outlined.createOptions(definition4, kind4, false, false, 1));
        Helpers.finishDefinition(definition4);
        IFeedModule factory5 = IFeedModule.INSTANCE;
        k.a.b.e.c kind5 = k.a.b.e.c.Factory;
        k.a.b.e.b definition5 = new k.a.b.e.b<>(null, null, Reflection.getOrCreateKotlinClass(HomeFeedViewModel.class));
        definition5.c = factory5;
        module.a(definition5, Outlined.createOptions(definition5, kind5, false, false, 1));
        Helpers.finishDefinition(definition5);
        JFeedModule factory6 = JFeedModule.INSTANCE;
        k.a.b.e.c kind6 = k.a.b.e.c.Factory;
        k.a.b.e.b definition6 = new k.a.b.e.b<>(null, null, Reflection.getOrCreateKotlinClass(ScheduleViewModel.class));
        definition6.c = factory6;
        module.a(definition6, Outlined.createOptions(definition6, kind6, false, false, 1));
        Helpers.finishDefinition(definition6);
        KFeedModule factory7 = KFeedModule.INSTANCE;
        k.a.b.e.c kind7 = k.a.b.e.c.Factory;
        k.a.b.e.b definition7 = new k.a.b.e.b<>(null, null, Reflection.getOrCreateKotlinClass(SearchFeedViewModel.class));
        definition7.c = factory7;
        module.a(definition7, Outlined.createOptions(definition7, kind7, false, false, 1));
        Helpers.finishDefinition(definition7);
        LFeedModule factory8 = LFeedModule.INSTANCE;
        k.a.b.e.c kind8 = k.a.b.e.c.Factory;
        k.a.b.e.b definition8 = new k.a.b.e.b<>(null, null, Reflection.getOrCreateKotlinClass(PlaylistViewModel.class));
        definition8.c = factory8;
        module.a(definition8, Outlined.createOptions(definition8, kind8, false, false, 1));
        Helpers.finishDefinition(definition8);
        // Factory object names do not follow the view model names; the pairing on the next lines
        // is the only link between them.
        MDownloadsModule factory9 = MDownloadsModule.INSTANCE;
        k.a.b.e.c kind9 = k.a.b.e.c.Factory;
        // Fully qualified because the simple name FavoritesViewModel already refers to the
        // imported app.anime class.
        k.a.b.e.b definition9 = new k.a.b.e.b<>(null, null, Reflection.getOrCreateKotlinClass(app.gallery.favorites.FavoritesViewModel.class));
        definition9.c = factory9;
        module.a(definition9, Outlined.createOptions(definition9, kind9, false, false, 1));
        Helpers.finishDefinition(definition9);
        NDownloadsModule factory10 = NDownloadsModule.INSTANCE;
        k.a.b.e.c kind10 = k.a.b.e.c.Factory;
        // Fully qualified for the same reason: the imported HistoryViewModel is the app.anime one
        // registered above.
        k.a.b.e.b definition10 = new k.a.b.e.b<>(null, null, Reflection.getOrCreateKotlinClass(app.gallery.history.HistoryViewModel.class));
        definition10.c = factory10;
        module.a(definition10, Outlined.createOptions(definition10, kind10, false, false, 1));
        Helpers.finishDefinition(definition10);
        OCatalogModule factory11 = OCatalogModule.INSTANCE;
        k.a.b.e.c kind11 = k.a.b.e.c.Factory;
        k.a.b.e.b definition11 = new k.a.b.e.b<>(null, null, Reflection.getOrCreateKotlinClass(AnimeDetailViewModel.class));
        definition11.c = factory11;
        module.a(definition11, Outlined.createOptions(definition11, kind11, false, false, 1));
        Helpers.finishDefinition(definition11);
        PDetailModule factory12 = PDetailModule.INSTANCE;
        k.a.b.e.c kind12 = k.a.b.e.c.Factory;
        k.a.b.e.b definition12 = new k.a.b.e.b<>(null, null, Reflection.getOrCreateKotlinClass(DetailViewModel.class));
        definition12.c = factory12;
        module.a(definition12, Outlined.createOptions(definition12, kind12, false, false, 1));
        Helpers.finishDefinition(definition12);
        QDetailModule factory13 = QDetailModule.INSTANCE;
        k.a.b.e.c kind13 = k.a.b.e.c.Factory;
        k.a.b.e.b definition13 = new k.a.b.e.b<>(null, null, Reflection.getOrCreateKotlinClass(FilterViewModel.class));
        definition13.c = factory13;
        module.a(definition13, Outlined.createOptions(definition13, kind13, false, false, 1));
        Helpers.finishDefinition(definition13);
        RDownloadModule factory14 = RDownloadModule.INSTANCE;
        k.a.b.e.c kind14 = k.a.b.e.c.Factory;
        k.a.b.e.b definition14 = new k.a.b.e.b<>(null, null, Reflection.getOrCreateKotlinClass(DownloadViewModel.class));
        definition14.c = factory14;
        module.a(definition14, Outlined.createOptions(definition14, kind14, false, false, 1));
        Helpers.finishDefinition(definition14);
        container = module;
    }

    public static final a_2 getContainer() {
        return container;
    }
}
