/*
 * Runs a screen built from a drawer layout that holds a video player view, a navigation menu and a
 * fragment container driven by a Cicerone router. Menu taps push screens through the router, and
 * the navigator is attached to the router's command buffer from onResumeFragments until onPause,
 * so commands issued while paused queue up and are replayed on return. The view model, router and
 * navigator holder are resolved lazily on first use. Back presses pass in order through the
 * player, the current fragment and a two-press exit guard before the router exits.
 */
package app.pelnodex.core;

import app.databinding2.PlayerDrawerBinding;
import app.navigation.screens.ChatScreen;
import app.navigation.screens.BookmarksScreen;
import app.navigation.screens.DownloadsScreen;
import app.navigation.screens.FeedScreen;
import app.navigation.screens.WeeklyScheduleScreen;

import app.auth.wrapper.LoggingSupportNavigator;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import androidx.databinding.DataBindingUtil;
import app.pelnodex.R;
import app.pelnodex.features.main.ui.player.PelnoDexPlayer;
import app.main.viewmodel.MainViewModel;
import app.main.viewmodel.OnBackPressedHandler;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlin.LazyKt;

import kotlin.Lazy;
import h.o.c.g;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ru.terrakok.cicerone.CommandBuffer;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.commands.Command;

import java.util.HashMap;

