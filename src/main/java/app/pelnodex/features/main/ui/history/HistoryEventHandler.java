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

    /**
     * A failed page says that history needs a login; the history page sits beside the feed, so it
     * does not send the user away to the login screen.
     */
    @Override
    public void onError(Throwable throwable) {
        new AuthRequiredHandler(this).invoke(throwable);
    }

    /** The first page's title: empty, or the text that there is no history yet. */
    @Override
    public void onErrorSetTitle(String title) {
        viewModel.getErrorMessage().postValue(title);
    }
}
