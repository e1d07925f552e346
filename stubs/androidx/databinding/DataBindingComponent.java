package androidx.databinding;

/**
 * Stand-in for the data-binding runtime (not served): the holder of instance binding adapters,
 * which the app does not have, so it has no members.
 */
public interface DataBindingComponent {
}
