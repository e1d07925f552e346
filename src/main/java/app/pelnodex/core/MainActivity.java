package app.pelnodex.core;

import app.databinding2.PlayerDrawerBinding;
import app.navigation.screens.ChatScreen;
import app.navigation.screens.FavoritesScreen;
import app.navigation.screens.GenresScreen;
import app.navigation.screens.ProfileScreen;
import app.navigation.screens.ScheduleScreen;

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

import app.pelnodex.R;
import app.pelnodex.features.main.ui.player.PelnoDexPlayer;

import com.google.android.material.navigation.NavigationView;

import e.b.a.l_2;
import e.l.e_2;
import e.m.a.h_2;
import e.p.r;
import e.z.x;

import h.c;
import h.o.c.g;
import h.o.c.j_2;
import h.o.c.m_2;
import h.q.f_2;

import java.util.HashMap;

/**
 * Hosts the drawer, the player view and the fragment container, and routes drawer selections and
 * back presses through the router.
 */
public final class MainActivity extends l_2 implements NavigationView.b {
    public static final f_2[] delegates;

    static {
        // Array order matters: the getters read index 1 for navigatorHolder, 2 for router and 3
        // for vm.
        j_2 catcherProperty2 = new j_2(m_2.a(MainActivity.class), "catcher", "getCatcher()Lapp/pelnodex/extensions/error/MobileCatcher;");
        m_2.a.a(catcherProperty2);
        f_2[] properties = new f_2[4];
        properties[0] = catcherProperty2;
        j_2 navigatorHolderProperty2 = new j_2(m_2.a(MainActivity.class), "navigatorHolder", "getNavigatorHolder()Lru/terrakok/cicerone/NavigatorHolder;");
        m_2.a.a(navigatorHolderProperty2);
        properties[1] = navigatorHolderProperty2;
        j_2 routerProperty2 = new j_2(m_2.a(MainActivity.class), "router", "getRouter()Lru/terrakok/cicerone/Router;");
        m_2.a.a(routerProperty2);
        properties[2] = routerProperty2;
        j_2 vmProperty2 = new j_2(m_2.a(MainActivity.class), "vm", "getVm()Lapp/pelnodex/core/MainViewModel;");
        m_2.a.a(vmProperty2);
        properties[3] = vmProperty2;
        delegates = properties;
    }

    public CountDownTimer countDownTimer;
    public final c viewModel = x.a(new MainActivity$d(this, null, null));
    /**
     * The navigator and the back-press fragment lookup must use this same container id.
     */
    public final int containerId = 2131296436;
    public final LoggingSupportNavigator navigator;
    public final c navigatorHolder;
    public final c router;
    /**
     * Set by a back press on an empty back stack and cleared 2000 ms later by resetBackPressed.
     */
    public boolean backPressedOnce;
    public final Runnable resetBackPressed;
    public final Handler handler;
    public PlayerDrawerBinding binding;

    public MainActivity() {
        // The catcher is created lazily here but never read afterwards.
        x.a(new MainActivity$a(this, null, null));
        this.navigator = new LoggingSupportNavigator(this, containerId);
        this.navigatorHolder = x.a(new MainActivity$b(this, null, null));
        this.router = x.a(new MainActivity$c(this, null, null));
        this.resetBackPressed = new Runnable() {
            @Override
            public final void run() {
                backPressedOnce = false;
            }
        };
        this.handler = new Handler();
    }

    @Override
    public boolean a(MenuItem item) {
        // A null item throws before any routing happens.
        if (item == null) {
            g.a("item");
            throw null;
        } else {
            if (item.getItemId() == 2131296488) {
                getRouter().a(new ScheduleScreen());
            } else if (item.getItemId() == 2131296490) {
                getRouter().a(new ChatScreen());
            } else if (item.getItemId() == 2131296489) {
                getRouter().a(new ProfileScreen());
            } else if (item.getItemId() == 2131296486) {
                getRouter().a(new FavoritesScreen());
            } else {
                // Any id not matched above falls back to the genres screen.
                getRouter().a(new GenresScreen());
            }

            ((DrawerLayout) findCachedView(R.id.drawerLayout)).b();

            // Returning false tells NavigationView not to mark the tapped item as selected.
            return false;
        }
    }

    public HashMap viewCache;

    /**
     * A view that findViewById cannot find is stored as null, which reads as a miss, so it is
     * looked up again on every call.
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

    public static final MainViewModel viewModelOf(MainActivity activity) {
        return activity.getViewModel();
    }

    /**
     * Pushes the page position into the view model's player state.
     */
    public final void publishPage(int position) {
        getViewModel().getPlayerState().b(Integer.valueOf(position));
    }

