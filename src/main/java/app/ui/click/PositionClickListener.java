/*
 * Click listener bound to one position fixed at construction. onClick forwards that position and
 * the clicked view to the callback, so one callback can serve every row. The listener must be
 * rebuilt if the row moves.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    public final int position;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ItemClickCallback {

        void onItemClick(int position, View view);

    }

}
