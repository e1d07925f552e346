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
import client.ServiceClientFactory;
import f.e.b.a.s0;

import java.util.concurrent.TimeUnit;

import m.d0;
import n.a.a.Cicerone;
import n.a.a.Router;
import obralin.com.ua.core.extensions.db.AppDatabase;

/**
 * The factories cross module lines. MainInteractor, UserInteractor and the service APIs resolve
 * only when appModule, animeModule, userModule, versionModule and networkModule are loaded
 * together. navigationModule depends only on its own definitions.
 */
public final class AppModules {
    public static final k.a.b.i.a_2 appModule;
    public static final k.a.b.i.a_2 animeModule;
    public static final k.a.b.i.a_2 userModule;
    public static final k.a.b.i.a_2 versionModule;
    public static final k.a.b.i.a_2 navigationModule;
    public static final k.a.b.i.a_2 networkModule;

    // Each module registers its factories as single-instance definitions.
    static {
        // Both module constructor flags are false here, as in every module below.
        k.a.b.i.a_2 core = new k.a.b.i.a_2(false, false);
        LocalStorageFactory localStorageFactory = LocalStorageFactory.INSTANCE;
        k.a.b.e.c localStorageKind = k.a.b.e.c.Single;
        // The first argument is the qualifier, left null. The two d0 definitions in networkModule
        // are the only ones that set it.
        k.a.b.e.b localStorageDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(LocalStorage.class));
        // Each definition gets its factory and kind, then the module's c and d values, before it
        // is added to the module's list. Every definition below repeats these steps in the same
        // order.
        localStorageDefinition.c = localStorageFactory;
        localStorageDefinition.a(localStorageKind);
        localStorageDefinition.d.a = core.c;
        localStorageDefinition.d.b = core.d;
        core.a.add(localStorageDefinition);
        AnimeListFactory animeListFactory = AnimeListFactory.INSTANCE;
        k.a.b.e.c animeListKind = k.a.b.e.c.Single;
        k.a.b.e.b animeListDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(AnimeList.class));
        animeListDefinition.c = animeListFactory;
        animeListDefinition.a(animeListKind);
        animeListDefinition.d.a = core.c;
        animeListDefinition.d.b = core.d;
        core.a.add(animeListDefinition);
        TokenParserFactory tokenParserFactory = TokenParserFactory.INSTANCE;
        k.a.b.e.c tokenParserKind = k.a.b.e.c.Single;
        // Registered under a.a.h.c. PresenterFactory looks it up by that type for UserInteractor.
        k.a.b.e.b tokenParserDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(a.a.h.c.class));
        tokenParserDefinition.c = tokenParserFactory;
        tokenParserDefinition.a(tokenParserKind);
        tokenParserDefinition.d.a = core.c;
        tokenParserDefinition.d.b = core.d;
        core.a.add(tokenParserDefinition);
        GsonFactory gsonFactory = GsonFactory.INSTANCE;
        k.a.b.e.c gsonKind = k.a.b.e.c.Single;
        k.a.b.e.b gsonDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(f.e.d.j_2.class));
        gsonDefinition.c = gsonFactory;
        gsonDefinition.a(gsonKind);
        gsonDefinition.d.a = core.c;
        gsonDefinition.d.b = core.d;
        core.a.add(gsonDefinition);
        PlayerFactory playerFactory = PlayerFactory.INSTANCE;
        k.a.b.e.c playerKind = k.a.b.e.c.Single;
        k.a.b.e.b playerDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(s0.class));
        playerDefinition.c = playerFactory;
        playerDefinition.a(playerKind);
        playerDefinition.d.a = core.c;
        playerDefinition.d.b = core.d;
        core.a.add(playerDefinition);
        AuthSessionFactory authSessionFactory = AuthSessionFactory.INSTANCE;
        k.a.b.e.c authSessionKind = k.a.b.e.c.Single;
        k.a.b.e.b authSessionDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(AuthSession.class));
        authSessionDefinition.c = authSessionFactory;
        authSessionDefinition.a(authSessionKind);
        authSessionDefinition.d.a = core.c;
        authSessionDefinition.d.b = core.d;
        core.a.add(authSessionDefinition);
        DatabaseFactory databaseFactory = DatabaseFactory.INSTANCE;
        k.a.b.e.c databaseKind = k.a.b.e.c.Single;
        // AppDatabase is shared: MainRepository and MainInteractor both receive this single.
        k.a.b.e.b databaseDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(AppDatabase.class));
        databaseDefinition.c = databaseFactory;
        databaseDefinition.a(databaseKind);
        databaseDefinition.d.a = core.c;
        databaseDefinition.d.b = core.d;
        core.a.add(databaseDefinition);
        appModule = core;
        // animeModule needs LocalStorage, AnimeList and AppDatabase from appModule, plus
        // UserInteractor from userModule.
        k.a.b.i.a_2 anime = new k.a.b.i.a_2(false, false);
        AnimeApiFactory animeApiFactory = AnimeApiFactory.INSTANCE;
        k.a.b.e.c animeApiKind = k.a.b.e.c.Single;
        k.a.b.e.b animeApiDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(AnimeApi.class));
        animeApiDefinition.c = animeApiFactory;
        animeApiDefinition.a(animeApiKind);
        animeApiDefinition.d.a = anime.c;
        animeApiDefinition.d.b = anime.d;
        anime.a.add(animeApiDefinition);
        // HistoryApi is registered with MasterServiceFactory, which reads the slave-qualified
        // client.
        MasterServiceFactory historyApiFactory = MasterServiceFactory.INSTANCE;
        k.a.b.e.c historyApiKind = k.a.b.e.c.Single;
        k.a.b.e.b historyApiDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(HistoryApi.class));
        historyApiDefinition.c = historyApiFactory;
        historyApiDefinition.a(historyApiKind);
        historyApiDefinition.d.a = anime.c;
        historyApiDefinition.d.b = anime.d;
        anime.a.add(historyApiDefinition);
        // MainRepository is built by DataRepositoryFactory and MainInteractor by
        // CacheRepositoryFactory. The local names follow the registered types, not the factory
        // class names.
        DataRepositoryFactory mainRepositoryFactory = DataRepositoryFactory.INSTANCE;
        k.a.b.e.c mainRepositoryKind = k.a.b.e.c.Single;
        k.a.b.e.b mainRepositoryDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(MainRepository.class));
        mainRepositoryDefinition.c = mainRepositoryFactory;
        mainRepositoryDefinition.a(mainRepositoryKind);
        mainRepositoryDefinition.d.a = anime.c;
        mainRepositoryDefinition.d.b = anime.d;
        anime.a.add(mainRepositoryDefinition);
        CacheRepositoryFactory mainInteractorFactory = CacheRepositoryFactory.INSTANCE;
        k.a.b.e.c mainInteractorKind = k.a.b.e.c.Single;
        k.a.b.e.b mainInteractorDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(MainInteractor.class));
        mainInteractorDefinition.c = mainInteractorFactory;
        mainInteractorDefinition.a(mainInteractorKind);
        mainInteractorDefinition.d.a = anime.c;
        mainInteractorDefinition.d.b = anime.d;
        anime.a.add(mainInteractorDefinition);
        animeModule = anime;
        // In userModule, ApiService is built on the master client and AuthApi on the slave client.
        k.a.b.i.a_2 user = new k.a.b.i.a_2(false, false);
        SlaveServiceFactory apiServiceFactory = SlaveServiceFactory.INSTANCE;
        k.a.b.e.c apiServiceKind = k.a.b.e.c.Single;
        k.a.b.e.b apiServiceDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(ApiService.class));
        apiServiceDefinition.c = apiServiceFactory;
        apiServiceDefinition.a(apiServiceKind);
        apiServiceDefinition.d.a = user.c;
        apiServiceDefinition.d.b = user.d;
        user.a.add(apiServiceDefinition);
        SlaveApiFactory authApiFactory = SlaveApiFactory.INSTANCE;
        k.a.b.e.c authApiKind = k.a.b.e.c.Single;
        k.a.b.e.b authApiDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(AuthApi.class));
        authApiDefinition.c = authApiFactory;
        authApiDefinition.a(authApiKind);
        authApiDefinition.d.a = user.c;
        authApiDefinition.d.b = user.d;
        user.a.add(authApiDefinition);
        ContentRepositoryFactory userRepositoryFactory = ContentRepositoryFactory.INSTANCE;
        k.a.b.e.c userRepositoryKind = k.a.b.e.c.Single;
        k.a.b.e.b userRepositoryDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(UserRepository.class));
        userRepositoryDefinition.c = userRepositoryFactory;
        userRepositoryDefinition.a(userRepositoryKind);
        userRepositoryDefinition.d.a = user.c;
        userRepositoryDefinition.d.b = user.d;
        user.a.add(userRepositoryDefinition);
        SettingsFactory loginValidatorFactory = SettingsFactory.INSTANCE;
        k.a.b.e.c loginValidatorKind = k.a.b.e.c.Single;
        k.a.b.e.b loginValidatorDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(LoginValidator.class));
        loginValidatorDefinition.c = loginValidatorFactory;
        loginValidatorDefinition.a(loginValidatorKind);
        loginValidatorDefinition.d.a = user.c;
        loginValidatorDefinition.d.b = user.d;
        user.a.add(loginValidatorDefinition);
        // UserInteractor also needs VersionUseCase, so versionModule has to be loaded alongside
        // this module.
        PresenterFactory userInteractorFactory = PresenterFactory.INSTANCE;
        k.a.b.e.c userInteractorKind = k.a.b.e.c.Single;
        k.a.b.e.b userInteractorDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(UserInteractor.class));
        userInteractorDefinition.c = userInteractorFactory;
        userInteractorDefinition.a(userInteractorKind);
        userInteractorDefinition.d.a = user.c;
        userInteractorDefinition.d.b = user.d;
        user.a.add(userInteractorDefinition);
        userModule = user;
        // VersionUseCase from this module feeds UserInteractor in userModule.
        k.a.b.i.a_2 version = new k.a.b.i.a_2(false, false);
        VersionApiFactory versionApiFactory = VersionApiFactory.INSTANCE;
        k.a.b.e.c versionApiKind = k.a.b.e.c.Single;
        k.a.b.e.b versionApiDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(VersionApi.class));
        versionApiDefinition.c = versionApiFactory;
        versionApiDefinition.a(versionApiKind);
        versionApiDefinition.d.a = version.c;
        versionApiDefinition.d.b = version.d;
        version.a.add(versionApiDefinition);
        VersionRepositoryFactory versionRepositoryFactory = VersionRepositoryFactory.INSTANCE;
        k.a.b.e.c versionRepositoryKind = k.a.b.e.c.Single;
        k.a.b.e.b versionRepositoryDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(VersionRepository.class));
        versionRepositoryDefinition.c = versionRepositoryFactory;
        versionRepositoryDefinition.a(versionRepositoryKind);
        versionRepositoryDefinition.d.a = version.c;
        versionRepositoryDefinition.d.b = version.d;
        version.a.add(versionRepositoryDefinition);
        VersionUseCaseFactory versionUseCaseFactory = VersionUseCaseFactory.INSTANCE;
        k.a.b.e.c versionUseCaseKind = k.a.b.e.c.Single;
        k.a.b.e.b versionUseCaseDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(VersionUseCase.class));
        versionUseCaseDefinition.c = versionUseCaseFactory;
        versionUseCaseDefinition.a(versionUseCaseKind);
        versionUseCaseDefinition.d.a = version.c;
        versionUseCaseDefinition.d.b = version.d;
        version.a.add(versionUseCaseDefinition);
        versionModule = version;
        // Router and the n.a.a.e_2 entry are both read out of the Cicerone single, so they come
        // from one Cicerone object.
        k.a.b.i.a_2 navigation = new k.a.b.i.a_2(false, false);
        CiceroneFactory ciceroneFactory = CiceroneFactory.INSTANCE;
        k.a.b.e.c ciceroneKind = k.a.b.e.c.Single;
        k.a.b.e.b ciceroneDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(Cicerone.class));
        ciceroneDefinition.c = ciceroneFactory;
        ciceroneDefinition.a(ciceroneKind);
        ciceroneDefinition.d.a = navigation.c;
        ciceroneDefinition.d.b = navigation.d;
        navigation.a.add(ciceroneDefinition);
        // This only stores the factory. The Cicerone lookup runs when Router is requested, not
        // during this static block.
        RouterFactory routerFactory = RouterFactory.INSTANCE;
        k.a.b.e.c routerKind = k.a.b.e.c.Single;
        k.a.b.e.b routerDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(Router.class));
        routerDefinition.c = routerFactory;
        routerDefinition.a(routerKind);
        routerDefinition.d.a = navigation.c;
        routerDefinition.d.b = navigation.d;
        navigation.a.add(routerDefinition);
        NavigatorHolderFactory navigatorHolderFactory = NavigatorHolderFactory.INSTANCE;
        k.a.b.e.c navigatorHolderKind = k.a.b.e.c.Single;
        k.a.b.e.b navigatorHolderDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(n.a.a.e_2.class));
        navigatorHolderDefinition.c = navigatorHolderFactory;
        navigatorHolderDefinition.a(navigatorHolderKind);
        navigatorHolderDefinition.d.a = navigation.c;
        navigatorHolderDefinition.d.b = navigation.d;
        navigation.a.add(navigatorHolderDefinition);
        navigationModule = navigation;
        // The two d0 definitions share a type and differ only in qualifier. Every d0 lookup in the
        // factories passes a ScopeHolder qualifier to pick one.
        k.a.b.i.a_2 network = new k.a.b.i.a_2(false, false);
        // Master qualifier paired with ServiceClientFactory.MASTER. SlaveServiceFactory builds
        // ApiService on this client.
        k.a.b.k.b masterQualifier = ScopeHolder.instance.getMasterScope();
        ServiceClientFactory masterClientFactory = ServiceClientFactory.MASTER;
        k.a.b.e.c masterClientKind = k.a.b.e.c.Single;
        k.a.b.e.b masterClientDefinition = new k.a.b.e.b<>(masterQualifier, null, h.o.c.m_2.a(d0.class));
        masterClientDefinition.c = masterClientFactory;
        masterClientDefinition.a(masterClientKind);
        masterClientDefinition.d.a = network.c;
        masterClientDefinition.d.b = network.d;
        network.a.add(masterClientDefinition);
        // Slave qualifier paired with ServiceClientFactory.SLAVE. HistoryApi and AuthApi are built
        // on this client.
        k.a.b.k.b slaveQualifier = ScopeHolder.instance.getSlaveScope();
        ServiceClientFactory slaveClientFactory = ServiceClientFactory.SLAVE;
        k.a.b.e.c slaveClientKind = k.a.b.e.c.Single;
        k.a.b.e.b slaveClientDefinition = new k.a.b.e.b<>(slaveQualifier, null, h.o.c.m_2.a(d0.class));
        slaveClientDefinition.c = slaveClientFactory;
        slaveClientDefinition.a(slaveClientKind);
        slaveClientDefinition.d.a = network.c;
        slaveClientDefinition.d.b = network.d;
        network.a.add(slaveClientDefinition);
        networkModule = network;
    }

    // Client builder with 30 second timeouts.
    public static final i.y.b httpClientBuilder() {
        // Returns a new builder on every call, so one caller's changes do not reach another's.
        i.y.b builder = new i.y.b();
        builder.w = true;
        // The same 30-second value goes into three separate fields. Changing one timeout means
        // editing the matching field only.
        builder.z = i.l0.c.a("timeout", 30L, TimeUnit.SECONDS);
        builder.y_2 = i.l0.c.a("timeout", 30L, TimeUnit.SECONDS);
        builder.A = i.l0.c.a("timeout", 30L, TimeUnit.SECONDS);
        return builder;
    }
}
