/*
 * Gives view models a coroutine scope that runs on the main thread under one Job, which is
 * cancelled when the view model is cleared so its coroutines stop with it.
 */
package app.player;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public abstract class BaseViewModel extends ViewModel implements CoroutineScope {

    public Job job = JobKt.Job(null);

    @Override
    public void onCleared() {
        job.cancel((CancellationException) null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Rebuilt on each call; coroutines launched in this scope become children of job.
        return Dispatchers.getMain().plus(job);
    }
}
