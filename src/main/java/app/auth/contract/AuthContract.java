package app.auth.contract;

/**
 * The catcher that screens hand a failed call to, with what they do about it.
 */
public interface AuthContract {
    /**
     * Takes a failure and the caller's handler: an authorisation failure also opens the login
     * screen; the handler runs in every case.
     */
    void handleFailure(Throwable throwable, kotlin.jvm.functions.Function0<kotlin.Unit> handler);
}
