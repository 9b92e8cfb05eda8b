/*
 * Puts a given title into the search box without submitting it, then clears focus and resets the
 * fragment's user-scrolling flag. It throws if searchView is not yet set.
 */
package app.search2;

import androidx.appcompat.widget.SearchView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.search.PlaceSearchFragment;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SearchTitleHandler extends Lambda implements Function1 {
    public final PlaceSearchFragment fragment;

    public SearchTitleHandler(PlaceSearchFragment placeSearchFragment) {
        super(1);
        this.fragment = placeSearchFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "title");
        PlaceSearchFragment placeSearchFragment = this.fragment;
        SearchView searchView = placeSearchFragment.searchView;
        if (searchView != null) {
            // Because submit is false, no search submission is triggered.
            searchView.setQuery(str, false);
            // The field is read a second time, and each read throws if the field is unset.
            SearchView searchViewToClear = placeSearchFragment.searchView;
            if (searchViewToClear != null) {
                searchViewToClear.clearFocus();
                // The flag is reset after focus is cleared, in the same order as the submit path.
                placeSearchFragment.userScrolling = false;
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchView");
        throw null;
    }
}
