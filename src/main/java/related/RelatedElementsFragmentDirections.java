package related;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.esri.fieldmaps.R;

/**
 * Navigation actions of the related records screen (popup and places navigation).
 */
public final class RelatedElementsFragmentDirections {

    private RelatedElementsFragmentDirections() {
    }

    public static NavDirections actionRelatedElementsFragmentToPopupContainerFragment() {
        return new ActionOnlyNavDirections(R.id.action_relatedElementsFragment_to_popupContainerFragment);
    }
}
