/*
 * Writes the status color resource from EditFeatureViewModel into a MediatorLiveData each time an
 * observed Boolean source changes. Whichever kind was chosen at construction, onChanged writes
 * getStatusColorRes into the target, so the emitted value only signals that the color may need
 * recomputing.
 */
package app.editing;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataMirrorObserver implements Observer {
    public final int kind;
    public final MediatorLiveData target;
    public final EditFeatureViewModel viewModel;

    /**
     * liveData must be the mediator this observer feeds, because it is cast and written on every
     * change.
     */
    public LiveDataMirrorObserver(MediatorLiveData liveData, EditFeatureViewModel viewModel, int switchKey) {
        super();
        kind = switchKey;
        target = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object newVisibility) {
        switch (kind) {
            case 0: {
                MutableLiveData $this$apply = (MutableLiveData) target;
                EditFeatureViewModel this$0 = viewModel;
                Boolean xPending = (Boolean) newVisibility;
                Intrinsics.checkNotNullParameter($this$apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // setValue dispatches synchronously to the target's active observers, so they see
                // the new color before onChanged returns.
                $this$apply.setValue(this$0.getStatusColorRes());
                break;
            }
            default: {
                MutableLiveData $this$apply = (MutableLiveData) target;
                EditFeatureViewModel this$0_ = viewModel;
                Boolean xPending = (Boolean) newVisibility;
                Intrinsics.checkNotNullParameter($this$apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0_, "this$0");
                $this$apply.setValue(this$0_.getStatusColorRes());
                break;
            }
        }
    }
}
