package app.quavefen;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same behaviour as ShareStatusObserver: mode 0 gives the accuracy and any other mode gives the
 * status text, recomputed from the owner.
 */
public final class LocationStateObserver implements Observer {
    public final int mode;
    public final MediatorLiveData result;
    public final QuaveFenViewModel2 owner;
    
    public LocationStateObserver(MediatorLiveData result, QuaveFenViewModel2 owner, int mode) {
        this.mode = mode;
        this.result = result;
        this.owner = owner;
    }
    
    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        QuaveFenViewModel2 owner = this.owner;
        MutableLiveData result = (MutableLiveData) this.result;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "$this_apply");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                result.setValue(QuaveFenViewModel2.formatAccuracy(owner));
                break;
            default:
                Intrinsics.checkNotNullParameter(result, "$this_apply");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                result.setValue(QuaveFenViewModel2.locationStatusText(owner));
                break;
        }
    }
}
