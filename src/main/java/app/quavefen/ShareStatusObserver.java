/*
 * Recomputes a derived value for a QuaveFenSheetViewModel each time an observed source changes,
 * then pushes it into the given MediatorLiveData. The observed value itself is never read, so the
 * observer serves only as a change signal.
 */
package app.quavefen;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ShareStatusObserver implements Observer {
    public final int mode;
    public final MediatorLiveData result;
    public final QuaveFenSheetViewModel owner;
    
    public ShareStatusObserver(MediatorLiveData result, QuaveFenSheetViewModel owner, int mode) {
        this.mode = mode;
        this.result = result;
        this.owner = owner;
    }
    
    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        QuaveFenSheetViewModel owner = this.owner;
        MutableLiveData result = (MutableLiveData) this.result;
        // The mode selects the output: 0 yields formatAccuracy(owner), and any other integer
        // yields locationStatusText(owner).
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "$this_apply");
                Intrinsics.checkNotNullParameter(owner, "this$0");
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
