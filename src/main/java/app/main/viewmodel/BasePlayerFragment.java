package app.main.viewmodel;

import androidx.fragment.app.Fragment;

public abstract class BasePlayerFragment extends Fragment {

    @Override
    public void k0() {
        super.I = true;
        initPlayer();
    }

    /**
     * Called on every k0 call, always after the flag has been set.
     */
    public abstract void initPlayer();
}
