/*
 * Supplies, when invoked, the view model store of the activity that hosts the fragment. The view
 * model it locates outlives this fragment and can be shared with other fragments of that activity.
 */
package app.bookmarks;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.mapping.tools.bookmarks.BookmarksFragment;



public final class BookmarksViewModelStoreProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public BookmarksViewModelStoreProvider(BookmarksFragment bookmarksFragment) {
        super(0);
        this.fragment = bookmarksFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is detached, so the lookup must happen while
        // attached.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
