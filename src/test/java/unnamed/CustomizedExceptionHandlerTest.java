/*
 * Checks the crash handler. App, created by Robolectric before the test, has made a
 * CustomizedExceptionHandler the default. A new handler built with a not-yet-existing directory
 * writes one crash_ report there naming the thread and the exception. It then hands the same
 * throwable to whatever default handler was set when it was constructed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** The crash handler that App installs: the crash goes to a file, then on to the handler before it. */
@RunWith(RobolectricTestRunner.class)
public class CustomizedExceptionHandlerTest {
    /**
     * This is read when the test instance is built, after Robolectric has created App, so it holds
     * the handler App set.
     */
    private final Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(installed);
        // App started Koin, so it is stopped here for the next test's App to start it again.
        GlobalContext.stop();
    }

    @Test
    public void crashIsWrittenThenHandedOn() throws Exception {
        assertTrue(installed instanceof CustomizedExceptionHandler);
        List<Throwable> handedOn = new ArrayList<>();
        // The lambda is set before the handler is constructed, so the new handler takes the lambda
        // as the handler it passes crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        // The reports directory does not exist yet, so the handler has to create it before
        // writing.
        File dir = Files.createTempDirectory("crashes").resolve("reports").toFile();

        IllegalStateException crash = new IllegalStateException("boom");
        new CustomizedExceptionHandler(dir.getPath()).uncaughtException(Thread.currentThread(), crash);

        File[] reports = dir.listFiles();
        assertEquals(1, reports.length);
        assertTrue(reports[0].getName().startsWith("crash_"));
        String report = Files.readString(reports[0].toPath());
        assertTrue(report, report.contains("Thread: " + Thread.currentThread().getName()));
        assertTrue(report, report.contains("java.lang.IllegalStateException: boom"));
        assertSame(crash, handedOn.get(0));
    }
}
