/*
 * Checks two login rules without any screen. JwtTokenParser must read subscription, user id and
 * expiry from the Base64url middle part of a token. LoginValidator must reject a blank login and a
 * blank password, and report both at once when both are blank.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import app.auth.model.AccessToken;
import app.auth.model.LoginForm;
import app.auth.model.Subscription;
import app.common.JwtTokenParser;
import app.pelnodex.error2.WrappedException;
import app.player.DateTimeAdapter;

import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.Instant;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginRulesTest {

    @Test
    public void subscriptionAndExpiryAreReadFromABase64UrlToken() {
        // The odd characters in jti and sub make the encoded payload contain '-' or '_', where
        // Base64url differs from plain Base64; the next assert guards that choice.
        String payload = "{\"exp\":2000000000,\"iat\":1000,\"jti\":\"j>?\",\"sub\":\"user~~?\",\"subscription\":\"silver\"}";
        String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(payload.getBytes(StandardCharsets.UTF_8));
        assertTrue("the payload uses the URL-safe letters", encoded.contains("-") || encoded.contains("_"));
        JwtTokenParser parser = new JwtTokenParser(new GsonBuilder().registerTypeAdapter(Instant.class, new DateTimeAdapter()).create());

        // Only the middle part carries data under test; the header and the literal "sig" just give
        // the token its three dot-separated parts.
        AccessToken token = parser.parseAccessToken("eyJhbGciOiJIUzI1NiJ9." + encoded + ".sig");

        assertEquals(Subscription.SILVER, token.subscription);
        assertEquals("user~~?", token.userUUID);
        // exp is read as seconds: 2000000000 in the payload must come back as the same epoch
        // second.
        assertEquals(2000000000L, token.expiredAt.getEpochSecond());
    }

    @Test
    public void blankFieldsAreRejectedTogether() {
        // A login of a single space counts as blank, not only an empty string.
        assertEquals("Логин не может быть пустым", errorsOf(new LoginForm(" ", "secret")));
        assertEquals("Пароль не может быть пустым", errorsOf(new LoginForm("demo", "")));
        // Both null gives both messages, login first, joined by a newline.
        assertEquals("Логин не может быть пустым\nПароль не может быть пустым", errorsOf(new LoginForm(null, null)));
        new LoginValidator().validate(new LoginForm("demo", "secret"));
    }

    /**
     * Returns the text the WrappedException's cause gives for the app context. A form that passes
     * fails the test; the last return only satisfies the compiler.
     */
    private static String errorsOf(LoginForm form) {
        try {
            new LoginValidator().validate(form);
        } catch (WrappedException e) {
            return e.cause.describe(RuntimeEnvironment.getApplication());
        }
        fail("no error for " + form);
        return null;
    }
}
