package androidx.databinding.library;

/**
 * Stand-in for the data-binding runtime (not served): its R class, whose res/values declares the id
 * dataBinding. The value is an application-range id that the app's own resource table does not use.
 */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int dataBinding = 0x7f09ffff;
    }
}
