/*
 * Wraps a portal item as a cached data item that keeps its own copies of the title, id, size,
 * thumbnail, snippet, description and modified time. The constructor takes a bit mask that swaps
 * some arguments for defaults. The factory first asks OfflineDataManager for an existing
 * CachedItem under the id and builds a new one from the portal item only when none is found.
 */
package app.offline2;

import app.offline.OfflineDataManager;

import com.esri.arcgisruntime.mapping.Item;

import java.util.Calendar;

public final class CachedItem extends TitledItemBase {
    /**
     * Shared factory instance; its getOrCreate method is static, so calls can also go through the
     * class itself.
     */
    public static final CachedItemFactory Companion = new CachedItemFactory();
    public final Item item;
    public final long size;
    /**
     * Left mutable so a thumbnail can be attached after construction through setThumbnailData.
     */
    public byte[] thumbnailData;
    public final String snippet;
    public final String description;
    public Calendar modified;
    /**
     * Returned by getLocalPath; it is never taken from a constructor argument, only set from the
     * mask.
     */
    public final String owner;

    public CachedItem(Item item, String title, String itemId, long size, byte[] thumbnailData, String snippet, String description, Calendar modified, int defaultsMask) {
        super(itemId, title);
        // Each set bit of the mask replaces the matching argument with its default.
        Item itemValue = (defaultsMask & 1) != 0 ? null : item;
        byte[] thumbnailValue = (defaultsMask & 16) != 0 ? null : thumbnailData;
        String snippetValue = (defaultsMask & 32) != 0 ? "" : snippet;
        String descriptionValue = (defaultsMask & 64) != 0 ? "" : description;
        // Owner has no argument: with bit 512 set it becomes "", otherwise null. With mask 512,
        // for example, every argument is kept and owner is "", which is exactly what the factory
        // passes.
        String ownerValue = (defaultsMask & 512) != 0 ? "" : null;
        this.item = itemValue;
        this.size = size;
        this.thumbnailData = thumbnailValue;
        this.snippet = snippetValue;
        this.description = descriptionValue;
        this.modified = modified;
        this.owner = ownerValue;
    }

    @Override // app.offline2.DataItem
    public final String getDescription() {
        return this.description;
    }

    @Override // app.offline2.DataItem
    public final Item getItem() {
        return this.item;
    }

    @Override // app.offline2.DataItem
    public final Calendar getModified() {
        return this.modified;
    }

    @Override // app.offline2.DataItem
    public final String getLocalPath() {
        // Reports the owner value, so the result is "" or null depending on bit 512 at
        // construction.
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

    @Override // app.offline2.DataItem
    public final void setThumbnailData(byte[] thumbnailData) {
        this.thumbnailData = thumbnailData;
    }

    public static final class CachedItemFactory {
        // Returns the cached item for the id, or a new one built from the portal item.
        public static CachedItem getOrCreate(Item item, String itemId, long size) {
            OfflineDataManager.INSTANCE.getClass();
            // Any item stored under this id that is not a CachedItem is ignored, and a fresh one
            // is built.
            DataItem cached = OfflineDataManager.findItem(itemId);
            CachedItem cachedItem = cached instanceof CachedItem ? (CachedItem) cached : null;
            if (cachedItem == null) {
                String title = item.getTitle();
                byte[] thumbnailData = item.getThumbnailData();
                String snippet = item.getSnippet();
                String description = item.getDescription();
                item.getCreated();
                Calendar modified = item.getModified();
                // The new item is returned without being stored in OfflineDataManager here.
                cachedItem = new CachedItem(item, title, itemId, size, thumbnailData, snippet, description, modified, 512);
            }
            return cachedItem;
        }
    }
}
