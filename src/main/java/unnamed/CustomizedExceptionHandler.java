package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's default uncaught-exception handler: writes the crash (time, thread and stack trace)
 * to a file in the folder it is given, then hands the crash on to the handler that was the
 * default before it, so the usual crash handling still runs.
 */
public final class CustomizedExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final String localPath;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CustomizedExceptionHandler(String localPath) {
        this.localPath = localPath;
        // Taken now, before App installs this handler as the default.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
        Writer stackTrace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackTrace));
        writeToFile("Time: " + time + "\nThread: " + thread.getName() + "\n" + stackTrace, "crash_" + time + ".txt");
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    /** A folder that cannot be written to only loses the report; the crash still goes on. */
    private void writeToFile(String report, String fileName) {
        try {
            File dir = new File(localPath);
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            try (FileWriter writer = new FileWriter(new File(dir, fileName))) {
                writer.write(report);
            }
        } catch (Exception ignored) {
            // Nothing more can be done while the app is crashing.
        }
    }
}
