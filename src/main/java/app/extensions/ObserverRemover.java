/*
 * A function taking a Throwable that removes a ContinuationObserver from its LiveData and returns
 * Unit; the Throwable is never read.
 */
package app.extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Detaches the observer from the live data when invoked.
public final class ObserverRemover extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final LiveData<Object> liveData;
    public final ContinuationObserver observer;

    public ObserverRemover(LiveData source, ContinuationObserver observer) {
        super(1);
        liveData = source;
        this.observer = observer;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        // Removing an observer that onChanged has already removed has no effect, so this can still
        // run after a value has arrived.
        liveData.removeObserver(observer);
        return Unit.INSTANCE;
    }
}