public final class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Property references in fixed slots: 0 catcher, 1 navigatorHolder, 2 router, 3 vm. The
     * getters below read their slot next to the matching Lazy, so the slot order must stay in step
     * with those reads.
     */
    public static final KProperty[] delegates;

    static {
        PropertyReference1Impl catcherProperty2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "catcher", "getCatcher()Lapp/auth/contract/AuthContract;");
        Reflection.property1(catcherProperty2);
        KProperty[] properties = new KProperty[4];
        properties[0] = catcherProperty2;
        PropertyReference1Impl navigatorHolderProperty2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "navigatorHolder", "getNavigatorHolder()Lru/terrakok/cicerone/NavigatorHolder;");
        Reflection.property1(navigatorHolderProperty2);
        properties[1] = navigatorHolderProperty2;
        PropertyReference1Impl routerProperty2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "router", "getRouter()Lru/terrakok/cicerone/Router;");
        Reflection.property1(routerProperty2);
        properties[2] = routerProperty2;
        PropertyReference1Impl vmProperty2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "vm", "getVm()Lapp/main/viewmodel/MainViewModel;");
        Reflection.property1(vmProperty2);
        properties[3] = vmProperty2;
        delegates = properties;
    }

    /**
     * Cancelled in onDestroy only when non-null; no code in this class assigns it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Resolved on the first getViewModel call, with no qualifier and no parameters, and then
     * reused for the life of this activity instance.
     */
    public final Lazy viewModel = LazyKt.lazy(new MainActivity$d(this, null, null));
    /**
     * Fragment container id shared by the navigator and the back-press lookup; both must name the
     * same container, or back presses would not reach the shown fragment's handler.
     */
    public final int containerId = 2131296436;
    public final LoggingSupportNavigator navigator;
    public final Lazy navigatorHolder;
    public final Lazy router;
    /**
     * True during the short window after a first back press at the root of the stack; a second
     * press inside that window exits.
     */
    public boolean backPressedOnce;
    public final Runnable resetBackPressed;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the activity.
     */
    public final Handler handler;
    public PlayerDrawerBinding binding;

    public MainActivity() {
        // The catcher is created lazily here but never read afterwards.
        LazyKt.lazy(new AuthContractLookup(this, null, null));
        // Replaces fragments inside containerId; it is attached to and detached from the command
        // buffer in onResumeFragments and onPause.
        this.navigator = new LoggingSupportNavigator(this, containerId);
        this.navigatorHolder = LazyKt.lazy(new NavigatorHolderLookup(this, null, null));
        this.router = LazyKt.lazy(new RouterLookup(this, null, null));
        // Posted with a 2000 ms delay by onBackPressed to close the exit window.
        this.resetBackPressed = new Runnable() {
            @Override
            public final void run() {
                backPressedOnce = false;
            }
        };
        this.handler = new Handler();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // A null item is rejected before any navigation: the call naming the parameter is followed
        // by throw null, so the method ends in an exception either way.
        if (item == null) {
            g.a("item");
            throw null;
        } else {
            // Each known menu id opens its own screen through the router, and the drawer is closed
            // afterwards whichever branch ran.
            if (item.getItemId() == 2131296488) {
                getRouter().navigateTo(new FeedScreen());
            } else if (item.getItemId() == 2131296490) {
                getRouter().navigateTo(new ChatScreen());
            } else if (item.getItemId() == 2131296489) {
                getRouter().navigateTo(new WeeklyScheduleScreen());
            } else if (item.getItemId() == 2131296486) {
                getRouter().navigateTo(new DownloadsScreen());
            } else {
                // Any id not matched above falls back to the bookmarks screen.
                getRouter().navigateTo(new BookmarksScreen());
            }

            ((DrawerLayout) findCachedView(R.id.drawerLayout)).closeDrawers();

            // Returning false tells NavigationView not to mark the tapped item as selected.
            return false;
        }
    }

    /**
     * Id-to-view cache, created on first use by findCachedView.
     */
    public HashMap viewCache;

    /**
     * Looks a view up by id once and serves later calls from the cache. Keys are boxed ids; a null
     * result is stored too, but since get returns null for it, the next call runs findViewById
     * again.
     */
    public View findCachedView(int index) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View v = (View) viewCache.get(index);
        if (v == null) {
            v = this.findViewById(index);
            this.viewCache.put(index, v);
        }

        return v;
    }

    /**
     * Static accessor that goes through getViewModel, so it also triggers the lazy resolution.
     */
    public static final MainViewModel viewModelOf(MainActivity activity) {
        return activity.getViewModel();
    }

    /**
     * Uses LiveData setValue, so it must be called on the main thread; observers receive the new
     * position at once.
     */
    public final void publishPage(int position) {
        getViewModel().getPlayerState().setValue(Integer.valueOf(position));
    }

    // Attaches the navigator and replays the commands queued while it was detached.
    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        Lazy lazy = this.navigatorHolder;
        KProperty property = delegates[1];
        LoggingSupportNavigator currentNavigator = this.navigator;
        CommandBuffer commandBuffer = (CommandBuffer) lazy.getValue();
        commandBuffer.navigator = currentNavigator;
        // Drains queued command batches in arrival order into the navigator just attached. A batch
        // is put back at the tail only if the buffer's navigator turns null between the check and
        // the apply.
        while (!commandBuffer.pendingCommands.isEmpty() && currentNavigator != null) {
            Command[] commands = commandBuffer.pendingCommands.poll();
            Navigator attached = commandBuffer.navigator;
            if (attached != null) {
                attached.applyCommands(commands);
                continue;
            }
            commandBuffer.pendingCommands.add(commands);
        }
    }

    @Override
    public void onBackPressed() {

        // A fullscreen player consumes the press by dropping to mini mode; only otherwise do the
        // fragment and the exit guard see it.
        if (((PelnoDexPlayer) findCachedView(R.id.playerVost)).isFullscreen()) {
            ((PelnoDexPlayer) findCachedView(R.id.playerVost)).enterMiniMode();
            return;
        }

        Fragment fragment = this.getSupportFragmentManager().findFragmentById(this.containerId);
        boolean handled;
        // The fragment in containerId gets the press when it implements OnBackPressedHandler; a
        // true return ends handling here.
        if (fragment != null && fragment instanceof OnBackPressedHandler && ((OnBackPressedHandler) fragment).onBackPressed()) {
            handled = true;
        } else {
            handled = false;
        }

        if (handled) return;

        if (!backPressedOnce) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            g.a(fragmentManager, "supportFragmentManager");
            // The two-press guard applies only when the fragment back stack is empty. Example: the
            // first press at the root sets the flag, shows a toast and schedules the reset after
            // 2000 ms; a second press within those 2 s skips this block and exits, while a press
            // after the reset starts over.
            if (fragmentManager.getBackStackEntryCount() <= 0) {
                backPressedOnce = true;
                Toast toast = Toast.makeText(this, "Пожалуйста, нажмите кнопку выхода еще раз, чтобы выйти", Toast.LENGTH_SHORT);
                toast.show();
                handler.postDelayed(resetBackPressed, 2000L);
                return;
            }
        }
        // Reached when the back stack has entries or the guard is already armed; the router leaves
        // the current screen.
        getRouter().exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The device's push token goes to the server; where no token can be issued, nothing is sent.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(result -> getViewModel().attachFCM(result.getToken()));

        // Inflates the layout, then binds its root view, the first child of the content frame, to
        // get the generated binding; the cast to PlayerDrawerBinding holds only while
        // activity_main produces that class.
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        this.setContentView(R.layout.activity_main);
        View content = this.getWindow().getDecorView().findViewById(android.R.id.content);
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(((ViewGroup) content).getChildAt(0), bindingComponent);
        g.a(viewDataBinding, "DataBindingUtil.setConte…, R.layout.activity_main)");
        this.binding = (PlayerDrawerBinding) viewDataBinding;
        PlayerDrawerBinding ownerBinding = this.binding;
        if (ownerBinding == null) {
            g.b("binding");
            throw null;
        } else {
            // With a lifecycle owner set, LiveData bound in the layout updates views while this
            // activity is active.
            ownerBinding.setLifecycleOwner(this);
            PlayerDrawerBinding modelBinding = this.binding;
            if (modelBinding == null) {
                g.b("binding");
                throw null;
            } else {
                // The view model reaches the binding before the player view is handed to
                // setupPlayer.
                modelBinding.setViewModel(this.getViewModel());
                MainViewModel vm = this.getViewModel();
                PelnoDexPlayer playerVost = (PelnoDexPlayer) this.findCachedView(R.id.playerVost);
                g.a(playerVost, "playerVost");
                vm.setupPlayer(playerVost);

                ((NavigationView) this.findCachedView(R.id.navView)).setNavigationItemSelectedListener(this);


                MainViewModel vm2 = this.getViewModel();
                // Shows a long toast each time the update flag turns true; false values are
                // ignored.
                vm2.getUpdateAvailable().observe(this, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        Boolean available = (Boolean) value;
                        g.a(available, "it");
                        if (available) {
                            Toast.makeText(MainActivity.this, "Доступна новая версия", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {

        ((PelnoDexPlayer) findCachedView(R.id.playerVost)).release();


        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only forwards to the superclass; the activity's stored intent is not replaced here.
        super.onNewIntent(intent);
    }

    // Detaches the navigator while the activity is paused.
    @Override
    public void onPause() {
        Lazy lazy = this.navigatorHolder;
        KProperty property = delegates[1];
        ((CommandBuffer) lazy.getValue()).navigator = null;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        ((PelnoDexPlayer) findCachedView(R.id.playerVost)).restoreFullscreen();
    }

    public final void republishValue() {
        // Sets the current player state back onto itself; LiveData's setValue dispatches even an
        // unchanged value, so observers run again.
        getViewModel().getPlayerState().setValue(getViewModel().getPlayerState().getValue());
    }

    /**
     * Resolves the router on the first call; menu navigation and back handling both go through it.
     */
    public final Router getRouter() {
        Lazy lazy = this.router;
        KProperty property = delegates[2];
        return (Router) lazy.getValue();
    }

    public final MainViewModel getViewModel() {
        Lazy lazy = this.viewModel;
        KProperty property = delegates[3];
        return (MainViewModel) lazy.getValue();
    }

    /**
     * Opens the start drawer only when it is closed; when it is already open, the call does
     * nothing.
     */
    public final void toggleDrawer() {
        if (!((DrawerLayout) this.findCachedView(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START)) {
            ((DrawerLayout) this.findCachedView(R.id.drawerLayout)).openDrawer(GravityCompat.START);
        }
    }
}