    // Attaches the navigator and replays the commands queued while it was detached.
    @Override
    public void i() {
        super.i();
        c lazy = this.navigatorHolder;
        f_2 property = delegates[1];
        Object holder = ((h.g) lazy).a();
        LoggingSupportNavigator currentNavigator = this.navigator;
        n.a.a.c commandBuffer = (n.a.a.c) holder;
        commandBuffer.a = currentNavigator;
        // Replays queued command batches in arrival order while a navigator is attached; a batch
        // taken with no navigator is put back in the queue.
        while (!commandBuffer.b.isEmpty() && currentNavigator != null) {
            n.a.a.i.c[] commands = commandBuffer.b.poll();
            n.a.a.d_2 attached = commandBuffer.a;
            if (attached != null) {
                attached.a(commands);
                continue;
            }
            commandBuffer.b.add(commands);
        }
    }

    @Override
    public void onBackPressed() {

        // Back presses are handled in a fixed order: an expanded player collapses first, then the
        // current fragment may consume the press, then the exit check runs.
        if (((PelnoDexPlayer) findCachedView(R.id.playerVost)).isExpanded()) {
            ((PelnoDexPlayer) findCachedView(R.id.playerVost)).collapse();
            return;
        }

        Fragment fragment = this.g().a(this.containerId);
        boolean handled;
        // Only a fragment implementing OnBackPressedHandler that returns true stops the press
        // here.
        if (fragment != null && fragment instanceof OnBackPressedHandler && ((OnBackPressedHandler) fragment).onBackPressed()) {
            handled = true;
        } else {
            handled = false;
        }

        if (handled) return;

        if (!backPressedOnce) {
            h_2 fragmentManager = this.g();
            g.a(fragmentManager, "supportFragmentManager");
            // The two-press rule applies only with an empty back stack. For example, a first press
            // at the root shows the toast, and a second within 2000 ms reaches the router.
            if (fragmentManager.b() <= 0) {
                backPressedOnce = true;
                Toast toast = Toast.makeText(this, "Пожалуйста, нажмите кнопку выхода еще раз, чтобы выйти", Toast.LENGTH_SHORT);
                toast.show();
                handler.postDelayed(resetBackPressed, 2000L);
                return;
            }
        }
        getRouter().a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        e_2 bindingComponent = e.l.f_2.b;
        this.setContentView(R.layout.activity_main);
        View content = this.getWindow().getDecorView().findViewById(android.R.id.content);
        // Takes the binding for the layout set just above instead of inflating a second copy.
        ViewDataBinding viewDataBinding = e.l.f_2.a(bindingComponent, (ViewGroup) content, 0, R.layout.activity_main);
        g.a(viewDataBinding, "DataBindingUtil.setConte…, R.layout.activity_main)");
        this.binding = (PlayerDrawerBinding) viewDataBinding;
        PlayerDrawerBinding ownerBinding = this.binding;
        if (ownerBinding == null) {
            g.b("binding");
            throw null;
        } else {
            ownerBinding.a(this);
            PlayerDrawerBinding modelBinding = this.binding;
            if (modelBinding == null) {
                g.b("binding");
                throw null;
            } else {
                modelBinding.setViewModel(this.getViewModel());
                MainViewModel vm = this.getViewModel();
                PelnoDexPlayer playerVost = (PelnoDexPlayer) this.findCachedView(R.id.playerVost);
                g.a(playerVost, "playerVost");
                // The player is passed to the view model before the drawer listener and the update
                // observer are registered.
                vm.setupPlayer(playerVost);

                ((NavigationView) this.findCachedView(R.id.navView)).setNavigationItemSelectedListener(this);


                MainViewModel vm2 = this.getViewModel();
                vm2.getUpdateAvailable().a(this, new r() {
                    @Override
                    public void a(Object value) {
                        Boolean available = (Boolean) value;
                        g.a(available, "it");
                        // Only true shows the toast; false is ignored.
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
        super.onNewIntent(intent);
    }

    // Detaches the navigator while the activity is paused.
    @Override
    public void onPause() {
        // Detaching before super.onPause means router commands issued while paused are queued and
        // later replayed by i().
        c lazy = this.navigatorHolder;
        f_2 property = delegates[1];
        ((n.a.a.c) ((h.g) lazy).a()).a = null;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        ((PelnoDexPlayer) findCachedView(R.id.playerVost)).resume();
    }

    public final void republishValue() {
        // Sets the player state to its current value again so observers receive it once more.
        getViewModel().getPlayerState().b(getViewModel().getPlayerState().a());
    }

    public final n.a.a.f_2 getRouter() {
        c lazy = this.router;
        f_2 property = delegates[2];
        return (n.a.a.f_2) ((h.g) lazy).a();
    }

    public final MainViewModel getViewModel() {
        c lazy = this.viewModel;
        f_2 property = delegates[3];
        return (MainViewModel) ((h.g) lazy).a();
    }

    public final void toggleDrawer() {
        if (!((DrawerLayout) this.findCachedView(R.id.drawerLayout)).d(8388611)) {
            ((DrawerLayout) this.findCachedView(R.id.drawerLayout)).e(8388611);
        }
    }
}
