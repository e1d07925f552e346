/*
 * Starts the application: a default uncaught exception handler is installed with a fixed storage
 * path, base setup runs, then Koin starts with four modules.
 */
package app.pelnodex;

import app.main.viewmodel.AppModuleKt;
import app.di.DiModule;
import app.pelnodex.di.data.DataModuleKt;
import app.pelnodex.di.domain.DomainModuleKt;

import app.base.BaseApplication;
import app.di2.KoinStarter;

import unnamed.CustomizedExceptionHandler;

public final class App extends BaseApplication {
    @Override
    public void onCreate() {

        // Set before super.onCreate, so an exception thrown during base setup on this thread
        // already reaches it.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("/storage/emulated/0/"));

        super.onCreate();

        KoinStarter.INSTANCE.start(
                this,
                AppModuleKt.getModule(),
                DiModule.getContainer(),
                DomainModuleKt.getModule(),
                DataModuleKt.getModule()
        );


    }
}
