/*
 * Builds six Koin modules in one static initializer and publishes them as constants. Factories in
 * one module resolve types declared in others, so a request only succeeds when every module it
 * reaches is loaded into the same container. Each definition follows one pattern: a factory object
 * is attached to a BeanDefinition keyed by the class it returns, kept lazy and non-overriding, and
 * declared on its module. Nothing is built here; an instance appears the first time its type is
 * requested, when its factory pulls its own dependencies from the scope. The two Retrofit
 * definitions share one type and are told apart only by the qualifiers from ScopeHolder.
 */
package app.di2;

import app.anime.sort.MainInteractor;
import app.anime.sort.MainRepository;
import app.anime.remote.AnimeApi;
import app.anime.remote.HistoryApi;
import app.data.AnimeList;
import app.data.AuthSession;
import app.data.LocalStorage;
import app.network.ApiService;
import app.network.AuthApi;
import app.network.LoginValidator;
import app.network.UserInteractor;
import app.network.UserRepository;
import app.version.VersionApi;
import app.version.VersionRepository;
import app.version.VersionUseCase;
import unnamed.NetworkModule;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;
import obralin.com.ua.core.extensions.db.AppDatabase;

import app.common.JwtTokenParser;
import com.google.gson.Gson;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Holds only static state; the six fields are final and assigned once in the static block, so they
 * are set before any caller can read them.
 */
public final class AppModules {
    /**
     * Seven unqualified core singletons: LocalStorage, AnimeList, JwtTokenParser, Gson,
     * SimpleExoPlayer, AuthSession and AppDatabase.
     */
    public static final Module appModule;
    /**
     * AnimeApi, HistoryApi, MainRepository and MainInteractor; MainInteractor also reaches into
     * userModule and appModule when created.
     */
    public static final Module animeModule;
    /**
     * ApiService, AuthApi, UserRepository, LoginValidator and UserInteractor.
     */
    public static final Module userModule;
    /**
     * VersionApi, VersionRepository and VersionUseCase; VersionUseCase is also read by
     * PresenterFactory.
     */
    public static final Module versionModule;
    /**
     * One Cicerone plus the Router and NavigatorHolder taken from it.
     */
    public static final Module navigationModule;
    /**
     * Two qualified Retrofit instances; ApiService, AuthApi and HistoryApi are generated from
     * them.
     */
    public static final Module networkModule;

