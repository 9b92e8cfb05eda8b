/*
 * Observer that updates a MediatorLiveData from a results view model when one of two sources
 * changes. Kind 0 reacts to a list source and stores hasSelection(); any other kind reacts to a
 * Boolean source and stores selectSections(). In both branches the emitted value is cast and then
 * ignored, so the view model's current state alone decides the stored value.
 */
package popupui.soldania;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

public final class SelectionFlagObserver implements Observer {
    public final int kind;
    public final MediatorLiveData mediator;
    public final SoldaNiaResultsViewModel viewModel;

    public SelectionFlagObserver(MediatorLiveData mediator, SoldaNiaResultsViewModel soldaNiaResultsViewModel, int kind) {
        this.kind = kind;
        this.mediator = mediator;
        this.viewModel = soldaNiaResultsViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // The kind passed at construction must match the source this observer is attached to,
        // since each branch casts to a different type.
        switch (this.kind) {
            case 0:
                MutableLiveData target = this.mediator;
                SoldaNiaResultsViewModel soldaNiaResultsViewModel = this.viewModel;
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soldaNiaResultsViewModel, "this$0");
                // setValue must run on the main thread, where MediatorLiveData invokes source
                // observers.
                target.setValue(soldaNiaResultsViewModel.hasSelection());
                return;
            default:
                MutableLiveData target2 = this.mediator;
                SoldaNiaResultsViewModel soldaNiaResultsViewModel2 = this.viewModel;
                // A non-Boolean, non-null value fails here with ClassCastException.
                Boolean bool = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target2, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soldaNiaResultsViewModel2, "this$0");
                target2.setValue(soldaNiaResultsViewModel2.selectSections());
                return;
        }
    }
}
