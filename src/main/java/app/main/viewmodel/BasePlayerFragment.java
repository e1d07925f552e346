/*
 * onDestroyView first lets Fragment tear down the view and then calls initPlayer, which does
 * nothing here unless a subclass overrides it.
 */
package app.main.viewmodel;

import androidx.fragment.app.Fragment;

public abstract class BasePlayerFragment extends Fragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initPlayer();
    }

    public void initPlayer() {}
}
