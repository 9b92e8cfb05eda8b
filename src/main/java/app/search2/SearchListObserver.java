/*
 * Observer that refreshes a MediatorLiveData from PlaceSearchViewModel whenever one of its sources
 * changes, with kind selecting which source it serves. Each branch builds its result from view
 * model state, and the emitted value serves only as a trigger.
 */
package app.search2;

import java.util.List;

public final class SearchListObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final PlaceSearchViewModel viewModel;
    public final androidx.lifecycle.MediatorLiveData result;

    /**
     * kind 0 expects a List, kind 1 a String, and any other kind a Section. A value of another
     * type throws ClassCastException on the cast, though null passes.
     */
    public SearchListObserver(androidx.lifecycle.MediatorLiveData resultData, PlaceSearchViewModel placeSearchViewModel, int kind) {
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
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeSearchViewModel, "this$0");
                // A list update always resets the result to the view model's empty value, whatever
                // the list holds.
                target.setValue(placeSearchViewModel.getEmpty());
                return;
            case 1:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeSearchViewModel, "this$0");
                // Filters by the search string currently stored in the view model, read here, and
                // not by the emitted string.
                target.setValue(placeSearchViewModel.filterRecentSearches(placeSearchViewModel.getSearchString().getValue()));
                return;
            default:
                Section section = (Section) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeSearchViewModel, "this$0");
                target.setValue(placeSearchViewModel.combineSections());
                return;
        }
    }
}
