/*
 * Builds the map areas screen's two navigation actions as objects. The sync error action carries
 * five strings, and the basemap download action carries only its id. The private constructor
 * leaves only the static factories.
 */
package com.esri.browse;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.browse.SyncErrorNavigationDirections;
import com.esri.fieldmaps.R;

/**
 * The map areas screen's actions in the navigation graph (main_navigation.xml).
 */
public final class MapAreasFragmentDirections {

    private MapAreasFragmentDirections() {
    }

    /**
     * Forwards the five strings unchanged and in the same order to the sync error graph's action
     * class.
     */
    public static SyncErrorNavigationDirections.ActionMapAreasToSyncErrorNavigation actionMapAreasToSyncErrorNavigation(
            String parentTitle, String areaTitle, String itemId, String header, String errors) {
        return new SyncErrorNavigationDirections.ActionMapAreasToSyncErrorNavigation(parentTitle, areaTitle, itemId, header, errors);
    }

    /**
     * Passes no arguments, only the action id.
     */
    public static NavDirections actionMapAreasToDownloadBasemapDialog() {
        return new ActionOnlyNavDirections(R.id.action_mapAreas_to_downloadBasemapDialog);
    }
}
