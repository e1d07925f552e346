/*
 * Declares one back-press callback; implementers decide what its boolean result means.
 */
package app.main.viewmodel;

public interface OnBackPressedHandler {
   boolean onBackPressed();
}
