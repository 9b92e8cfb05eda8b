/*
 * Observer that rebuilds a MediatorLiveData of sections from a results view model whenever a
 * watched source changes. The kind fixed at construction picks the rebuild: 0 stores
 * buildFunctionSections(), any other value stores selectSections(). The changed value is cast to
 * List but not read further, so only the view model's current state decides what is stored.
 */
package popupui.soldania;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

public final class SectionListObserver implements Observer {
    public final int kind;
    public final MediatorLiveData mediator;
    public final SoldaNiaResultsViewModel viewModel;

    public SectionListObserver(MediatorLiveData mediator, SoldaNiaResultsViewModel soldaNiaResultsViewModel, int kind) {
        this.kind = kind;
        this.mediator = mediator;
        this.viewModel = soldaNiaResultsViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MutableLiveData target = this.mediator;
                SoldaNiaResultsViewModel soldaNiaResultsViewModel = this.viewModel;
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soldaNiaResultsViewModel, "this$0");
                // setValue requires the main thread, where MediatorLiveData delivers source
                // changes.
                target.setValue(soldaNiaResultsViewModel.buildFunctionSections());
                return;
            default:
                MutableLiveData target2 = this.mediator;
                SoldaNiaResultsViewModel soldaNiaResultsViewModel2 = this.viewModel;
                // This cast throws ClassCastException if the source emits something other than a
                // List or null, even though the value goes unused.
                List list2 = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target2, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soldaNiaResultsViewModel2, "this$0");
                target2.setValue(soldaNiaResultsViewModel2.selectSections());
                return;
        }
    }
}
