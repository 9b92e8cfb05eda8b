/*
 * LiveData observer that turns the next non-null value into the result of a suspended coroutine,
 * resuming its CancellableContinuation at most once.
 */
package app.extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

public final class ContinuationObserver implements Observer<Object> {
    public final LiveData<Object> liveData;
    public final kotlinx.coroutines.CancellableContinuation<Object> continuation;

    public ContinuationObserver(LiveData source, kotlinx.coroutines.CancellableContinuation continuation) {
        liveData = source;
        this.continuation = continuation;
    }

    @Override
    public final void onChanged(Object value) {
        // Waits for the first non-null value, then stops observing.
        if (value == null) {
            return;
        }
        liveData.removeObserver(this);
        kotlinx.coroutines.CancellableContinuation<Object> continuation = this.continuation;
        // isActive is false once the continuation is cancelled or already resumed, so a late value
        // is dropped instead of resuming it again.
        if (continuation.isActive()) {
            continuation.resumeWith(value);
        }
    }
}
