/*
 * Observer that rebuilds a MediatorLiveData from PlaceSearchViewModel whenever one of its sources
 * changes. A List source re-filters recent searches, while a Section source recombines the
 * sections. kind picks the branch, and as in SearchListObserver the emitted value is only cast.
 */
package app.search2;

import java.util.List;

public final class SearchSectionsObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final PlaceSearchViewModel viewModel;
    public final androidx.lifecycle.MediatorLiveData result;

    /**
     * kind 1 expects a List, and every other kind, 0 included, expects a Section. A value of
     * another type throws ClassCastException, though null passes.
     */
    public SearchSectionsObserver(androidx.lifecycle.MediatorLiveData resultData, PlaceSearchViewModel placeSearchViewModel, int kind) {
        this.kind = kind;
        this.result = resultData;
        this.viewModel = placeSearchViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        PlaceSearchViewModel placeSearchViewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData target = this.result;
        switch (kind) {
            case 0:
                Section section = (Section) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeSearchViewModel, "this$0");
                // setValue must run on the main thread, which holds for MediatorLiveData source
                // callbacks.
                target.setValue(placeSearchViewModel.combineSections());
                return;
            case 1:
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeSearchViewModel, "this$0");
                // Uses the view model's current search string, not the emitted list, so the result
                // follows whatever string is stored there.
                target.setValue(placeSearchViewModel.filterRecentSearches(placeSearchViewModel.getSearchString().getValue()));
                return;
            default:
                Section section2 = (Section) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeSearchViewModel, "this$0");
                target.setValue(placeSearchViewModel.combineSections());
                return;
        }
    }
}
