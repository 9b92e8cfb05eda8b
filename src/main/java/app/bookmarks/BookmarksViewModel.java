/*
 * Builds the bookmark rows for the current map and the flags that gate navigation to them. The
 * first row is always a default bookmark, made from the map's default viewpoint and a localized
 * name. After it come the map's own bookmarks that have a viewpoint, in map order. Each row's
 * clicks are observed with its own BookmarkSelectHandler, which reads and writes the navigating
 * and pending flags kept here.
 */
package app.bookmarks;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.map.MapViewModel;
import app.editing.CoroutineLauncher;

import app.encoding.ViewModelScopeKt;

import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.GeoModel;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class BookmarksViewModel extends AndroidViewModel {

    public final MapViewModel mapViewModel;

    public final MutableLiveData<Boolean> navigating;

    public final MutableLiveData navigatingLive;

    public final MutableLiveData<Boolean> pending;

    /**
     * Kept so the select handler can recognise the default row by identity.
     */
    public Bookmark defaultBookmark;

    public final MutableLiveData pendingLive;

    public final ArrayList items;

    public BookmarksViewModel(Application application, MapViewModel mapViewModel) {
        super(application);
        this.mapViewModel = mapViewModel;
        String string = application.getResources().getString(R.string.default_bookmark);
        Bookmark bookmark = new Bookmark(string, mapViewModel.getDefaultViewpoint());
        BookmarkItem bookmarkItem = new BookmarkItem(bookmark);
        // Each item gets its own handler instance, and all of them point back to this view model.
        CoroutineLauncher.observeIn(bookmarkItem.clickEvents, androidx.lifecycle.ViewModelKt.getViewModelScope(this), new BookmarkSelectHandler(this));
        this.defaultBookmark = bookmark;
        MapView mapView2 = mapViewModel.getMapView();
        GeoModel map;
        // This is null when there is no map view or no map; the list then holds only the default
        // row.
        Iterable bookmarks = (mapView2 == null || (map = mapView2.getMap()) == null) ? null : map.getBookmarks();
        ArrayList list = new ArrayList();
        if (bookmarks != null) {
            // Only bookmarks that have a viewpoint can be shown
            ArrayList withViewpoint = new ArrayList();
            Iterator iterator = bookmarks.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (((Bookmark) next).getViewpoint() != null) {
                    withViewpoint.add(next);
                }
            }
            // collectionSizeOrDefault gives the size of a Collection and 10 otherwise.
            // withViewpoint is a list, so 3 usable bookmarks give a capacity of 3.
            ArrayList bookmarkItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(withViewpoint, 10));
            Iterator iterator2 = withViewpoint.iterator();
            while (iterator2.hasNext()) {
                Bookmark current = (Bookmark) iterator2.next();
                BookmarkItem item = new BookmarkItem(current);
                CoroutineLauncher.observeIn(item.clickEvents, androidx.lifecycle.ViewModelKt.getViewModelScope(this), new BookmarkSelectHandler(this));
                bookmarkItems.add(item);
            }
            list = new ArrayList(bookmarkItems);
        }
        // The divider under the default row shows only when map bookmarks follow it. With no map
        // bookmarks, the lone default row has none.
        if (!list.isEmpty()) {
            bookmarkItem.showDivider = true;
        }
        list.add(0, bookmarkItem);
        this.items = list;
        // navigating starts with no value, which the handler reads as not navigating; pending
        // starts false.
        this.navigating = new MutableLiveData<>();
        this.navigatingLive = this.navigating;
        this.pending = new MutableLiveData<>(Boolean.FALSE);
        this.pendingLive = this.pending;
    }
}
