/*
 * Routes live data changes to one of two static handlers on the value picker view model, chosen by
 * the constructor that built the observer. Passing the mediator first gives kind 0, which calls
 * onItemsChanged. Passing the view model first gives kind 1, which calls onSearchTextChanged. Both
 * handlers receive the mediator and the view model, never the changed value itself.
 */
package app.filter;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ValuePickerObserver implements Observer {
    /**
     * 0 for item-list changes, 1 for search-text changes; fixed at construction.
     */
    public final int kind;
    public final MediatorLiveData mediator;
    public final LayerFilterValuePickerViewModel viewModel;

    public ValuePickerObserver(MediatorLiveData mediator, LayerFilterValuePickerViewModel viewModel) {
        this.kind = 0;
        this.mediator = mediator;
        this.viewModel = viewModel;
    }

    public ValuePickerObserver(LayerFilterValuePickerViewModel viewModel, MediatorLiveData mediator) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        LayerFilterValuePickerViewModel viewModel = this.viewModel;
        MediatorLiveData mediator = this.mediator;
        // Every kind other than 0 takes the search-text branch.
        switch (kind) {
            case 0:
                {
                    // the item list changed
                    Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    LayerFilterValuePickerViewModel.onItemsChanged(mediator, viewModel);
                    return;
                }
            default:
                {
                    // the search text changed
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                    LayerFilterValuePickerViewModel.onSearchTextChanged(mediator, viewModel);
                    return;
                }
        }
    }
}
