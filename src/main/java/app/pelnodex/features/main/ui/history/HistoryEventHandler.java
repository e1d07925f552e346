package app.pelnodex.features.main.ui.history;

import app.pelnodex.features.main.ui.page.ErrorListener;

import kotlin.Unit;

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
     * A failed page goes to the view model's catcher, which opens the login screen when the
     * failure is an authorisation one; the screen then says that history needs a login.
     */
    @Override
    public void onError(Throwable throwable) {
        AuthRequiredHandler handler = new AuthRequiredHandler(this);
        viewModel.catcher.a(throwable, () -> {
            handler.invoke(throwable);
            return Unit.INSTANCE;
        });
    }

    /** The first page's title: empty, or the text that there is no history yet. */
    @Override
    public void onErrorSetTitle(String title) {
        viewModel.getErrorMessage().postValue(title);
    }
}
