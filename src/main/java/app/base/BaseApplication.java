package app.base;

import android.app.Application;
import android.content.Context;

import e.b.a.n_2;

/**
 * Order matters: e.s.a_2.b needs the base context attached by super, and n_2.a runs before
 * super.onCreate.
 */
abstract public class BaseApplication extends Application {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs after super, so this application already has its base context.
        e.s.a_2.b(this);
    }

    @Override
    public void onCreate() {
        n_2.a(true);
        super.onCreate();
        f.f.a.a_2.a(this);
    }
}
