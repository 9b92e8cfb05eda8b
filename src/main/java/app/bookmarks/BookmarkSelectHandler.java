/*
 * Handles a click on a bookmark row. Unless the map is already moving, it marks navigation as
 * started, clears the pending flag and animates the map view to the bookmark's viewpoint. A done
 * listener on that move clears the navigating flag again. Clicks are ignored only while that flag
 * is true. Picking the view model's default bookmark is also tracked as a tool-use event.
 */
package app.bookmarks;

import app.analytics2.ToolUseEvent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.view.GeoView;

import kotlin.Unit;

public final class BookmarkSelectHandler extends Lambda implements Function1 {

    public final BookmarksViewModel viewModel;

    public BookmarkSelectHandler(BookmarksViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object bookmarkItem) {
        BookmarkItem item = (BookmarkItem) bookmarkItem;
        BookmarksViewModel bookmarksViewModel = this.viewModel;
        // navigating holds null until it is first set, and areEqual treats null as not TRUE, so a
        // fresh view model accepts the first click.
        if (!Intrinsics.areEqual(bookmarksViewModel.navigatingLive.getValue(), Boolean.TRUE)) {
            Bookmark bookmark = bookmarksViewModel.defaultBookmark;
            Bookmark bookmark2 = item.bookmark;
            // This is an identity comparison: only the exact Bookmark instance the view model
            // built as its default counts, not an equal copy.
            if (bookmark2 == bookmark) {
                ToolUseEvent.DefaultMapExtentBookmark.track();
            }
            bookmarksViewModel.navigating.setValue(Boolean.TRUE);
            bookmarksViewModel.pending.setValue(Boolean.FALSE);
            GeoView view = bookmarksViewModel.mapViewModel.getMapView();
            if (view != null) {
                // The second argument is the animation duration in seconds, so the map takes one
                // second to reach the bookmark.
                endNavigationWhenDone(bookmarksViewModel, view.setViewpointAsync(bookmark2.getViewpoint(), 1.0f));
            }
        }
        return Unit.INSTANCE;
    }

    /** The navigation ends when the move is done (finished or interrupted): the bookmarks can be picked again. */
    private static void endNavigationWhenDone(BookmarksViewModel bookmarksViewModel, com.esri.arcgisruntime.concurrent.ListenableFuture<Boolean> move) {
        // postValue may be called from any thread; the false value reaches observers on the next
        // main-thread dispatch.
        move.addDoneListener(() -> bookmarksViewModel.navigating.postValue(Boolean.FALSE));
    }
}
