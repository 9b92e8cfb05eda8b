/*
 * Connects the search box to the place search view model. Typing pushes each new text into the
 * view model's search string and scrolls the list to the top; unchanged text is ignored.
 * Submitting clears focus, marks the user as not scrolling, launches a place search in the view
 * model's scope and resets the fragment's sections flow to null.
 */
package app.search2;

import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.editing.CoroutineLauncher;

import app.encoding.ViewModelScopeKt;

import com.esri.fieldmaps.search.PlaceSearchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final PlaceSearchFragment fragment;
    public final RecyclerView recyclerView;

    public SearchQueryListener(PlaceSearchFragment searchFragment, RecyclerView recyclerView) {
        this.fragment = searchFragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        PlaceSearchFragment.Companion companion = PlaceSearchFragment.Companion;
        PlaceSearchFragment searchFragment = this.fragment;
        // Returning false for a repeated value reports the change as unhandled and skips a
        // redundant update and scroll.
        if (Intrinsics.areEqual(searchFragment.getSearchViewModel().getSearchString().getValue(), str)) {
            return false;
        }
        searchFragment.getSearchViewModel().getSearchString().setValue(str);
        this.recyclerView.smoothScrollToPosition(0);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        PlaceSearchFragment searchFragment = this.fragment;
        SearchView searchView = searchFragment.searchView;
        if (searchView != null) {
            searchView.clearFocus();
            searchFragment.userScrolling = false;
            PlaceSearchViewModel searchViewModel = searchFragment.getSearchViewModel();
            Context applicationContext = searchViewModel.getApplication().getApplicationContext();
            // The search runs in the view model scope, so it outlives the fragment's view but is
            // cancelled when the view model is cleared.
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(searchViewModel), null, null, (scope, continuation) -> SearchPlacesContinuationKt.searchPlaces(searchViewModel, applicationContext, null, (kotlin.coroutines.Continuation) continuation), 3);
            ((kotlinx.coroutines.flow.MutableStateFlow) searchFragment.getSectionsFlowLazy().getValue()).setValue(null);
            return true;
        }
        // Reached only when searchView was never set, and it throws.
        Intrinsics.throwUninitializedPropertyAccessException("searchView");
        throw null;
    }
}
