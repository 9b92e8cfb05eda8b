package com.esri.fieldmaps;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Navigation actions from a feature popup in the bottom sheet: to the template picker, or to edit
 * the feature. Neither carries arguments.
 */
public final class PopupFragmentDirections {

    private PopupFragmentDirections() {
    }

    public static NavDirections popupToTemplatePicker() {
        return new ActionOnlyNavDirections(R.id.popupToTemplatePicker);
    }

    public static NavDirections popupToEditFeature() {
        return new ActionOnlyNavDirections(R.id.popupToEditFeature);
    }
}
