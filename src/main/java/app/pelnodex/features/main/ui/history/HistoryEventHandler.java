package app.pelnodex.features.main.ui.history;

import app.pelnodex.features.main.ui.page.ErrorListener;

/**
 * Error listener handed to the data source factory, keeps the owning view model
 */
public final class HistoryEventHandler implements ErrorListener {
    /**
     * AuthRequiredHandler posts its message through this view model.
     */
    public final HistoryViewModel viewModel;

    public HistoryEventHandler(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
