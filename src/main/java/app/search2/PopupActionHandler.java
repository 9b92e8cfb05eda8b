/*
 * Opens a selected popup from place search. It acts only when the fragment has a sheet controller
 * and the search data source is a MainViewModel; otherwise it does nothing. It fills the
 * activity-scoped PopupViewModel with the map source, a fresh popup history, smart-zoom
 * navigation, the location fix, the unit system and the popup callbacks. Only after that does it
 * navigate the sheet to the popup container, so the destination finds its state already set. It
 * returns Unit on every path.
 */
package app.search2;

import app.map.MapNavigationMode;
import app.map.MapViewModel;
import app.location2.GnssServices;
import app.popup.PopupHistory;
import app.popup.PopupViewModel;


import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PopupActionHandler extends Lambda implements Function1 {
    public final PlaceSearchFragment fragment;

    public PopupActionHandler(PlaceSearchFragment placeSearchFragment) {
        super(1);
        this.fragment = placeSearchFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MainViewModel mainViewModel;
        // A non-Popup argument fails this cast with ClassCastException.
        Popup popup = (Popup) obj;
        Intrinsics.checkNotNullParameter(popup, "popup");
        PlaceSearchFragment placeSearchFragment = this.fragment;
        BottomSheetHelper bottomSheetHelper = placeSearchFragment.bottomSheetHelper;
        // A missing helper and a helper with no controller are handled the same way: no
        // navigation.
        BottomSheetFragment.SheetController sheetController = bottomSheetHelper != null ? bottomSheetHelper.sheetController : null;
        if (sheetController != null) {
            MapViewModel dataSource = placeSearchFragment.getSearchViewModel().getDataSource();
            if (dataSource instanceof MainViewModel) {
                mainViewModel = (MainViewModel) dataSource;
            } else {
                mainViewModel = null;
            }
            if (mainViewModel != null) {
                // The unit system LiveData from the main view model, assigned to the popup view
                // model below.
                androidx.lifecycle.LiveData trackingState = mainViewModel.getUnitSystem();
                // Store and creation extras come from the host activity, so the PopupViewModel
                // lives in the activity's store. The lazy caches it, so each getValue below
                // returns one instance.
                kotlin.Lazy fragmentViewModels = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(placeSearchFragment, Reflection.getOrCreateKotlinClass(PopupViewModel.class), new ActivityViewModelStoreProvider(placeSearchFragment), new ActivityCreationExtrasProvider(placeSearchFragment), new ActivityViewModelFactoryProvider(placeSearchFragment));
                ((PopupViewModel) fragmentViewModels.getValue()).mapViewModel = placeSearchFragment.getSearchViewModel().getDataSource();
                ((PopupViewModel) fragmentViewModels.getValue()).popupHistory = new PopupHistory(popup, null);
                ((PopupViewModel) fragmentViewModels.getValue()).navigationMode = MapNavigationMode.SmartZoom;
                ((PopupViewModel) fragmentViewModels.getValue()).locationFix = GnssServices.locationStateAlias;
                ((PopupViewModel) fragmentViewModels.getValue()).unitSystem = trackingState;
                ((PopupViewModel) fragmentViewModels.getValue()).popupCallbacks = mainViewModel.popupHandler;
                SearchFragmentConstants.Companion.getClass();
                // Navigation comes last, once every field above is set.
                sheetController.navigateTo(new androidx.navigation.ActionOnlyNavDirections(R.id.action_placeSearchFragment_to_popupContainerFragment), false);
            }
        }
        return Unit.INSTANCE;
    }
}
