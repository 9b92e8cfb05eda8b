/*
 * Builds the navigation directions for the five actions of the place search screen. Each factory
 * wraps a generated action id in ActionOnlyNavDirections, so navigating with it passes no
 * arguments. The private constructor leaves the static factories as the only entry point.
 */
package places;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.esri.fieldmaps.R;

/**
 * Navigation actions of the place search screen (places_navigation); none carries arguments.
 */
public final class PlaceSearchFragmentDirections {

    private PlaceSearchFragmentDirections() {
    }

    public static NavDirections actionPlaceSearchFragmentToFavoritesDetailsFragment() {
        return new ActionOnlyNavDirections(R.id.action_placeSearchFragment_to_favoritesDetailsFragment);
    }

    public static NavDirections actionPlaceSearchFragmentToIdentifyResultsListFragment() {
        return new ActionOnlyNavDirections(R.id.action_placeSearchFragment_to_identifyResultsListFragment);
    }

    public static NavDirections actionPlaceSearchFragmentToPopupContainerFragment() {
        return new ActionOnlyNavDirections(R.id.action_placeSearchFragment_to_popupContainerFragment);
    }

    public static NavDirections actionPlaceSearchFragmentToBarcodeScanner() {
        return new ActionOnlyNavDirections(R.id.action_placeSearchFragment_to_barcodeScanner);
    }

    public static NavDirections actionPlaceSearchFragmentToTemplatePickerFragment() {
        return new ActionOnlyNavDirections(R.id.action_placeSearchFragment_to_templatePickerFragment);
    }
}
