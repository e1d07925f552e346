/*
 * Abstract binding for a drawer layout that holds a content frame. Of the constructor's arguments,
 * only the content frame and the drawer are kept as fields; the int playerContainer, the fragment
 * container, the navigation view and the player view are not stored. mViewModel holds the
 * MainViewModel that the subclass's setViewModel stores.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.pelnodex.features.main.ui.player.PelnoDexPlayer;
import app.main.viewmodel.MainViewModel;

import com.google.android.material.navigation.NavigationView;

public abstract class PlayerDrawerBinding extends ViewDataBinding {

    public final FrameLayout contentLayout;
    public final DrawerLayout drawerLayout;
    /**
     * Null until setViewModel is called; the subclass reads it on each rebind.
     */
    public MainViewModel mViewModel;

    public PlayerDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount, int playerContainer, FrameLayout contentLayout, DrawerLayout drawerLayout, FrameLayout fragmentContainer, NavigationView navigationView, PelnoDexPlayer playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.drawerLayout = drawerLayout;
    }

    public abstract void setViewModel(MainViewModel viewModel);

    // Getters of the variables, as the generated bindings have them (Kotlin's property syntax needs them).
    public MainViewModel getViewModel() {
        return mViewModel;
    }
}
