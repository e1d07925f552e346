/*
 * Carries a SelectionAdapter so SelectionClickListener, casting a holder's listener to this type,
 * can reach its states.
 */
package app.pelnodex.features.main.ui.feed;

public final class AdapterActionListener implements SelectionAdapter.SelectionActionListener {
    public final SelectionAdapter adapter;

    public AdapterActionListener(SelectionAdapter selectionAdapter) {
        this.adapter = selectionAdapter;
    }
}
