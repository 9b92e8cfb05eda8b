/*
 * Holds the observable state for the sync status screen. Everything is seeded in the constructor
 * from the current user and the AutoSyncManager. The constructor requires a signed-in user and
 * throws IllegalArgumentException when none is present.
 */
package app.sync2;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import app.account.UserService;
import app.offline.AutoSyncManager;
import app.offline.SyncErrorDescription;
import app.ui.ConsumableEvent;

import com.esri.account.User;
import com.esri.fieldmaps.R;

public final class SyncStatusViewModel {
    public final MutableLiveData<Boolean> cellularAllowed;
    public final MutableLiveData<SyncErrorDescription> errorDetail;
    public final boolean isOnlineOnly;
    public final MutableLiveData<String> statusMessage;
    public final MutableLiveData<Boolean> syncEnabled;
    public final MutableLiveData<String> autoSyncOffText;
    public final MutableLiveData<ConsumableEvent<kotlin.Unit>> pendingAction;

    public SyncStatusViewModel(AutoSyncManager autoSyncManager, Resources resources) {
        UserService userService = UserService.INSTANCE;
        // The user must exist before any field is set; otherwise the constructor ends at the throw
        // below.
        User user = UserService.getCurrentUser();
        if (user != null) {
            // True when the user's settings do not allow offline use; XOR with true negates the
            // setting's value.
            this.isOnlineOnly = user.getUserSettings().offlineAllowed.getValue() ^ true;
            // A snapshot taken now; later changes to the manager's flag are not copied into this
            // LiveData.
            this.syncEnabled = new MutableLiveData<>(autoSyncManager.autoSyncEnabled.getValue());
            this.errorDetail = new MutableLiveData<>(null);
            // Starts as disallowed until something else sets it.
            this.cellularAllowed = new MutableLiveData<>(Boolean.FALSE);
            this.statusMessage = new MutableLiveData<>("");
            this.autoSyncOffText = new MutableLiveData<>(resources.getString(R.string.auto_sync_off));
            // Starts with no value, so observers receive nothing until an event is posted.
            this.pendingAction = new MutableLiveData<>();
            return;
        }
        // Reached only when there is no current user.
        throw new IllegalArgumentException("Required value was null.".toString());
    }
}
