/*
 * Observer that recomputes a MediatorLiveData from EditFeatureViewModel whenever a Boolean source
 * it is attached to changes. Both branches of kind set the target to getStatusColorRes, and
 * neither reads the emitted value, so the source acts only as a trigger to recompute the status
 * color.
 */
package app.editing;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataFlagMirrorObserver implements Observer {
    public final int kind;
    public final MediatorLiveData target;
    public final EditFeatureViewModel viewModel;

    /**
     * switchKey selects the branch in onChanged: 0 is the first case and any other value is the
     * default.
     */
    public LiveDataFlagMirrorObserver(MediatorLiveData liveData, EditFeatureViewModel viewModel, int switchKey) {
        super();
        kind = switchKey;
        target = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object newVisibility) {
        switch (kind) {
            case 0: {
                // The target is cast to MutableLiveData so setValue can be called. LiveData
                // observers are called on the main thread, which setValue requires.
                MutableLiveData $this$apply = (MutableLiveData) target;
                EditFeatureViewModel this$0 = viewModel;
                Boolean cSubmitPending = (Boolean)newVisibility;
                Intrinsics.checkNotNullParameter($this$apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                $this$apply.setValue(this$0.getStatusColorRes());
                break;
            }
            default: {
                MutableLiveData $this$apply_ = (MutableLiveData) target;
                EditFeatureViewModel this$0_ = viewModel;
                Boolean cEditable = (Boolean)newVisibility;
                Intrinsics.checkNotNullParameter($this$apply_, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0_, "this$0");
                $this$apply_.setValue(this$0_.getStatusColorRes());
                break;
            }
        }
    }
}
