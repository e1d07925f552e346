package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import app.anime.remote.HistoryApi;
import app.auth.model.LoginForm;
import app.auth.model.SlaveAccess;
import app.auth.model.Subscription;
import app.data.LocalStorage;
import app.data.SlaveResponse;
import app.network.UserInteractor;
import app.testing.LocalServer;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** The slave client's token handling, through the app's Koin graph against the local server. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {
    @Rule
    public final LocalServer local = new LocalServer();

    private Koin koin;

    private <T> T get(Class<T> type) {
        return koin.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    private LocalStorage loggedInWithExpiredToken() throws InterruptedException {
        koin = GlobalContext.get().getKoin();
        local.server.setAccessTokenLifetimeSeconds(0);
        UserInteractor users = get(UserInteractor.class);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.slaveLogin(new LoginForm("demo", "demo123"), c));
        local.server.setAccessTokenLifetimeSeconds(3600);
        return get(LocalStorage.class);
    }

    @SuppressWarnings("unchecked")
    private SlaveResponse<List<?>> history() throws InterruptedException {
        HistoryApi api = get(HistoryApi.class);
        return (SlaveResponse<List<?>>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> api.getHistory(101L, c));
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallSucceeds() throws Exception {
        LocalStorage storage = loggedInWithExpiredToken();
        SlaveAccess expired = storage.credentials;

        assertEquals(0, history().result.size());

        assertNotEquals(expired.accessToken, storage.credentials.accessToken);
        assertNotEquals(expired.refreshToken, storage.credentials.refreshToken);
    }

    @Test
    public void refusedRefreshClearsTheCredentialsAndTheCallFails() throws Exception {
        LocalStorage storage = loggedInWithExpiredToken();
        storage.setCredentials(new SlaveAccess(storage.credentials.accessToken, "revoked", Subscription.BRONZE));

        try {
            history();
            fail("the call went through");
        } catch (Exception expected) {
            assertTrue(expected instanceof IOException);
        }

        assertNull(storage.credentials);
        assertNull(storage.getPrefs().getString("001", null));
    }
}
