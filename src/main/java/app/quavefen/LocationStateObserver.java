/*
 * Observer registered as a source of a MediatorLiveData owned by a QuaveFenSheetViewModel. On any
 * change it recomputes a text from the owner and writes it into the mediator, whatever value
 * arrived. The mode fixed at construction chooses which text.
 */
package app.quavefen;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LocationStateObserver implements Observer {
    public final int mode;
    public final MediatorLiveData result;
    public final QuaveFenSheetViewModel owner;
    
    public LocationStateObserver(MediatorLiveData result, QuaveFenSheetViewModel owner, int mode) {
        this.mode = mode;
        this.result = result;
        this.owner = owner;
    }
    
    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        QuaveFenSheetViewModel owner = this.owner;
        MutableLiveData result = (MutableLiveData) this.result;
        // Mode 0 publishes the result of formatAccuracy. Any other mode, not only 1, falls through
        // to locationStatusText.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "$this_apply");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // setValue updates synchronously, and it requires the main thread, which is where
                // mediator sources deliver their changes.
                result.setValue(QuaveFenSheetViewModel.formatAccuracy(owner));
                break;
            default:
                Intrinsics.checkNotNullParameter(result, "$this_apply");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                result.setValue(QuaveFenSheetViewModel.locationStatusText(owner));
                break;
        }
    }
}
