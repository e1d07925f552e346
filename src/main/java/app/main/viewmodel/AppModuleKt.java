package app.main.viewmodel;

import android.app.DownloadManager;

import app.auth.contract.AuthContract;
import app.auth.impl.ExtraHeaderSource;

import h.k_2;
import h.o.c.m_2;

/**
 * Holds the app's dependency module, built once in the static initializer.
 */
public final class AppModuleKt {
    public static final k.a.b.i.a_2 module;

    public static final k.a.b.i.a_2 getModule() {
        return module;
    }

    static {
        // Every entry below has the same shape: a key class, the definition object that builds the
        // value, and the Single kind.
        k.a.b.i.a_2 appModule = new k.a.b.i.a_2(false, false);

        DownloadManagerDefinition downloadManagerDefinition = DownloadManagerDefinition.INSTANCE;
        k.a.b.e.c downloadManagerKind = k.a.b.e.c.Single;
        k.a.b.e.b downloadManagerBean = new k.a.b.e.b<>(null, null, m_2.a(DownloadManager.class));
        downloadManagerBean.c = downloadManagerDefinition;
        appModule.a(downloadManagerBean, f.a.a.a.a_2.a(downloadManagerBean, downloadManagerKind, false, false));

        PlayerViewModelDefinition updateDefinition = PlayerViewModelDefinition.INSTANCE;
        k.a.b.e.c updateKind = k.a.b.e.c.Single;
        // Keyed by AuthContract, so resolving AuthContract runs PlayerViewModelDefinition and
        // yields its UpdateRepository.
        k.a.b.e.b updateBean = new k.a.b.e.b<>(null, null, m_2.a(AuthContract.class));
        updateBean.c = updateDefinition;
        appModule.a(updateBean, f.a.a.a.a_2.a(updateBean, updateKind, false, false));

        ProgressDefinition secondDefinition = ProgressDefinition.INSTANCE;
        k.a.b.e.c secondKind = k.a.b.e.c.Single;
        // Keyed by ExtraHeaderSource, so resolving it yields the HeaderInterceptor from
        // ProgressDefinition.
        k.a.b.e.b secondBean = new k.a.b.e.b<>(null, null, m_2.a(ExtraHeaderSource.class));
        secondBean.c = secondDefinition;
        appModule.a(secondBean, f.a.a.a.a_2.a(secondBean, secondKind, false, false));

        CacheDefinition thirdDefinition = CacheDefinition.INSTANCE;
        k.a.b.e.c thirdKind = k.a.b.e.c.Single;
        k.a.b.e.b thirdBeanDefinition = new k.a.b.e.b<>(null, null, m_2.a(f.e.b.a.h1.f0.m_2.class));
        thirdBeanDefinition.c = thirdDefinition;
        appModule.a(thirdBeanDefinition, f.a.a.a.a_2.a(thirdBeanDefinition, thirdKind, false, false));

        k_2 unit = k_2.a;
        // Assigned only after all four registrations, and class initialization finishes before
        // getModule can return it.
        module = appModule;
    }
}
