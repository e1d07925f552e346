package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

/**
 * Stand-in for the data-binding adapters library (not served): the TextView adapters that the
 * bindings call, android:text and the text-change listeners of a two-way bound text.
 */
public class TextViewBindingAdapter {
    /** View tag key under which the watcher of setTextWatcher is kept, to be replaced later. */
    static final int TEXT_WATCHER_KEY = 0x7f09fffe;

    /** Sets the text unless the view already shows the same, so the cursor of an edited field stays. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence shown = view.getText();
        String wanted = text == null ? "" : text.toString();
        // Old and new text are compared as plain strings, so text with the same characters but
        // other spans is not applied; the library compares a Spanned with equals.
        if (text != shown && !wanted.equals(shown.toString())) {
            view.setText(text);
        }
    }

    /** Replaces the watcher that an earlier call set with one handing on to the given callbacks. */
    public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on,
            AfterTextChanged after, InverseBindingListener textAttrChanged) {
        Object old = view.getTag(TEXT_WATCHER_KEY);
        if (old instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) old);
        }
        // A watcher is added even when all four callbacks are null; the library only removes the
        // old one then.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int added) {
                if (before != null) {
                    before.beforeTextChanged(s, start, count, added);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int removed, int count) {
                if (on != null) {
                    on.onTextChanged(s, start, removed, count);
                }
                if (textAttrChanged != null) {
                    textAttrChanged.onChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (after != null) {
                    after.afterTextChanged(s);
                }
            }
        };
        view.setTag(TEXT_WATCHER_KEY, watcher);
        view.addTextChangedListener(watcher);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
