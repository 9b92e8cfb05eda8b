/*
 * A touch listener that clears the search box's focus when the user drags. Only ACTION_MOVE events
 * matter; down, up and other actions are ignored. It returns false, so the event is never consumed
 * and the touched view still handles it.
 */
package app.search2;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.search.PlaceSearchFragment;

public final class SearchViewTouchListener implements View.OnTouchListener {
    public final PlaceSearchFragment fragment;

    public SearchViewTouchListener(PlaceSearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PlaceSearchFragment.Companion companion = PlaceSearchFragment.Companion;
        PlaceSearchFragment searchFragment = fragment;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        // Focus is checked on each move event. clearFocus runs only while the box has focus, so
        // later moves do nothing after the first.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // An unset searchView throws rather than being skipped.
            View searchView = searchFragment.searchView;
            if (searchView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchView");
                throw null;
            }
            if (searchView.hasFocus()) {
                SearchView searchViewToClear = searchFragment.searchView;
                if (searchViewToClear == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchView");
                    throw null;
                }
                searchViewToClear.clearFocus();
            }
        }
        return false;
    }
}
