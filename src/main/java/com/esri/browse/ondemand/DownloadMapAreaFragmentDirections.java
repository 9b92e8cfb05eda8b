/*
 * Each static method wraps one navigation action id in an ActionOnlyNavDirections, which a
 * NavController can navigate with and which carries no arguments.
 */
package com.esri.browse.ondemand;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.esri.fieldmaps.R;

/** The navigation actions of the on-demand area screen (main_navigation). */
public final class DownloadMapAreaFragmentDirections {

    /**
     * Private so that the class is never instantiated; callers use only its static factories.
     */
    private DownloadMapAreaFragmentDirections() {
    }

    public static NavDirections actionDownloadMapAreaToLevelOfDetailPickerFragment() {
        // The destination of this action is resolved from the navigation graph by its id.
        return new ActionOnlyNavDirections(R.id.action_downloadMapArea_to_levelOfDetailPickerFragment);
    }

    public static NavDirections actionDownloadMapAreaToLayersDialogFragment() {
        return new ActionOnlyNavDirections(R.id.action_downloadMapArea_to_layersDialogFragment);
    }

    public static NavDirections actionDownloadMapAreaToDownloadBasemapDialog() {
        return new ActionOnlyNavDirections(R.id.action_downloadMapArea_to_downloadBasemapDialog);
    }
}
