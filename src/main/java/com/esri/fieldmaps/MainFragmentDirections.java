/*
 * Builds navigation directions that lead from the main fragment to three destinations, each
 * wrapping one action id from the generated R resources in a new ActionOnlyNavDirections on every
 * call.
 */
package com.esri.fieldmaps;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Navigation actions from the main fragment; none of them carries arguments.
 */
public final class MainFragmentDirections {

    /**
     * The class is only used through its static factory methods, so it is never instantiated.
     */
    private MainFragmentDirections() {
    }

    public static NavDirections actionMainFragmentToSharePortalItemFragment() {
        return new ActionOnlyNavDirections(R.id.action_mainFragment_to_sharePortalItemFragment);
    }

    public static NavDirections actionMainFragmentToLayersDialogFragment() {
        return new ActionOnlyNavDirections(R.id.action_mainFragment_to_layersDialogFragment);
    }

    /**
     * Returns the action id exactly as named in the navigation graph.
     */
    public static NavDirections actionMainFragmentToQuaveFenFragment() {
        return new ActionOnlyNavDirections(R.id.action_mainFragment_to_quaveFenFragment);
    }
}
