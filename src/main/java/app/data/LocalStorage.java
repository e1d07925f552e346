/*
 * Keeps credentials, an access token, a device id and three cached strings in memory, backed by a
 * SharedPreferences file named "storage" that is opened lazily on the first getPrefs call. The
 * constructor loads each value from its numbered key, and the setters update the field and then
 * write through with apply(), so disk writes are asynchronous. The device id is generated once as
 * a random UUID and persisted, so it stays the same across launches.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import app.auth.model.MasterToken;
import app.auth.model.SlaveAccess;
import app.auth.model.Subscription;
import app.storage.Storage;

import kotlin.LazyKt;

import h.o.c.g;
import h.o.c.h_2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.UUID;

public final class LocalStorage implements Storage {

    public final Context context;

    /**
     * Never empty after construction: it holds either the stored value or a freshly generated
     * UUID.
     */
    public String deviceId;
    public final kotlin.Lazy prefs$delegate;
    public SlaveAccess credentials;
    public MasterToken accessToken;

    public String masterBaseUrl;
    public String slaveBaseUrl;
    public String cachedPush;

    public LocalStorage(Context context) {
        if (context == null) {
            g.a("context");
            throw null;
        }
        this.context = context;
        // The delegate must be assigned before any getPrefs call below, or getValue would be
        // called on a null field.
        prefs$delegate = LazyKt.lazy(new SharedPrefsProvider());

        this.deviceId = "";

        String login = this.getPrefs().getString("001", null);
        String password = this.getPrefs().getString("002", null);
        String accessToken = this.getPrefs().getString("004", null);

        // The default "" makes a missing key yield an empty string, which the generation branch
        // below handles.
        String deviceId = this.getPrefs().getString("005", "");
        if (deviceId == null) {
            g.a();
            throw null;
        }

        this.deviceId = deviceId;
        if (this.deviceId.length() == 0) {
            deviceId = UUID.randomUUID().toString();
            g.a((Object) deviceId, "UUID.randomUUID().toString()");
            this.deviceId = deviceId;
            SharedPreferences.Editor editor = this.getPrefs().edit();
            editor.putString("005", this.deviceId);
            editor.apply();
        }

        // Credentials are restored only when both login and password were stored; setCredentials
        // then rewrites keys 001 to 003, with "BRONZE" as the subscription.
        if (login != null && password != null) {
            this.setCredentials(new SlaveAccess(password, login, Subscription.BRONZE));
        }

        // setAccessToken also writes the same value back under key "004".
        if (accessToken != null) {
            this.setAccessToken(new MasterToken(accessToken));
        }

        // Keys 006 to 008 are read and written back into masterBaseUrl, slaveBaseUrl and
        // cachedPush; the local deviceId variable only serves as a temporary here, while the field
        // keeps the device id.
        deviceId = getPrefs().getString("006", null);
        SharedPreferences.Editor ex = getPrefs().edit();
        ex.putString("006", deviceId);
        ex.apply();
        masterBaseUrl = deviceId;

        deviceId = getPrefs().getString("007", null);
        ex = getPrefs().edit();
        ex.putString("007", deviceId);
        ex.apply();
        slaveBaseUrl = deviceId;

        deviceId = getPrefs().getString("008", null);
        ex = getPrefs().edit();
        ex.putString("008", deviceId);
        ex.apply();
        cachedPush = deviceId;
    }

    /**
     * A null argument clears the data: keys 001, 002 and 003 each get null, which
     * SharedPreferences treats as removal. Otherwise 001 takes refreshToken, 002 takes accessToken
     * and 003 takes the subscription's enum name, e.g. "BRONZE". The three edits are applied
     * separately, so the keys are not written as one atomic step.
     */
    public final void setCredentials(SlaveAccess credentials) {
        this.credentials = credentials;
        SharedPreferences.Editor credentialsEditor = this.getPrefs().edit();
        credentialsEditor.putString("001", credentials != null ? credentials.refreshToken : null);
        credentialsEditor.apply();
        credentialsEditor = this.getPrefs().edit();
        credentialsEditor.putString("002", credentials != null ? credentials.accessToken : null);
        credentialsEditor.apply();
        credentialsEditor = this.getPrefs().edit();
        String subscriptionName = null;
        if (credentials != null) {
            Subscription subscription = credentials.subscription;
            if (subscription != null) {
                subscriptionName = subscription.name();
            }
        }

        credentialsEditor.putString("003", subscriptionName);
        credentialsEditor.apply();
    }

    /**
     * Returns the stored token string, or null when no access token is set.
     */
    public final String getAccessTokenValue() {
        MasterToken token = this.accessToken;
        return token != null ? token.token : null;
    }

    /**
     * Updates the field and persists its token under key "004"; a null token removes the key.
     */
    public final void setAccessToken(MasterToken accessToken) {
        this.accessToken = accessToken;
        SharedPreferences.Editor ed = this.getPrefs().edit();
        ed.putString("004", accessToken != null ? accessToken.token : null);
        ed.apply();
    }

    /**
     * The first call runs SharedPrefsProvider; later calls return the same SharedPreferences
     * instance.
     */
    public final SharedPreferences getPrefs() {
        kotlin.Lazy delegate = this.prefs$delegate;
        KProperty property = $$delegatedProperties[0];
        return (SharedPreferences) delegate.getValue();
    }

    /**
     * Lazy initialiser that opens the private (mode 0) "storage" preferences file through the
     * outer instance's context.
     */
    private final class SharedPrefsProvider extends h_2 implements h.o.b.a_2 {

        SharedPrefsProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return LocalStorage.this.context.getSharedPreferences("storage", 0);

        }
    }

    /**
     * Kotlin property metadata for the prefs delegate, built once in the static initialiser.
     */
    public static final KProperty[] $$delegatedProperties;

    static {
        PropertyReference1Impl prefsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocalStorage.class), "prefs", "getPrefs()Landroid/content/SharedPreferences;");
        Reflection.property1(prefsProperty);
        $$delegatedProperties = new KProperty[]{prefsProperty};
    }
}
