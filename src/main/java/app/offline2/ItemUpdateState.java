package app.offline2;

import androidx.lifecycle.h0_2;

public interface ItemUpdateState {

    public final class UpdateStateHelper {
        /**
         * Reads the current value, so a status still unset counts as no update.
         */
        public static boolean isUpdateAvailable(ItemUpdateState itemUpdateState) {
            return itemUpdateState.getUpdateStatus().d() == UpdateStatus.UPDATE_AVAILABLE;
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

    h0_2<UpdateStatus> getUpdateStatus();

    long getLastCheckedTime();
}
