/*
 * Supplies, when invoked, the creation extras of the activity that hosts the fragment. View models
 * built with them are then scoped to that activity and not to the fragment.
 */
package app.bookmarks;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.mapping.tools.bookmarks.BookmarksFragment;

public final class BookmarksActivityStoreProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public BookmarksActivityStoreProvider(BookmarksFragment bookmarksFragment) {
        super(0);
        this.fragment = bookmarksFragment;
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so invoke
     * only after attach.
     */
    @Override
    public final Object invoke() {
        // The activity's default creation extras (the middle producer of an activity-scoped lazy).
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
