package app.extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Detaches the observer from the live data when invoked.
public final class ObserverRemover extends Lambda implements Function1 {
    public final LiveData<Object> liveData;
    public final ContinuationObserver observer;

    public ObserverRemover(h0_2 source, ContinuationObserver observer) {
        super(1);
        liveData = source;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object cause) {
        liveData.removeObserver(observer);
        return Unit.INSTANCE;
    }
}
