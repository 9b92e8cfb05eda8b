/*
 * Refreshes a MediatorLiveData's status message from the edit view model whenever one of its
 * sources emits. The variant set at construction only decides how the emitted value is cast. Both
 * branches recompute the message from the application and write it to the same store, so the
 * emitted value is never read.
 */
package app.editing;

import android.app.Application;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;

public final class AutoPanObserver implements Observer {
    public final Application application;
    // 0: auto-pan mode changes, otherwise boolean flag changes
    public final int variant;
    public final androidx.lifecycle.MediatorLiveData store;
    public final EditFeatureViewModel viewModel;

    /**
     * The store, view model and application are all required; onChanged throws an exception on
     * every call if any of them is null.
     */
    public AutoPanObserver(androidx.lifecycle.MediatorLiveData store, EditFeatureViewModel editFeatureViewModel, Application application, int i) {
        this.variant = i;
        this.store = store;
        this.viewModel = editFeatureViewModel;
        this.application = application;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.variant;
        Application application = this.application;
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData liveData = this.store;
        switch (i) {
            case 0:
                LocationDisplay.AutoPanMode it = (LocationDisplay.AutoPanMode) obj;
                Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                Intrinsics.checkNotNullParameter(editFeatureViewModel, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                // LiveData requires setValue to run on the main thread, and observers of the store
                // see the new message right away.
                liveData.setValue(editFeatureViewModel.getStatusMessage(application));
                break;
            default:
                Boolean it2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                Intrinsics.checkNotNullParameter(editFeatureViewModel, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                liveData.setValue(editFeatureViewModel.getStatusMessage(application));
                break;
        }
    }
}
