/*
 * Checks a login form and throws WrappedException carrying the collected field errors; a null form
 * throws as well.
 */
package app.network;

import app.pelnodex.error2.WrappedException;
import app.auth.model.LoginForm;
import app.player.form.FormErrors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoginValidator {
    public final void validate(LoginForm loginForm) {
        if (loginForm != null) {
            FormErrors formErrors = new FormErrors(null, 1);
            String login = loginForm.login;
            // A value that is null, empty or only whitespace fails, and the login error is filed
            // under the key "slaveLogin".
            if (login == null || StringsKt.isBlank(login)) {
                formErrors.addError("slaveLogin", "Логин не может быть пустым");
            }
            String password = loginForm.password;
            if (password == null || StringsKt.isBlank(password)) {
                formErrors.addError("password", "Пароль не может быть пустым");
            }
            // Both checks run before this point, so a form with both fields blank reports two
            // errors in a single exception.
            if (!formErrors.isEmpty()) {
                throw new WrappedException(formErrors);
            }
            return;
        }
        Intrinsics.checkNotNullParameter(loginForm, "loginFM");
        throw null;
    }
}
