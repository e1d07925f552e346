/*
 * LiveData that delivers each set value once. setValue raises a pending flag, and the wrapping
 * observer forwards a change only if it can clear that flag, so an observer that subscribes again
 * does not get the old value replayed.
 */
package app.player;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            timber.log.Timber.w("Multiple observers registered but only one will be notified of changes.", new Object[0]);
        }

        // Observe the internal MutableLiveData
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // The atomic swap lets only one wrapper forward a given value; with several
                // observers, only the first one notified receives it.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }
}
