package app.extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Detaches the observer from the live data when invoked.
public final class ObserverRemover extends Lambda implements Function1 {
    public final LiveData<Object> liveData;
    public final ContinuationObserver observer;

    public ObserverRemover(MutableLiveData source, ContinuationObserver observer) {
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
