/*
 * Builds, once during class initialization, a single Koin module holding fourteen factory
 * definitions, one per view model or presenter class, and exposes it through getContainer. Each
 * registration follows the same steps: take the factory's shared INSTANCE, pick Kind.Factory,
 * create a BeanDefinition keyed by the target's Kotlin class, attach the factory, declare it on
 * the module with options from Outlined.createOptions, then pass it to Helpers.finishDefinition.
 * Lookups are keyed by class, so the two FavoritesViewModel and two HistoryViewModel types from
 * different packages sit side by side without clashing.
 */
package app.di;

import app.pelnodex.features.detail.DetailViewModel;
import app.pelnodex.features.main.ui.detail.info.AnimeDetailViewModel;
import app.pelnodex.features.main.ui.download.DownloadViewModel;
import app.pelnodex.features.main.ui.favorites.FavoritesViewModel;
import app.pelnodex.features.main.ui.feed.FilterViewModel;
import app.pelnodex.features.main.ui.history.HistoryViewModel;
import app.pelnodex.features.main.ui.page.home.HomeFeedViewModel;
import app.pelnodex.features.main.ui.page.search.SearchFeedViewModel;
import app.pelnodex.features.main.ui.schedule.ScheduleViewModel;
import app.pelnodex.features.playlist.ui.PlaylistViewModel;
import app.main.viewmodel.MainViewModel;
import app.anime.ui.main.*;
import app.outline.Outlined;
import app.player.ui.PlayerPresenter;
import app.support.Helpers;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;

import kotlin.jvm.internal.Reflection;

public final class DiModule {
    public static final Module container;

