/*
 * Builds the navigation action from the identify results list to the popup container; it carries
 * no arguments, so ActionOnlyNavDirections holds just the action id.
 */
package identify;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.esri.fieldmaps.R;

/**
 * Navigation actions of the identify results list (places navigation).
 */
public final class IdentifyResultListFragmentDirections {

    private IdentifyResultListFragmentDirections() {
    }

    public static NavDirections actionIdentifyResultListFragmentToPopupContainerFragment() {
        return new ActionOnlyNavDirections(R.id.action_identifyResultListFragment_to_popupContainerFragment);
    }
}
