/*
 * Feeds a MediatorLiveData from EditFeatureViewModel when an observed Boolean source changes, with
 * the branch fixed by the kind chosen at construction. Kind 0 writes the status color resource
 * from getStatusColorRes, and any other kind copies the view model's isSubmitPending into the
 * target. Neither branch uses the emitted value beyond treating it as a trigger for the refresh.
 */
package app.editing;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataStateMirrorObserver implements Observer {
    public final int kind;
    public final MediatorLiveData target;
    public final EditFeatureViewModel viewModel;

    /**
     * One class serves two different targets, so switchKey must match the target: a color resource
     * target for 0, an isSubmitPending target otherwise.
     */
    public LiveDataStateMirrorObserver(MediatorLiveData liveData, EditFeatureViewModel viewModel, int switchKey) {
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
                Boolean codecSet = (Boolean) newVisibility;
                Intrinsics.checkNotNullParameter($this$apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                $this$apply.setValue(this$0.getStatusColorRes());
                break;
            }
            default: {
                MutableLiveData $this$apply_ = (MutableLiveData) target;
                EditFeatureViewModel this$0_ = viewModel;
                Boolean cSketching = (Boolean) newVisibility;
                Intrinsics.checkNotNullParameter($this$apply_, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0_, "this$0");
                // The value written is isSubmitPending as it stands when the change arrives, not
                // the Boolean that was delivered.
                $this$apply_.setValue(this$0_.isSubmitPending);
                break;
            }
        }
    }
}