    // Every view model is declared as a factory definition in one module.
    static {
        // The module starts empty with both constructor flags false, and definitions are added in
        // the order of the blocks below.
        Module module = new Module(false, false);
        // The factory is a singleton reached through INSTANCE, and because the kind is Factory the
        // container calls it again for every request instead of reusing one instance.
        MainFactory factory1 = MainFactory.INSTANCE;
        Kind kind1 = Kind.Factory;
        // The entry is identified by the Kotlin class obtained through Reflection, which is how a
        // request for MainViewModel finds it; the two leading arguments stay null.
        BeanDefinition definition1 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MainViewModel.class));
        // The factory is attached before declaration, so the module receives a definition that
        // already knows how to build its instance.
        definition1.setDefinition(factory1);
        // Options are built from this same definition and kind with two false flags and a trailing
        // 1, and every later block passes identical values.
        module.declareDefinition(definition1, Outlined.createOptions(definition1, kind1, false, false, 1));
        // Declaration comes first and finishing second, an order each later block repeats for its
        // own definition.
        Helpers.finishDefinition(definition1);
        FavoritesFactory factory2 = FavoritesFactory.INSTANCE;
        Kind kind2 = Kind.Factory;
        BeanDefinition definition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FavoritesViewModel.class));
        definition2.setDefinition(factory2);
        module.declareDefinition(definition2, Outlined.createOptions(definition2, kind2, false, false, 1));
        Helpers.finishDefinition(definition2);
        HistoryFactory factory3 = HistoryFactory.INSTANCE;
        Kind kind3 = Kind.Factory;
        BeanDefinition definition3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(HistoryViewModel.class));
        definition3.setDefinition(factory3);
        module.declareDefinition(definition3, Outlined.createOptions(definition3, kind3, false, false, 1));
        Helpers.finishDefinition(definition3);
        PlayerFactory factory4 = PlayerFactory.INSTANCE;
        Kind kind4 = Kind.Factory;
        // PlayerPresenter gets the same Factory kind as the view models, so it too is created
        // fresh per request.
        BeanDefinition definition4 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PlayerPresenter.class));
        definition4.setDefinition(factory4);
        module.declareDefinition(definition4, Outlined.createOptions(definition4, kind4, false, false, 1));
        Helpers.finishDefinition(definition4);
        HomeFeedFactory factory5 = HomeFeedFactory.INSTANCE;
        Kind kind5 = Kind.Factory;
        BeanDefinition definition5 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(HomeFeedViewModel.class));
        definition5.setDefinition(factory5);
        module.declareDefinition(definition5, Outlined.createOptions(definition5, kind5, false, false, 1));
        Helpers.finishDefinition(definition5);
        ScheduleFactory factory6 = ScheduleFactory.INSTANCE;
        Kind kind6 = Kind.Factory;
        BeanDefinition definition6 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ScheduleViewModel.class));
        definition6.setDefinition(factory6);
        module.declareDefinition(definition6, Outlined.createOptions(definition6, kind6, false, false, 1));
        Helpers.finishDefinition(definition6);
        SearchFeedFactory factory7 = SearchFeedFactory.INSTANCE;
        Kind kind7 = Kind.Factory;
        BeanDefinition definition7 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SearchFeedViewModel.class));
        definition7.setDefinition(factory7);
        module.declareDefinition(definition7, Outlined.createOptions(definition7, kind7, false, false, 1));
        Helpers.finishDefinition(definition7);
        PlaylistFactory factory8 = PlaylistFactory.INSTANCE;
        Kind kind8 = Kind.Factory;
        BeanDefinition definition8 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PlaylistViewModel.class));
        definition8.setDefinition(factory8);
        module.declareDefinition(definition8, Outlined.createOptions(definition8, kind8, false, false, 1));
        Helpers.finishDefinition(definition8);
        DetailFavoritesFactory factory9 = DetailFavoritesFactory.INSTANCE;
        Kind kind9 = Kind.Factory;
        // Fully qualified because another FavoritesViewModel is already imported; this entry is
        // keyed to the gallery class, separate from the second block's.
        BeanDefinition definition9 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(app.gallery.favorites.FavoritesViewModel.class));
        definition9.setDefinition(factory9);
        module.declareDefinition(definition9, Outlined.createOptions(definition9, kind9, false, false, 1));
        Helpers.finishDefinition(definition9);
        DetailHistoryFactory factory10 = DetailHistoryFactory.INSTANCE;
        Kind kind10 = Kind.Factory;
        // Likewise the gallery HistoryViewModel gets its own key, separate from the imported one
        // in the third block.
        BeanDefinition definition10 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(app.gallery.history.HistoryViewModel.class));
        definition10.setDefinition(factory10);
        module.declareDefinition(definition10, Outlined.createOptions(definition10, kind10, false, false, 1));
        Helpers.finishDefinition(definition10);
        AnimeDetailFactory factory11 = AnimeDetailFactory.INSTANCE;
        Kind kind11 = Kind.Factory;
        BeanDefinition definition11 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AnimeDetailViewModel.class));
        definition11.setDefinition(factory11);
        module.declareDefinition(definition11, Outlined.createOptions(definition11, kind11, false, false, 1));
        Helpers.finishDefinition(definition11);
        DetailFactory factory12 = DetailFactory.INSTANCE;
        Kind kind12 = Kind.Factory;
        BeanDefinition definition12 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DetailViewModel.class));
        definition12.setDefinition(factory12);
        module.declareDefinition(definition12, Outlined.createOptions(definition12, kind12, false, false, 1));
        Helpers.finishDefinition(definition12);
        FilterFactory factory13 = FilterFactory.INSTANCE;
        Kind kind13 = Kind.Factory;
        BeanDefinition definition13 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FilterViewModel.class));
        definition13.setDefinition(factory13);
        module.declareDefinition(definition13, Outlined.createOptions(definition13, kind13, false, false, 1));
        Helpers.finishDefinition(definition13);
        DownloadFactory factory14 = DownloadFactory.INSTANCE;
        Kind kind14 = Kind.Factory;
        BeanDefinition definition14 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DownloadViewModel.class));
        definition14.setDefinition(factory14);
        module.declareDefinition(definition14, Outlined.createOptions(definition14, kind14, false, false, 1));
        Helpers.finishDefinition(definition14);
        // Assigned only after all fourteen declarations, and the static block runs once at class
        // initialization, so any reader sees the complete module.
        container = module;
    }

    /**
     * Returns the same module object on every call.
     */
    public static final Module getContainer() {
        return container;
    }
}
