/*
 * Wraps a map bookmark for one list row. The name is parsed as HTML so any markup shows as plain
 * text. A click event stream carries the item itself to whoever observes it.
 */
package app.bookmarks;

import androidx.lifecycle.MutableLiveData;

import app.ui.ConsumableEvent;

import com.esri.arcgisruntime.mapping.Bookmark;

import androidx.core.text.HtmlCompat;

public final class BookmarkItem {

    public final Bookmark bookmark;

    public final String displayName;

    public boolean showDivider;

    public final MutableLiveData<ConsumableEvent<BookmarkItem>> clickEvent = new MutableLiveData<>();

    /**
     * Same object as clickEvent, only without the type parameter.
     */
    public final MutableLiveData clickEvents = this.clickEvent;

    public BookmarkItem(Bookmark bookmark) {
        this.bookmark = bookmark;
        String name = bookmark.getName();
        // Mode 0 is the legacy HTML mode: tags are dropped and entities decoded, so "A &amp; B"
        // shows as "A & B".
        this.displayName = HtmlCompat.fromHtml(name, 0).toString();
    }
}
