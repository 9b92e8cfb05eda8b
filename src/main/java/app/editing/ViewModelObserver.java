/*
 * Observer for the edit view model's derived LiveData, whose behaviour depends on which
 * constructor built it. Passing the view model first gives variant 0, which recomputes the
 * measurement label into the store on each geometry change. Passing the store first gives variant
 * 1, which writes a fresh status message on each flag change. In both variants the emitted value
 * is only cast, never read.
 */
package app.editing;

import android.app.Application;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import com.esri.arcgisruntime.geometry.Geometry;

public final class ViewModelObserver implements Observer {
    // 0: geometry changes, 1: boolean flag changes
    public final int variant;
    public final Application application;
    public final EditFeatureViewModel viewModel;
    public final androidx.lifecycle.MediatorLiveData store;

    public ViewModelObserver(EditFeatureViewModel editFeatureViewModel, androidx.lifecycle.MediatorLiveData store, Application application) {
        this.variant = 0;
        this.viewModel = editFeatureViewModel;
        this.store = store;
        this.application = application;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int variant = this.variant;
        Application application = this.application;
        androidx.lifecycle.MediatorLiveData this_apply = this.store;
        EditFeatureViewModel this$0 = this.viewModel;
        switch (variant) {
            case 0: {
                Geometry it = (Geometry) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(application, "$application");
                // updateMeasurementLabel receives the store and writes the label itself, while the
                // status branch sets the value here.
                this$0.updateMeasurementLabel(this_apply, application);
                return;
            }
            default: {
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                this_apply.setValue(this$0.getStatusMessage(application));
                return;
            }
        }
    }

    /**
     * Takes the same parameters as the first constructor in a different order; the order alone
     * selects variant 1.
     */
    public ViewModelObserver(androidx.lifecycle.MediatorLiveData store, EditFeatureViewModel editFeatureViewModel, Application application) {
        this.variant = 1;
        this.store = store;
        this.viewModel = editFeatureViewModel;
        this.application = application;
    }
}
