/*
 * Abstract Application base that installs MultiDex as soon as the base context is attached, then
 * in onCreate turns on vector drawables from resources and initialises ThreeTenABP.
 */
package app.base;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

abstract public class BaseApplication extends Application {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate();
        com.jakewharton.threetenabp.AndroidThreeTen.init(this);
    }
}
