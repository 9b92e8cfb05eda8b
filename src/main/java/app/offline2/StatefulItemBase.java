package app.offline2;

import androidx.lifecycle.MutableLiveData;

public abstract class StatefulItemBase extends TitledItemBase {
    /**
     * The lock is created with one permit, so at most one holder runs the guarded work at a time.
     */
    public final e4.b_2 lock = new e4.b_2(1);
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
