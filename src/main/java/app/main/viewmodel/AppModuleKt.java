/*
 * Builds a Koin module once, at class load. It holds four single-instance definitions keyed by the
 * classes DownloadManager, AuthContract, ExtraHeaderSource and SimpleCache. Each definition is a
 * BeanDefinition whose factory is a shared INSTANCE object. options marks each one Kind.Single,
 * and each is declared with createdAtStart and override both false. getModule returns this same
 * module on every call.
 */
package app.main.viewmodel;

import android.app.DownloadManager;

import app.auth.contract.AuthContract;
import app.auth.impl.ExtraHeaderSource;

import kotlin.jvm.internal.Reflection;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class AppModuleKt {
    public static final Module module;

    public static final Module getModule() {
        return module;
    }

    static {
        // Filled in completely before it is assigned to module. Class initialization finishes
        // before any caller of getModule can read the field.
        Module appModule = new Module(false, false);

        DownloadManagerProvider downloadManagerDefinition = DownloadManagerProvider.INSTANCE;
        BeanDefinition downloadManagerBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DownloadManager.class));
        downloadManagerBean.setDefinition(downloadManagerDefinition);
        // With Kind.Single, the factory runs at most once per Koin container and the result is
        // reused. With createdAtStart false, it runs on the first request. With override false, a
        // second definition for DownloadManager is rejected.
        appModule.declareDefinition(downloadManagerBean, options(downloadManagerBean, Kind.Single, false, false));

        PlayerViewModelDefinition updateDefinition = PlayerViewModelDefinition.INSTANCE;
        // The type key decides what callers ask for, so this factory is looked up as AuthContract.
        BeanDefinition updateBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AuthContract.class));
        updateBean.setDefinition(updateDefinition);
        appModule.declareDefinition(updateBean, options(updateBean, Kind.Single, false, false));

        ProgressDefinition secondDefinition = ProgressDefinition.INSTANCE;
        // This factory is looked up as ExtraHeaderSource.
        BeanDefinition secondBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ExtraHeaderSource.class));
        secondBean.setDefinition(secondDefinition);
        appModule.declareDefinition(secondBean, options(secondBean, Kind.Single, false, false));

        CacheDefinition thirdDefinition = CacheDefinition.INSTANCE;
        // This factory is looked up as SimpleCache; Single keeps the cache to one instance per
        // container.
        BeanDefinition thirdBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SimpleCache.class));
        thirdBean.setDefinition(thirdDefinition);
        appModule.declareDefinition(thirdBean, options(thirdBean, Kind.Single, false, false));

        module = appModule;
    }

    // Sets the definition's kind and gives the options it is declared with (created at start,
    // override).
    private static Options options(BeanDefinition definition, Kind kind, boolean createdAtStart, boolean override) {
        // setKind changes the passed definition in place; the returned Options carry only the two
        // flags.
        definition.setKind(kind);
        return new Options(createdAtStart, override);
    }
}
