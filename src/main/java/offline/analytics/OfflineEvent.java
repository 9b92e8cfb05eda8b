/*
 * Lists the analytics events for downloading, syncing and naming offline map areas. Each constant
 * carries a readable action label, all share the category "Offline", and track() passes the
 * constant to the default tracking logic of CategorizedTrackable.
 */
package offline.analytics;

import app.analytics4.CategorizedTrackable;

public enum OfflineEvent implements CategorizedTrackable {
    VectorTileLimitExceeded("Vector tile limit exceeded"), RasterTileLimitExceeded("Raster tile limit exceeded"),
    DownloadAdhocOfflineArea("Download adhoc offline area"), DownloadPreplannedOfflineArea("Download preplanned offline area"),
    LevelOfDetailChanged("Level of detail changed"), DownloadOnWiFi("Download on WiFi"), DownloadOnCellular("Download on Cellular"),
    SyncOnWiFi("Sync on WiFi"), SyncOnCellular("Sync on Cellular"), SyncInMapAutosync("Sync in map - autosync"),
    SyncInMapManual("Sync in map - manual"), RenameOfflineArea("Rename offline area"), OfflineAreaCurrentLocation("Offline Area - Current Location"), OfflineAreaBookmark("Offline Area - Bookmark"),
    ReferenceBasemapPreplanned("Download preplanned with reference basemap"),
    ReferenceBasemapAdhoc("Download adhoc with reference basemap"),
    ReferenceBasemapNotFoundContinuePreplanned("Download preplanned continue without reference basemap"),
    ReferenceBasemapNotFoundContinueAdhoc("Download adhoc continue without reference basemap"),
    ReferenceBasemapNotFoundCancelPreplanned("Download preplanned cancel without reference basemap"),
    ReferenceBasemapNotFoundCancelAdhoc("Download adhoc cancel without reference basemap");

    private final String action;
    private final String category;

    OfflineEvent(String action) {
        this.action = action;
        // Fixed for every constant, so events can be grouped under one category whatever the
        // action.
        this.category = "Offline";
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getCategory() {
        return category;
    }

    public void track() {
        // Calls the interface's static default implementation with this constant as the receiver.
        CategorizedTrackable.DefaultImpls.track(this);
    }
}
