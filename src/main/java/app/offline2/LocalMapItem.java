/*
 * Base for map items stored on the device, holding an opened mobile map package, the package name,
 * a link to the parent portal item, and a sync-state flow that starts at NOT_SYNCED.
 */
package app.offline2;

import com.esri.arcgisruntime.mapping.MobileMapPackage;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class LocalMapItem extends StatefulItemBase {
    public MobileMapPackage mobileMapPackage;
    public final String packageName;
    public PortalItemOfflineItem parentItem;
    /**
     * A flow rather than a plain field, so collectors see each change of sync state.
     */
    public final MutableStateFlow<SyncState> syncState;

    public enum SyncState {
        NOT_SYNCED,
        SYNCING,
        SYNCED,
        SYNC_FAILED
    }

    public LocalMapItem(String itemId, String givenTitle, PortalItemOfflineItem parentItem, String packageName) {
        super(itemId, givenTitle);
        this.packageName = packageName;
        this.parentItem = parentItem;
        SyncState syncState = SyncState.NOT_SYNCED;
        this.syncState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(syncState);
    }

    /**
     * True only while the current value is SYNCING; a finished or failed sync reads false.
     */
    public final boolean isSyncing() {
        return this.syncState.getValue() == SyncState.SYNCING;
    }
}
