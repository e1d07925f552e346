/*
 * Toggles an activity between fullscreen and normal display. The static setFullScreen forwards to
 * the shared Companion instance, and its setFullscreen works in two mirrored halves. Each half
 * first sets the window flags, then sets system UI visibility on the decor view according to the
 * platform level. API 18 and below only hide or show the navigation bar. API 19 and up use the
 * stable-layout immersive flag set together with a translucent navigation bar.
 */
package app.common;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.pelnodex.core.MainActivity;

/**
 * Switches the activity in and out of fullscreen mode.
 */
public final class FullscreenUtils {
    public static final Companion Companion = new Companion();

    /** Static form of {@link Companion#setFullscreen}, as the player (Kotlin) calls it. */
    public static void setFullScreen(Activity activity, boolean fullscreen) {
        Companion.setFullscreen(activity, fullscreen);
    }

    public static final class Companion {

        /**
         * On API 19 and up, leaving fullscreen casts the activity to MainActivity and calls
         * republishValue, so callers must then pass a MainActivity or the cast throws
         * ClassCastException.
         */
        public final void setFullscreen(Activity activity, boolean fullscreen) {
            if (fullscreen) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                Window window1 = activity.getWindow();
                if (window1 != null) {
                    window1.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                }
                if (Build.VERSION.SDK_INT <= 18) {
                    View v = activity.getWindow().getDecorView();
                    v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                } else if (Build.VERSION.SDK_INT >= 19) {
                    View decorView = activity.getWindow().getDecorView();
                    // Content is laid out as if the status and navigation bars were gone, and
                    // IMMERSIVE keeps the navigation bar hidden while the user interacts, until an
                    // edge swipe brings it back.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                }
            } else {
                Window window = activity.getWindow();
                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                Window window1 = activity.getWindow();
                if (window1 != null) {
                    window1.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                }
                if (Build.VERSION.SDK_INT <= 18) {
                    View v = activity.getWindow().getDecorView();
                    v.setSystemUiVisibility(View.VISIBLE);
                } else if (Build.VERSION.SDK_INT >= 19) {
                    View decorView = activity.getWindow().getDecorView();
                    // Keeps LAYOUT_STABLE and IMMERSIVE but drops the hide and layout-behind
                    // flags, so both bars return and content moves back inside them.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    ((MainActivity) activity).republishValue();
                }
            }
        }
    }
}
