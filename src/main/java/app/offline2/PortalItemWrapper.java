/*
 * Wraps a portal item as a downloadable item that also carries update-check state: a checked flag,
 * the time of the last check, and a LiveData update status starting at UNCHECKED. Title,
 * description, snippet and thumbnail are read from the item, while the modified time is captured
 * once at construction. The factory reuses a wrapper that OfflineDataManager already finds under
 * the id, or else creates one and puts it in the manager's downloadableItems under its id.
 */
package app.offline2;

import androidx.lifecycle.MutableLiveData;

import app.offline.OfflineDataManager;

import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.Calendar;

public final class PortalItemWrapper extends StatefulItemBase implements ItemUpdateState {
    public static final PortalItemWrapperFactory Companion = new PortalItemWrapperFactory();
    /**
     * Kept as a plain field with no accessor in this class.
     */
    public boolean selected;
    /**
     * Set to true in the constructor, so a new wrapper starts out checked.
     */
    public boolean checked;
    public Calendar lastModified;
    public long lastCheckedTime;
    /**
     * Each wrapper starts UNCHECKED; isUpdateAvailable turns true only once this holds
     * UPDATE_AVAILABLE.
     */
    public final MutableLiveData<UpdateStatus> updateStatus = new MutableLiveData<>(UpdateStatus.UNCHECKED);
    public final Item item;

    @Override // app.offline2.ItemUpdateState
    public final boolean isCheckable() {
        // Always false here, whatever the checked flag holds.
        return false;
    }

    private static String titleOf(Item item) {
        return item.getTitle();
    }

    public PortalItemWrapper(Item item, String itemId) {
        // The title comes from the item through a static helper, since no field can be set before
        // super runs.
        super(itemId, titleOf(item));
        this.item = item;
        Calendar modified = item.getModified();
        // Captured once, so getModified keeps reporting this value even if the item's own modified
        // time changes later.
        this.lastModified = modified;
        this.checked = true;
    }

    @Override // app.offline2.ItemUpdateState
    public final MutableLiveData<ItemUpdateState.UpdateStatus> getUpdateStatus() {
        return this.updateStatus;
    }

    @Override // app.offline2.ItemUpdateState
    public final long getLastCheckedTime() {
        return this.lastCheckedTime;
    }

    @Override // app.offline2.ItemUpdateState
    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override // app.offline2.ItemUpdateState
    public final boolean isChecked() {
        return this.checked;
    }

    @Override // app.offline2.ItemUpdateState
    public final boolean isUpdateAvailable() {
        return ItemUpdateState.UpdateStateHelper.isUpdateAvailable(this);
    }

    @Override // app.offline2.ItemUpdateState
    public final void setLastCheckedTime(long lastCheckedTime) {
        this.lastCheckedTime = lastCheckedTime;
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
        return this.lastModified;
    }

    @Override // app.offline2.DataItem
    public final String getLocalPath() {
        Item item = this.item;
        String str = null;
        // Owner from the portal item, or "" when the item is not a PortalItem or has no owner.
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
        // Writes through to the wrapped item rather than keeping a copy here.
        this.item.setThumbnailData(thumbnailData);
    }

    public static final class PortalItemWrapperFactory {
        // Reuses a cached wrapper for the id, otherwise creates one and caches it.
        public static PortalItemWrapper getOrCreate(Item item, String itemId) {
            OfflineDataManager.INSTANCE.getClass();
            DataItem cached = OfflineDataManager.findItem(itemId);
            // An item of another type under this id is not reused; a new wrapper is built for it.
            PortalItemWrapper wrapper = cached instanceof PortalItemWrapper ? (PortalItemWrapper) cached : null;
            if (wrapper == null) {
                wrapper = new PortalItemWrapper(item, itemId);
                // Stored under the wrapper's own itemId, which is the id passed to this call.
                OfflineDataManager.downloadableItems.put(wrapper.itemId, wrapper);
            }
            return wrapper;
        }
    }
}
