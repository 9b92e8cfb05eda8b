package app.search2;

import java.util.List;

/**
 * Shares the kind-dispatch pattern of the other observer, but kind 0 drives the empty-state flag
 * and kind 1 reacts to search text changes.
 */
public final class SearchListObserver implements androidx.lifecycle.i0_2 {
    public final int kind;
    public final PlaceSearchViewModel viewModel;
    public final androidx.lifecycle.f0_2 result;

    public SearchListObserver(androidx.lifecycle.f0_2 resultData, PlaceSearchViewModel placeSearchViewModel, int kind) {
        this.kind = kind;
        this.result = resultData;
        this.viewModel = placeSearchViewModel;
    }

    @Override
    public final void i(Object obj) {
        int kind = this.kind;
        PlaceSearchViewModel placeSearchViewModel = this.viewModel;
        androidx.lifecycle.h0_2 target = this.result;
        switch (kind) {
            case 0:
                List list = (List) obj;
                ce.j_2.e(target, "$this_apply");
                ce.j_2.e(placeSearchViewModel, "this$0");
                target.k(placeSearchViewModel.shouldShowEmptyState());
                return;
            case 1:
                String str = (String) obj;
                ce.j_2.e(target, "$this_apply");
                ce.j_2.e(placeSearchViewModel, "this$0");
                // The emitted string is not used directly; the current value of the search text is
                // read again, so both sources agree.
                target.k(PlaceSearchViewModel.filterRecentSearches(placeSearchViewModel, placeSearchViewModel.searchText.d()));
                return;
            default:
                Section section = (Section) obj;
                ce.j_2.e(target, "$this_apply");
                ce.j_2.e(placeSearchViewModel, "this$0");
                target.k(placeSearchViewModel.combineSections());
                return;
        }
    }
}
