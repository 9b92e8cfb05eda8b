/*
 * Adapts a portal group to the data item contract, taking its id, title, description, snippet,
 * owner and modified time from the group on each call. It also keeps a sort index and a thumbnail
 * that is set separately.
 */
package app.offline2;

import com.esri.arcgisruntime.portal.PortalGroup;

import java.util.Calendar;

public final class PortalGroupItem extends DataItem {
    public final PortalGroup portalGroup;
    /**
     * Position supplied by the caller; it is stored as given and nothing in this class orders
     * items by it.
     */
    public final int sortIndex;
    public byte[] thumbnailData;

    private static String groupIdOf(PortalGroup portalGroup) {
        return portalGroup.getGroupId();
    }

    private static String titleOf(PortalGroup portalGroup) {
        return portalGroup.getTitle();
    }

    public PortalGroupItem(PortalGroup portalGroup, int sortIndex) {
        // Static helpers read the id and title because the superclass constructor must run before
        // any field is assigned.
        super(groupIdOf(portalGroup), titleOf(portalGroup));
        this.portalGroup = portalGroup;
        this.sortIndex = sortIndex;
    }

    @Override // app.offline2.DataItem
    public final String getDescription() {
        return this.portalGroup.getGroupDescription();
    }

    @Override // app.offline2.DataItem
    public final Calendar getModified() {
        return this.portalGroup.getModified();
    }

    @Override // app.offline2.DataItem
    public final String getLocalPath() {
        // The group's owner is what this item reports as its local path.
        return this.portalGroup.getOwner();
    }

    @Override // app.offline2.DataItem
    public final String getSnippet() {
        return this.portalGroup.getSnippet();
    }

    @Override // app.offline2.DataItem
    public final byte[] getThumbnailData() {
        // Never filled from the group; it stays null until setThumbnailData is called.
        return this.thumbnailData;
    }

    @Override // app.offline2.DataItem
    public final void setThumbnailData(byte[] thumbnailData) {
        this.thumbnailData = thumbnailData;
    }
}
