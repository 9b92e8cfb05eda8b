package app.offline2;

import androidx.lifecycle.MutableLiveData;

public abstract class StatefulItemBase extends TitledItemBase {
    /**
     * The download progress in percent, reset to zero when a download starts.
     */
    public final PermitLock lock = new PermitLock();
    public long sizeBytes;
    /**
     * Every item starts as ONLINE until a download changes its status.
     */
    public final MutableLiveData<ItemStatus> status = new MutableLiveData<>(ItemStatus.ONLINE);

    /**
     * These values track the item's download lifecycle.
     */
    public enum ItemStatus {
        ONLINE,
        DOWNLOADING,
        DOWNLOADED,
        FAILED
    }

    public StatefulItemBase(String itemId, String title) {
        super(itemId, title);
    }
}
