package app.ui.click;

import android.view.View;

/**
 * Click listener that the data bindings create for a bound view: it reports the click with the
 * callback id the binding gave it, so one binding can tell its clickable views apart.
 */
public final class ItemClickCallback implements View.OnClickListener {
    public final Listener listener;
    public final int callbackId;

    public ItemClickCallback(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(callbackId, v);
    }

    public interface Listener {
        void onItemClick(int callbackId, View view);
    }
}
