/*
 * Wraps a portal item so it can be tracked as a stateful item, taking its title as "" and its byte
 * size from the portal item. Description, snippet, modified time and thumbnail are read from the
 * item on each call, and setting a thumbnail writes it back to the item. It also derives a file
 * extension from the item's name.
 */
package app.offline2;

import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.Calendar;

public final class PortalItemWithExtension extends StatefulItemBase {
    public final Item item;

    public PortalItemWithExtension(PortalItem portalItem, String itemId) {
        // Title is fixed to "" instead of being taken from the portal item.
        super(itemId, "");
        this.item = portalItem;
        PortalItem sizedItem = portalItem instanceof PortalItem ? portalItem : null;
        // A null portal item fails the instanceof test, so the size then falls back to 0.
        this.sizeBytes = sizedItem != null ? sizedItem.getSize() : 0L;
        Calendar.getInstance();
    }

    @Override // app.offline2.DataItem
    public final String getDescription() {
        return this.item.getDescription();
    }

    @Override // app.offline2.DataItem
    public final Item getItem() {
        return this.item;
    }

    @Override // app.offline2.DataItem
    public final Calendar getModified() {
        return this.item.getModified();
    }

    @Override // app.offline2.DataItem
    public final String getLocalPath() {
        // Owner comes from the portal item; a null owner is reported as "".
        Item item = this.item;
        String str = null;
        PortalItem portalItem = item instanceof PortalItem ? (PortalItem) item : null;
        if (portalItem != null) {
            str = portalItem.getOwner();
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    @Override // app.offline2.DataItem
    public final String getSnippet() {
        return this.item.getSnippet();
    }

    @Override // app.offline2.DataItem
    public final byte[] getThumbnailData() {
        return this.item.getThumbnailData();
    }

    @Override // app.offline2.DataItem
    public final void setThumbnailData(byte[] thumbnailData) {
        // The thumbnail is stored on the wrapped item itself, so every holder of that item sees
        // the change.
        this.item.setThumbnailData(thumbnailData);
    }

    /**
     * Example: for the name "survey.v2.geodatabase" the split yields "survey", "v2" and
     * "geodatabase", and the result is ".geodatabase". A name with no dot gives "".
     */
    public final String getFileExtension() {
        Item item = this.item;
        String name = item.getName();
        if (kotlin.text.StringsKt.contains(name, ".", false)) {
            String fullName = item.getName();
            // Text after the last dot, with the dot in front.
            String lastPart = (String) kotlin.collections.CollectionsKt.lastOrNull(kotlin.text.StringsKt.split(fullName, new String[]{"."}, false, 0));
            return ".".concat(lastPart != null ? lastPart : "");
        }
        return "";
    }
}
