package soldania;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.esri.fieldmaps.R;

/**
 * Navigation actions of the trace results screen (popup and places navigation).
 */
public final class SoldaNiaResultsFragmentDirections {

    private SoldaNiaResultsFragmentDirections() {
    }

    public static NavDirections actionSoldaNiaResultsFragmentToPopupContainerFragment() {
        return new ActionOnlyNavDirections(R.id.action_soldaNiaResultsFragment_to_popupContainerFragment);
    }
}
