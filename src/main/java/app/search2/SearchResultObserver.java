/*
 * Handles one barcode scan result for place search. It first clears the scanner view model's
 * onResult and tells the search view model to skip its next search. An empty result leaves the
 * query unchanged. Barcode data is put into the search view and submitted. Any other result type
 * throws NoWhenBranchMatchedException.
 */
package app.search2;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelLazy;

import app.scanner.viewmodel.BarcodeResult;
import app.scanner.viewmodel.BarcodeResultViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.search.PlaceSearchFragment;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Lazy;
import kotlin.Unit;

public final class SearchResultObserver extends Lambda implements Function1 {
    public final PlaceSearchFragment fragment;
    public final Lazy<BarcodeResultViewModel> resultData;
    public final SearchView searchView;

    public SearchResultObserver(PlaceSearchFragment placeSearchFragment, ViewModelLazy viewModelLazy, SearchView searchView) {
        super(1);
        this.fragment = placeSearchFragment;
        this.resultData = viewModelLazy;
        this.searchView = searchView;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        BarcodeResult barcodeResult = (BarcodeResult) obj;
        Intrinsics.checkNotNullParameter(barcodeResult, "result");
        PlaceSearchFragment.Companion companion = PlaceSearchFragment.Companion;
        this.resultData.getValue().onResult = null;
        // The skip flag is set before setQuery, whose text and submit callbacks run during that
        // call.
        this.fragment.getSearchViewModel().setSkipNextSearch(true);
        if (barcodeResult instanceof BarcodeResult.Empty) {
            str = null;
        } else if (barcodeResult instanceof BarcodeResult.BarcodeData) {
            str = ((BarcodeResult.BarcodeData) barcodeResult).value;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        if (str != null) {
            // submit is true, so SearchView also calls its query listener's onQueryTextSubmit.
            this.searchView.setQuery(str, true);
        }
        return Unit.INSTANCE;
    }
}
