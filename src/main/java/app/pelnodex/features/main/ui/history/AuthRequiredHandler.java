package app.pelnodex.features.main.ui.history;

import kotlin.Unit;
import h.o.c.h_2;

/**
 * Posts an error message so that the user understands that the history needs authorization
 */
public final class AuthRequiredHandler extends h_2 implements h.o.b.b {
    public final HistoryEventHandler owner;

    public AuthRequiredHandler(HistoryEventHandler owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object a(Object code) {
        // The code argument is never read. Every call posts this same text to the view model's
        // errorMessage.
        String errorMessage = "Для работы истории необходимо авторизоватся";
        owner.viewModel.getErrorMessage().postValue(errorMessage);
        return Unit.INSTANCE;
    }
}
