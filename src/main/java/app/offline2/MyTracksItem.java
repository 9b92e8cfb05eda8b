/*
 * Describes a single built-in tracks entry whose id is always the fixed string "MyTracksItem",
 * with an empty description, snippet and owner, and a thumbnail that can be set later.
 */
package app.offline2;

import java.util.Calendar;

public final class MyTracksItem extends DataItem {
    public static final Companion Companion = new Companion();
    public final String owner;
    public byte[] thumbnailData;

    public MyTracksItem(String title) {
        // Every instance shares this id, so any two instances carry the same identifier whatever
        // their titles.
        super("MyTracksItem", title);
        this.thumbnailData = null;
        this.owner = "";
    }

    @Override // app.offline2.DataItem
    public final String getDescription() {
        return "";
    }

    @Override // app.offline2.DataItem
    public final Calendar getModified() {
        // Builds a new Calendar on each call, so the reported modified time is the current time,
        // not a stored one.
        return Calendar.getInstance();
    }

    @Override // app.offline2.DataItem
    public final String getLocalPath() {
        return this.owner;
    }

    @Override // app.offline2.DataItem
    public final String getSnippet() {
        return "";
    }

    @Override // app.offline2.DataItem
    public final byte[] getThumbnailData() {
        return this.thumbnailData;
    }

    @Override // app.offline2.DataItem
    public final void setThumbnailData(byte[] thumbnailData) {
        this.thumbnailData = thumbnailData;
    }

    public static final class Companion {}
}