    // Each module registers its factories as single-instance definitions.
    static {
        // The two false flags match the per-definition options set below: no eager creation and no
        // override at module level.
        Module core = new Module(false, false);
        LocalStorageFactory localStorageFactory = LocalStorageFactory.INSTANCE;
        Kind localStorageKind = Kind.Single;
        // The null qualifier and scope name make this the unqualified LocalStorage definition,
        // which is what receiver.get(..., null, null) in DataRepositoryFactory and
        // ContentRepositoryFactory finds.
        BeanDefinition localStorageDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LocalStorage.class));
        // Koin calls the factory's a(scope, params) on the first request for LocalStorage.
        localStorageDefinition.setDefinition(localStorageFactory);
        // Single kind caches that first result and returns the same object for every later request
        // in the container.
        localStorageDefinition.setKind(localStorageKind);
        // Lazy creation means a broken dependency only shows when LocalStorage, or something that
        // needs it, is first requested, not when the container starts.
        localStorageDefinition.getOptions().setCreatedAtStart(false);
        // With override off, a second definition for the same class and qualifier in any loaded
        // module makes loading fail instead of replacing this one.
        localStorageDefinition.getOptions().setOverride(false);
        // The options passed are the same object just configured through getOptions().
        core.declareDefinition(localStorageDefinition, localStorageDefinition.getOptions());
        // DataRepositoryFactory and ContentRepositoryFactory both receive this one AnimeList, so
        // any state it holds is shared between MainRepository and UserRepository.
        AnimeListFactory animeListFactory = AnimeListFactory.INSTANCE;
        Kind animeListKind = Kind.Single;
        BeanDefinition animeListDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AnimeList.class));
        animeListDefinition.setDefinition(animeListFactory);
        animeListDefinition.setKind(animeListKind);
        animeListDefinition.getOptions().setCreatedAtStart(false);
        animeListDefinition.getOptions().setOverride(false);
        core.declareDefinition(animeListDefinition, animeListDefinition.getOptions());
        HttpAdapterFactory tokenParserFactory = HttpAdapterFactory.INSTANCE;
        Kind tokenParserKind = Kind.Single;
        // Registered under JwtTokenParser. PresenterFactory looks it up by that type for UserInteractor.
        BeanDefinition tokenParserDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(JwtTokenParser.class));
        tokenParserDefinition.setDefinition(tokenParserFactory);
        tokenParserDefinition.setKind(tokenParserKind);
        tokenParserDefinition.getOptions().setCreatedAtStart(false);
        tokenParserDefinition.getOptions().setOverride(false);
        core.declareDefinition(tokenParserDefinition, tokenParserDefinition.getOptions());
        // One Gson instance for the whole container.
        GsonFactory gsonFactory = GsonFactory.INSTANCE;
        Kind gsonKind = Kind.Single;
        BeanDefinition gsonDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Gson.class));
        gsonDefinition.setDefinition(gsonFactory);
        gsonDefinition.setKind(gsonKind);
        gsonDefinition.getOptions().setCreatedAtStart(false);
        gsonDefinition.getOptions().setOverride(false);
        core.declareDefinition(gsonDefinition, gsonDefinition.getOptions());
        // One SimpleExoPlayer per container; everything that resolves it gets the same player
        // object and so shares its playback state.
        CoreFactory playerFactory = CoreFactory.INSTANCE;
        Kind playerKind = Kind.Single;
        BeanDefinition playerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SimpleExoPlayer.class));
        playerDefinition.setDefinition(playerFactory);
        playerDefinition.setKind(playerKind);
        playerDefinition.getOptions().setCreatedAtStart(false);
        playerDefinition.getOptions().setOverride(false);
        core.declareDefinition(playerDefinition, playerDefinition.getOptions());
        // One AuthSession per container, created on first request.
        AuthSessionFactory authSessionFactory = AuthSessionFactory.INSTANCE;
        Kind authSessionKind = Kind.Single;
        BeanDefinition authSessionDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AuthSession.class));
        authSessionDefinition.setDefinition(authSessionFactory);
        authSessionDefinition.setKind(authSessionKind);
        authSessionDefinition.getOptions().setCreatedAtStart(false);
        authSessionDefinition.getOptions().setOverride(false);
        core.declareDefinition(authSessionDefinition, authSessionDefinition.getOptions());
        // DataRepositoryFactory and CacheRepositoryFactory both request AppDatabase, and as a
        // Single they receive the same database object.
        AppDatabaseFactory databaseFactory = AppDatabaseFactory.INSTANCE;
        Kind databaseKind = Kind.Single;
        BeanDefinition databaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AppDatabase.class));
        databaseDefinition.setDefinition(databaseFactory);
        databaseDefinition.setKind(databaseKind);
        databaseDefinition.getOptions().setCreatedAtStart(false);
        databaseDefinition.getOptions().setOverride(false);
        core.declareDefinition(databaseDefinition, databaseDefinition.getOptions());
        // Published only after all seven definitions are declared on the module.
        appModule = core;
        Module anime = new Module(false, false);
        // AnimeApi is read unqualified by DataRepositoryFactory as a MainRepository dependency.
        ProfileApiFactory animeApiFactory = ProfileApiFactory.INSTANCE;
        Kind animeApiKind = Kind.Single;
        BeanDefinition animeApiDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AnimeApi.class));
        animeApiDefinition.setDefinition(animeApiFactory);
        animeApiDefinition.setKind(animeApiKind);
        animeApiDefinition.getOptions().setCreatedAtStart(false);
        animeApiDefinition.getOptions().setOverride(false);
        anime.declareDefinition(animeApiDefinition, animeApiDefinition.getOptions());
        // HistoryApi comes from MasterServiceFactory, which builds it from the slave-qualified
        // Retrofit, so its calls use the client produced by NetworkModule.refreshInstance.
        MasterServiceFactory historyApiFactory = MasterServiceFactory.INSTANCE;
        Kind historyApiKind = Kind.Single;
        BeanDefinition historyApiDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(HistoryApi.class));
        historyApiDefinition.setDefinition(historyApiFactory);
        historyApiDefinition.setKind(historyApiKind);
        historyApiDefinition.getOptions().setCreatedAtStart(false);
        historyApiDefinition.getOptions().setOverride(false);
        anime.declareDefinition(historyApiDefinition, historyApiDefinition.getOptions());
        // MainRepository resolves six dependencies from the scope, including AnimeApi and
        // HistoryApi from this module; see DataRepositoryFactory.
        DataRepositoryFactory mainRepositoryFactory = DataRepositoryFactory.INSTANCE;
        Kind mainRepositoryKind = Kind.Single;
        BeanDefinition mainRepositoryDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MainRepository.class));
        mainRepositoryDefinition.setDefinition(mainRepositoryFactory);
        mainRepositoryDefinition.setKind(mainRepositoryKind);
        mainRepositoryDefinition.getOptions().setCreatedAtStart(false);
        mainRepositoryDefinition.getOptions().setOverride(false);
        anime.declareDefinition(mainRepositoryDefinition, mainRepositoryDefinition.getOptions());
        // MainInteractor has the deepest chain: on a cold container it resolves MainRepository,
        // then UserInteractor with UserRepository, VersionUseCase, LoginValidator and
        // JwtTokenParser, then AppDatabase, touching appModule, animeModule, userModule,
        // versionModule and networkModule.
        CacheRepositoryFactory mainInteractorFactory = CacheRepositoryFactory.INSTANCE;
        Kind mainInteractorKind = Kind.Single;
        BeanDefinition mainInteractorDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MainInteractor.class));
        mainInteractorDefinition.setDefinition(mainInteractorFactory);
        mainInteractorDefinition.setKind(mainInteractorKind);
        mainInteractorDefinition.getOptions().setCreatedAtStart(false);
        mainInteractorDefinition.getOptions().setOverride(false);
        anime.declareDefinition(mainInteractorDefinition, mainInteractorDefinition.getOptions());
        animeModule = anime;
        Module user = new Module(false, false);
        // ApiService is built from the master-qualified Retrofit, unlike AuthApi and HistoryApi,
        // which use the slave one.
        SlaveServiceFactory apiServiceFactory = SlaveServiceFactory.INSTANCE;
        Kind apiServiceKind = Kind.Single;
        BeanDefinition apiServiceDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ApiService.class));
        apiServiceDefinition.setDefinition(apiServiceFactory);
        apiServiceDefinition.setKind(apiServiceKind);
        apiServiceDefinition.getOptions().setCreatedAtStart(false);
        apiServiceDefinition.getOptions().setOverride(false);
        user.declareDefinition(apiServiceDefinition, apiServiceDefinition.getOptions());
        // AuthApi comes from the slave-qualified Retrofit, the same client that backs HistoryApi.
        SlaveApiFactory authApiFactory = SlaveApiFactory.INSTANCE;
        Kind authApiKind = Kind.Single;
        BeanDefinition authApiDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AuthApi.class));
        authApiDefinition.setDefinition(authApiFactory);
        authApiDefinition.setKind(authApiKind);
        authApiDefinition.getOptions().setCreatedAtStart(false);
        authApiDefinition.getOptions().setOverride(false);
        user.declareDefinition(authApiDefinition, authApiDefinition.getOptions());
        // UserRepository needs ApiService and AuthApi from this module plus LocalStorage and
        // AnimeList from appModule, so creating it builds both Retrofit instances.
        ContentRepositoryFactory userRepositoryFactory = ContentRepositoryFactory.INSTANCE;
        Kind userRepositoryKind = Kind.Single;
        BeanDefinition userRepositoryDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UserRepository.class));
        userRepositoryDefinition.setDefinition(userRepositoryFactory);
        userRepositoryDefinition.setKind(userRepositoryKind);
        userRepositoryDefinition.getOptions().setCreatedAtStart(false);
        userRepositoryDefinition.getOptions().setOverride(false);
        user.declareDefinition(userRepositoryDefinition, userRepositoryDefinition.getOptions());
        // LoginValidator takes no dependencies; Single still gives one shared validator per
        // container.
        SettingsFactory loginValidatorFactory = SettingsFactory.INSTANCE;
        Kind loginValidatorKind = Kind.Single;
        BeanDefinition loginValidatorDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoginValidator.class));
        loginValidatorDefinition.setDefinition(loginValidatorFactory);
        loginValidatorDefinition.setKind(loginValidatorKind);
        loginValidatorDefinition.getOptions().setCreatedAtStart(false);
        loginValidatorDefinition.getOptions().setOverride(false);
        user.declareDefinition(loginValidatorDefinition, loginValidatorDefinition.getOptions());
        // A userModule loaded without versionModule and appModule loads fine and fails only when
        // UserInteractor is first requested.
        PresenterFactory userInteractorFactory = PresenterFactory.INSTANCE;
        Kind userInteractorKind = Kind.Single;
        BeanDefinition userInteractorDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UserInteractor.class));
        userInteractorDefinition.setDefinition(userInteractorFactory);
        userInteractorDefinition.setKind(userInteractorKind);
        userInteractorDefinition.getOptions().setCreatedAtStart(false);
        userInteractorDefinition.getOptions().setOverride(false);
        user.declareDefinition(userInteractorDefinition, userInteractorDefinition.getOptions());
        userModule = user;
        // All three version definitions are unqualified singletons like the ones above.
        Module version = new Module(false, false);
        AuthApiFactory versionApiFactory = AuthApiFactory.INSTANCE;
        Kind versionApiKind = Kind.Single;
        BeanDefinition versionApiDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(VersionApi.class));
        versionApiDefinition.setDefinition(versionApiFactory);
        versionApiDefinition.setKind(versionApiKind);
        versionApiDefinition.getOptions().setCreatedAtStart(false);
        versionApiDefinition.getOptions().setOverride(false);
        version.declareDefinition(versionApiDefinition, versionApiDefinition.getOptions());
        AuthRepositoryFactory versionRepositoryFactory = AuthRepositoryFactory.INSTANCE;
        Kind versionRepositoryKind = Kind.Single;
        BeanDefinition versionRepositoryDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(VersionRepository.class));
        versionRepositoryDefinition.setDefinition(versionRepositoryFactory);
        versionRepositoryDefinition.setKind(versionRepositoryKind);
        versionRepositoryDefinition.getOptions().setCreatedAtStart(false);
        versionRepositoryDefinition.getOptions().setOverride(false);
        version.declareDefinition(versionRepositoryDefinition, versionRepositoryDefinition.getOptions());
        // PresenterFactory reads this VersionUseCase when building UserInteractor.
        AuthUseCaseFactory versionUseCaseFactory = AuthUseCaseFactory.INSTANCE;
        Kind versionUseCaseKind = Kind.Single;
        BeanDefinition versionUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(VersionUseCase.class));
        versionUseCaseDefinition.setDefinition(versionUseCaseFactory);
        versionUseCaseDefinition.setKind(versionUseCaseKind);
        versionUseCaseDefinition.getOptions().setCreatedAtStart(false);
        versionUseCaseDefinition.getOptions().setOverride(false);
        version.declareDefinition(versionUseCaseDefinition, versionUseCaseDefinition.getOptions());
        versionModule = version;
        Module navigation = new Module(false, false);
        // One Cicerone per container; RouterFactory and NavigatorHolderFactory both read it, which
        // connects commands sent through the router to the navigator later set on the holder.
        CiceroneFactory ciceroneFactory = CiceroneFactory.INSTANCE;
        Kind ciceroneKind = Kind.Single;
        BeanDefinition ciceroneDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Cicerone.class));
        ciceroneDefinition.setDefinition(ciceroneFactory);
        ciceroneDefinition.setKind(ciceroneKind);
        ciceroneDefinition.getOptions().setCreatedAtStart(false);
        ciceroneDefinition.getOptions().setOverride(false);
        navigation.declareDefinition(ciceroneDefinition, ciceroneDefinition.getOptions());
        // The Router is taken from the Cicerone rather than constructed, so the Router and
        // NavigatorHolder singletons belong to the same Cicerone.
        RouterFactory routerFactory = RouterFactory.INSTANCE;
        Kind routerKind = Kind.Single;
        BeanDefinition routerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Router.class));
        routerDefinition.setDefinition(routerFactory);
        routerDefinition.setKind(routerKind);
        routerDefinition.getOptions().setCreatedAtStart(false);
        routerDefinition.getOptions().setOverride(false);
        navigation.declareDefinition(routerDefinition, routerDefinition.getOptions());
        // The holder is likewise read from the shared Cicerone.
        NavigatorHolderFactory navigatorHolderFactory = NavigatorHolderFactory.INSTANCE;
        Kind navigatorHolderKind = Kind.Single;
        BeanDefinition navigatorHolderDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NavigatorHolder.class));
        navigatorHolderDefinition.setDefinition(navigatorHolderFactory);
        navigatorHolderDefinition.setKind(navigatorHolderKind);
        navigatorHolderDefinition.getOptions().setCreatedAtStart(false);
        navigatorHolderDefinition.getOptions().setOverride(false);
        navigation.declareDefinition(navigatorHolderDefinition, navigatorHolderDefinition.getOptions());
        navigationModule = navigation;
        Module network = new Module(false, false);
        // Lookups in SlaveServiceFactory use the same getter, and Koin compares StringQualifier by
        // its string value.
        StringQualifier masterQualifier = ScopeHolder.instance.getMasterScope();
        // The master definition's factory is a NetworkModule instance; defaultInstance supplies
        // the master Retrofit and refreshInstance below supplies the slave one.
        NetworkModule masterClientFactory = NetworkModule.defaultInstance;
        Kind masterClientKind = Kind.Single;
        // Both Retrofit definitions share the Retrofit class, so the qualifier is what keeps them
        // distinct; without it the second declaration would clash with this one while override is
        // off.
        BeanDefinition masterClientDefinition = new BeanDefinition<>(masterQualifier, null, Reflection.getOrCreateKotlinClass(Retrofit.class));
        masterClientDefinition.setDefinition(masterClientFactory);
        masterClientDefinition.setKind(masterClientKind);
        masterClientDefinition.getOptions().setCreatedAtStart(false);
        masterClientDefinition.getOptions().setOverride(false);
        network.declareDefinition(masterClientDefinition, masterClientDefinition.getOptions());
        // MasterServiceFactory and SlaveApiFactory look up the Retrofit registered under this
        // qualifier.
        StringQualifier slaveQualifier = ScopeHolder.instance.getSlaveScope();
        NetworkModule slaveClientFactory = NetworkModule.refreshInstance;
        Kind slaveClientKind = Kind.Single;
        BeanDefinition slaveClientDefinition = new BeanDefinition<>(slaveQualifier, null, Reflection.getOrCreateKotlinClass(Retrofit.class));
        slaveClientDefinition.setDefinition(slaveClientFactory);
        slaveClientDefinition.setKind(slaveClientKind);
        slaveClientDefinition.getOptions().setCreatedAtStart(false);
        slaveClientDefinition.getOptions().setOverride(false);
        network.declareDefinition(slaveClientDefinition, slaveClientDefinition.getOptions());
        // networkModule has no unqualified Retrofit, so a get for Retrofit with a null qualifier
        // finds no definition here.
        networkModule = network;
    }

    // Client builder with 30 second timeouts.
    public static final OkHttpClient.Builder httpClientBuilder() {
        // A new builder on each call, so settings one caller adds do not leak into clients another
        // caller builds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp retries certain connection problems on its own before the error reaches the
        // caller.
        builder.retryOnConnectionFailure(true);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        // Returned unbuilt so callers can extend it before calling build().
        return builder;
    }
}
