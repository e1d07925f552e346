/*
 * Constant ids of layout variables. _all at 0 is the id that property-change notification uses to
 * mean every property at once.
 */
package app.pelnodex;

/**
 * Ids of the layout variables, one per name, as the data-binding compiler generates them for the
 * app: setVariable dispatches on them and the setters pass them to notifyPropertyChanged. The
 * bindings in app.databinding2 name them or write their values as literals.
 */
public class BR {
    /**
     * Renumbering any id breaks bindings that write the old number as a literal, so the values
     * must stay as they are.
     */
    public static final int _all = 0;

    public static final int loading = 1;

    public static final int anime = 2;

    public static final int viewModel = 3;

    public static final int text = 4;

    public static final int progress = 5;

    public static final int series = 6;

    public static final int presenter = 7;

    public static final int clickHandler = 8;

    public static final int transitionName = 9;

    public static final int itemHandler = 10;

    public static final int activated = 11;
}
