package app.sync2;

import android.content.res.Resources;

import androidx.lifecycle.h0_2;

import app.account.UserService;
import app.offline.AutoSyncManager;
import app.offline.SyncErrorDescription;
import app.ui.ConsumableEvent;

import com.esri.account.User;
import com.esri.fieldmaps.R;

public final class SyncStatusViewModel {
    public final h0_2<Boolean> cellularAllowed;
    public final h0_2<SyncErrorDescription> errorDetail;
    public final boolean isOnlineOnly;
    public final h0_2<String> statusMessage;
    public final h0_2<Boolean> syncEnabled;
    public final h0_2<String> autoSyncOffText;
    public final h0_2<ConsumableEvent<rd.o_2>> pendingAction;

    /**
     * A signed-in user is required: without one the constructor throws IllegalArgumentException.
     */
    public SyncStatusViewModel(AutoSyncManager autoSyncManager, Resources resources) {
        UserService userService = UserService.INSTANCE;
        User user = UserService.getCurrentUser();
        if (user != null) {
            // Online-only is the inverse of the user's offline setting.
            this.isOnlineOnly = user.getUserSettings().offlineEnabled ^ true;
            // The initial value is a snapshot of the auto-sync setting taken at construction, so
            // later changes do not update it.
            this.syncEnabled = new h0_2<>(autoSyncManager.autoSyncEnabled.d());
            this.errorDetail = new h0_2<>(null);
            this.cellularAllowed = new h0_2<>(Boolean.FALSE);
            this.statusMessage = new h0_2<>("");
            this.autoSyncOffText = new h0_2<>(resources.getString(R.string.auto_sync_off));
            this.pendingAction = new h0_2<>();
            return;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }
}
