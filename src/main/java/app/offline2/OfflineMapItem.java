/*
 * Represents an offline map area stored under a parent portal item. Its package name, thumbnail
 * and title flow come from the constructor arguments and the area definition. The title is kept in
 * a mutable state flow exposed through getTitleFlow. Description, snippet and owner are fixed to
 * "", and the modified time is the moment of construction. Two instances count as the same item
 * only when the base comparison matches and their parent items match too.
 */
package app.offline2;

import android.graphics.Bitmap;

import app.offline.OfflineMapAreaDefinition;

import com.esri.arcgisruntime.mapping.Item;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.List;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OfflineMapItem extends LocalMapItem {
    public static final Companion Companion = new Companion();
    public final Item item;
    public Calendar modified;
    public final String owner;
    public final OfflineMapAreaDefinition source;
    public byte[] thumbnailData;
    public final MutableStateFlow titleState;
    public final MutableStateFlow titleAlias;
    public final String snippet;
    public final String description;

    public OfflineMapItem(String title, String itemId, PortalItemOfflineItem parentItem, String packageName, OfflineMapAreaDefinition source, Item item) {
        // Package name falls back in order: the given name, then the definition's webmapVersion,
        // then null when both are missing.
        super(itemId, title, parentItem, packageName == null ? source == null ? null : source.webmapVersion : packageName);
        byte[] byteArray = null;
        this.source = source;
        this.item = item;
        this.titleState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(title);
        // Both fields share one flow, so a title change through either is seen by getTitleFlow().
        this.titleAlias = this.titleState;
        if (source != null) {
            Bitmap bitmap = source.thumbnail;
            if (bitmap != null) {
                // The area thumbnail is kept as JPEG bytes.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG setting; the bytes replace the bitmap as the
                // stored thumbnail.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byteArray = byteArrayOutputStream.toByteArray();
            }
        }
        // Still null when there is no definition or the definition has no thumbnail bitmap.
        this.thumbnailData = byteArray;
        this.snippet = "";
        this.description = "";
        Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // Set once here, so it records when the object was created, not any change made
        // afterwards.
        this.modified = calendar;
        this.owner = "";
    }

    @Override // app.offline2.DataItem
    public final boolean isSameItem(DataItem dataItem) {
        // An item of any other type is never the same, even with an equal id.
        OfflineMapItem offlineMapItem = dataItem instanceof OfflineMapItem ? (OfflineMapItem) dataItem : null;
        if (offlineMapItem == null) {
            return false;
        }
        // Both checks must hold: equal base identity and a parent that is itself the same item as
        // the other's parent.
        return super.isSameItem(dataItem) && this.parentItem.isSameItem(offlineMapItem.parentItem);
    }

    @Override // app.offline2.DataItem
    public final String getDescription() {
        return this.description;
    }

    @Override // app.offline2.DataItem
    public final Calendar getModified() {
        return this.modified;
    }

    @Override // app.offline2.DataItem
    public final String getLocalPath() {
        return this.owner;
    }

    @Override // app.offline2.DataItem
    public final String getSnippet() {
        return this.snippet;
    }

    @Override // app.offline2.DataItem
    public final byte[] getThumbnailData() {
        return this.thumbnailData;
    }

    @Override
    public final StateFlow<String> getTitleFlow() {
        // Returns the shared title flow, so collectors receive later values written to titleState.
        return this.titleAlias;
    }

    @Override // app.offline2.DataItem
    public final List<String> getTypeKeywords() {
        Item item = this.item;
        // Without a backing portal item there are no keywords, and the result is null rather than
        // an empty list.
        if (item == null) {
            return null;
        }
        return item.getTypeKeywords();
    }

    @Override // app.offline2.DataItem
    public final void setThumbnailData(byte[] thumbnailData) {
        this.thumbnailData = thumbnailData;
    }

    public static final class Companion {}
}
