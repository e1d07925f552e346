/*
 * JUnit rule around a LocalApiServer: before() starts it and writes its base URLs into the prefs
 * and JVM proxy properties, after() stops Koin, clears the proxy properties and stops the server,
 * so each test gets a fresh server and graph.
 */
package app.testing;

import android.content.Context;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;
import org.koin.core.context.GlobalContext;
import org.robolectric.RuntimeEnvironment;

import server.LocalApiServer;

/**
 * Starts the local API server in-process on a free port and points the app at it by its settings:
 * prefs "006"/"007" (master and slave base URLs) and the JVM's http proxy for absolute URLs. Use it
 * as a rule, so that it runs before the app's Koin graph is built.
 */
public final class LocalServer extends ExternalResource {
    public LocalApiServer server;
    private final Path data;

    public LocalServer() {
        this(Paths.get("stubs/server/data.json"));
    }

    /** A server with other data than the shipped file, e.g. another offered version. */
    public LocalServer(Path data) {
        this.data = data;
    }

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system pick a free port, which server.port() then reports.
        server = LocalApiServer.start(0, data);
        RuntimeEnvironment.getApplication().getSharedPreferences("storage", Context.MODE_PRIVATE).edit()
                .putString("006", server.masterUrl())
                .putString("007", server.slaveUrl())
                .commit();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @Override
    protected void after() {
        // Koin is stopped so that the next test's application can start a fresh graph; the null
        // check keeps after() from failing when no graph was started.
        if (GlobalContext.getOrNull() != null) {
            GlobalContext.stop();
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // Tests such as PlaylistTest's offline one set this property, so it is cleared here as
        // well, even though before() never sets it.
        System.clearProperty("http.nonProxyHosts");
        server.stop();
    }
}
