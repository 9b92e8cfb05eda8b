package app.search2;

import java.util.List;

/**
 * One observer class serves several sources; the kind chosen at construction decides which value
 * of the view model is recomputed and pushed into the result.
 */
public final class SearchResultObserver2 implements androidx.lifecycle.i0_2 {
    public final int kind;
    public final PlaceSearchViewModel viewModel;
    public final androidx.lifecycle.f0_2 result;

    public SearchResultObserver2(androidx.lifecycle.f0_2 resultData, PlaceSearchViewModel placeSearchViewModel, int kind) {
        this.kind = kind;
        this.result = resultData;
        this.viewModel = placeSearchViewModel;
    }

    @Override
    public final void i(Object obj) {
        int kind = this.kind;
        PlaceSearchViewModel placeSearchViewModel = this.viewModel;
        androidx.lifecycle.h0_2 target = this.result;
        // Kinds 0 and anything above 1 both rebuild the combined sections; only kind 1 refilters
        // recent searches against the current search text.
        switch (kind) {
            case 0:
                Section section = (Section) obj;
                ce.j_2.e(target, "$this_apply");
                ce.j_2.e(placeSearchViewModel, "this$0");
                target.k(placeSearchViewModel.combineSections());
                return;
            case 1:
                List list = (List) obj;
                ce.j_2.e(target, "$this_apply");
                ce.j_2.e(placeSearchViewModel, "this$0");
                // The incoming list is ignored; the filter always reads the latest search text
                // instead.
                target.k(PlaceSearchViewModel.filterRecentSearches(placeSearchViewModel, placeSearchViewModel.searchText.d()));
                return;
            default:
                Section section2 = (Section) obj;
                ce.j_2.e(target, "$this_apply");
                ce.j_2.e(placeSearchViewModel, "this$0");
                target.k(placeSearchViewModel.combineSections());
                return;
        }
    }
}
