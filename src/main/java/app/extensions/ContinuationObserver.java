package app.extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.h0_2;

/**
 * Hands one LiveData value to the continuation.
 */
public final class ContinuationObserver implements Observer<Object> {
    public final LiveData<Object> liveData;
    public final kotlinx.coroutines.j_2<Object> continuation;

    public ContinuationObserver(h0_2 source, kotlinx.coroutines.k_2 continuation) {
        liveData = source;
        this.continuation = continuation;
    }

    @Override
    public final void onChanged(Object value) {
        // Waits for the first non-null value, then stops observing.
        if (value == null) {
            return;
        }
        // Removed before resuming so a later value cannot reach the continuation a second time.
        liveData.removeObserver(this);
        kotlinx.coroutines.j_2<Object> continuation = this.continuation;
        if (continuation.a()) {
            continuation.i(value);
        }
    }
}
