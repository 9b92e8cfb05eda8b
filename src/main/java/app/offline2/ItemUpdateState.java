/*
 * Contract for items that track whether a newer version exists, with a checked flag, a last-check
 * time and an observable update status. The nested helper derives update availability from the
 * current status alone.
 */
package app.offline2;

import androidx.lifecycle.MutableLiveData;

public interface ItemUpdateState {

    public final class UpdateStateHelper {
        public static boolean isUpdateAvailable(ItemUpdateState itemUpdateState) {
            // Compares the current LiveData value; before any value is set, the null value
            // compares false.
            return itemUpdateState.getUpdateStatus().getValue() == UpdateStatus.UPDATE_AVAILABLE;
        }
    }

    public enum UpdateStatus {
        UNCHECKED,
        CHECKING,
        CHECK_FAILED,
        UPDATING,
        UPDATE_AVAILABLE,
        CURRENT,
        UPDATE_FAILED,
        EXPIRED
    }

    boolean isCheckable();

    boolean isChecked();

    boolean isUpdateAvailable();

    void setChecked(boolean checked);

    void setLastCheckedTime(long lastCheckedTime);

    MutableLiveData<UpdateStatus> getUpdateStatus();

    long getLastCheckedTime();
}
