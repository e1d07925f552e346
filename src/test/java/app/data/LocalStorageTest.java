/*
 * Robolectric tests that write raw entries into the "storage" shared preferences and then build a
 * fresh LocalStorage to check what its constructor reads back. They check that credentials need
 * both token keys, that a device id persists across instances, and that the base URLs are read.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return context.getSharedPreferences("storage", Context.MODE_PRIVATE);
    }

    @Test
    public void credentialsAreRestoredOnlyWhenBothTokensAreStored() {
        // commit writes synchronously, so the constructor on the next line sees the value.
        prefs().edit().putString("001", "refresh").commit();
        // Only "001" is stored here, so credentials must stay null.
        assertNull(new LocalStorage(context).credentials);

        prefs().edit().putString("002", "access").commit();
        LocalStorage storage = new LocalStorage(context);
        assertEquals("refresh", storage.credentials.refreshToken);
        assertEquals("access", storage.credentials.accessToken);
    }

    @Test
    public void deviceIdIsKeptAcrossRestarts() {
        String first = new LocalStorage(context).deviceId;
        assertNotNull(first);
        assertEquals(36, first.length());
        // A second instance must read the stored id back rather than generate a new one.
        assertEquals(first, new LocalStorage(context).deviceId);
    }

    @Test
    public void baseUrlSettingsAreRead() {
        prefs().edit().putString("006", "http://127.0.0.1:1/master/").putString("007", "http://127.0.0.1:1/slave/").commit();
        LocalStorage storage = new LocalStorage(context);
        assertEquals("http://127.0.0.1:1/master/", storage.masterBaseUrl);
        assertEquals("http://127.0.0.1:1/slave/", storage.slaveBaseUrl);
        // With no push entry written, cachedPush stays null.
        assertNull(new LocalStorage(context).cachedPush);
    }
}
