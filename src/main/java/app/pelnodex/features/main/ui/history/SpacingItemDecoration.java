/*
 * Gives every item the same inset on all four sides, so adjacent cards sit twice the spacing apart
 * while grid edges get it once.
 */
package app.pelnodex.features.main.ui.history;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Add offset to each [RecyclerView.ViewHolder] in grid layout
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spacing 8, neighbours end up 16 pixels apart and edges 8.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
