/*
 * Turns a view click into one of twenty-one actions, picked by an integer type code and applied to
 * a single target object stored at construction. Most branches act on a fragment: several call
 * navigateUp on its navigation controller, two hide the soft keyboard first, one navigates forward
 * to a fixed destination, and many close or step back through a bottom sheet held by the
 * fragment's helper. The remaining branches forward to a certificate dialog's remember handler,
 * notify a view model, or open notification settings. The target is cast only when the click
 * arrives, so a type that does not match the code throws ClassCastException at that point.
 */
package com.esri.arcgisruntime.internal.security;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;

import androidx.fragment.app.Fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;


import app.extensions.ContextUtilsKt;
import ui.DialogsKt;
import app.locationprofile.SpatialReferencePicker;
import com.esri.fieldmaps.profile.CollectionSettingsFragment;
import app.profile.ProfileConstants;
import alvevex.RaldetorNotifications;

import com.esri.browse.basemaps.DownloadBasemapFragment;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.editing.velmeza.DatePickerFragment;
import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;
import com.esri.fieldmaps.favorites.FavoritesFragment;
import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;
import com.esri.fieldmaps.markup.MarkupLayersFragment;
import com.esri.fieldmaps.profile.AboutFragment;
import com.esri.fieldmaps.profile.DeveloperSettingsFragment;
import com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceDetailFragment;
import com.esri.fieldmaps.profile.LocationSharingAndAlertsFragment;
import com.esri.fieldmaps.profile.SimulatedIpsDeviceDetailFragment;
import com.esri.fieldmaps.profile.UnitsFragment;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.fieldmaps.sync.SyncFragment;
import com.esri.mapping.tools.bookmarks.BookmarksFragment;
import com.esri.mapping.tools.layers.LayersFragment;
import com.esri.popupui.details.relatedrecords.RelatedElementsFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch. Codes 0 through 19 are explicit, and any other value, for example 20 or
     * -1, falls to the related-elements branch at the end.
     */
    public final int caseId;
    /**
     * This is the only state a branch reads. Every branch but code 0 checks it for null after the
     * cast, so a null target throws there before any action runs.
     */
    public final Object target;

    /**
     * Argument order is target first, then type code, unlike DialogClickDispatcher where the type code comes first.
     */
    public ViewClickDispatcher(Object target, int type) {
        this.caseId = type;
        // Both fields are final, so a dispatcher stays bound to one action and one target for its
        // lifetime.
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // These hold the window tokens for the two keyboard-hiding branches, 11 and 13. Each is
        // null when that fragment has no view.
        IBinder iBinder2;
        IBinder iBinder3;
        // Each branch ends in break, including the early breaks inside the bottom-sheet null
        // checks, so no branch runs on into the next.
        switch (this.caseId) {
            case 0:
                // Code 0 passes the checkbox, not a fragment, along with the clicked view.
                SelfSignedCertificateDialog.onRememberClicked((CheckedTextView) this.target, view);
                break;
            case 1:
                DownloadBasemapFragment downloadBasemapFragment = (DownloadBasemapFragment) this.target;
                int basemapDefaultIndex = DownloadBasemapFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(downloadBasemapFragment, "this$0");
                // Code 1 hands the work to the fragment's view model, which is fetched through
                // getViewModel on each click.
                downloadBasemapFragment.getViewModel().onActionClicked();
                break;
            case 2:
                Fragment mainFragment = (MainFragment) this.target;
                MainFragment.Companion mainCompanion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this branch can only work while the fragment has a context.
                Context context = mainFragment.requireContext();
                // The events channel's settings open when the channel exists; otherwise the app's
                // notification settings open.
                DialogsKt.showNotificationSettings(mainFragment, DialogsKt.hasNotificationChannel(context) ? RaldetorNotifications.Companion.settingsIntent(context) : null);
                break;
            case 3:
                DatePickerFragment datePickerFragment = (DatePickerFragment) this.target;
                int datePickerDefaultIndex = DatePickerFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(datePickerFragment, "this$0");
                // Code 3 pops the date picker through the navigation controller that hosts it.
                // findNavController throws IllegalStateException if the fragment is not inside a
                // navigation host.
                androidx.navigation.fragment.NavHostFragment.findNavController(datePickerFragment).navigateUp();
                break;
            case 4:
                FavoriteDetailsFragment favoriteDetailsFragment = (FavoriteDetailsFragment) this.target;
                int favoriteDetailsDefaultIndex = FavoriteDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(favoriteDetailsFragment, "this$0");
                // Code 4 closes the sheet outright with hideSheet. If the helper or its controller
                // is missing, the click does nothing.
                BottomSheetHelper bottomSheetHelper = favoriteDetailsFragment.getBottomSheetHelper();
                if (bottomSheetHelper != null) {
                    BottomSheetFragment.SheetController sheetController = bottomSheetHelper.sheetController;
                    if (sheetController != null) {
                        sheetController.hideSheet();
                        break;
                    }
                }
                break;
            case 5:
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.target;
                int favoritesDefaultPosition = FavoritesFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(favoritesFragment, "this$0");
                // Code 5 differs from code 4: it calls onBackPressed(true) on the controller
                // instead of hideSheet, with the same silent skip when either link is null.
                BottomSheetHelper bottomSheetHelper2 = favoritesFragment.bottomSheetHelper;
                if (bottomSheetHelper2 != null) {
                    BottomSheetFragment.SheetController sheetController2 = bottomSheetHelper2.sheetController;
                    if (sheetController2 != null) {
                        sheetController2.onBackPressed(true);
                        break;
                    }
                }
                break;
            case 6:
                MarkupElementEditDetailsFragment markupElementEditDetailsFragment = (MarkupElementEditDetailsFragment) this.target;
                int markupElementDefaultIndex = MarkupElementEditDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(markupElementEditDetailsFragment, "this$0");
                // Code 6 hides the sheet the same way code 4 does, reading the helper straight
                // from the fragment's field.
                BottomSheetHelper bottomSheetHelper3 = markupElementEditDetailsFragment.bottomSheetHelper;
                if (bottomSheetHelper3 != null) {
                    BottomSheetFragment.SheetController sheetController3 = bottomSheetHelper3.sheetController;
                    if (sheetController3 != null) {
                        sheetController3.hideSheet();
                        break;
                    }
                }
                break;
            case 7:
                MarkupLayersFragment markupLayersFragment = (MarkupLayersFragment) this.target;
                int markupLayersDefaultIndex = MarkupLayersFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(markupLayersFragment, "this$0");
                // Code 7 steps back the same way code 5 does, through onBackPressed(true).
                BottomSheetHelper bottomSheetHelper4 = markupLayersFragment.bottomSheetHelper;
                if (bottomSheetHelper4 != null) {
                    BottomSheetFragment.SheetController sheetController4 = bottomSheetHelper4.sheetController;
                    if (sheetController4 != null) {
                        sheetController4.onBackPressed(true);
                        break;
                    }
                }
                break;
            case 8:
                AboutFragment aboutFragment = (AboutFragment) this.target;
                int aboutDefaultValue = AboutFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                // Codes 3, 8, 9, 12, 14 and 15 share this single step: navigate up from the target
                // fragment, with nothing else done first.
                androidx.navigation.fragment.NavHostFragment.findNavController(aboutFragment).navigateUp();
                break;
            case 9:
                CollectionSettingsFragment gpsDeviceFragment = (CollectionSettingsFragment) this.target;
                int gpsDeviceDefaultIndex = CollectionSettingsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(gpsDeviceFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(gpsDeviceFragment).navigateUp();
                break;
            case 10:
                DeveloperSettingsFragment developerSettingsFragment = (DeveloperSettingsFragment) this.target;
                int developerSettingsDefaultIndex = DeveloperSettingsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(developerSettingsFragment, "this$0");
                // Code 10 moves forward rather than up, to the destination bound to the fixed
                // developer-settings-to-sign-in-settings action id. ActionOnlyNavDirections passes
                // no arguments to that destination.
                NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(developerSettingsFragment);
                ProfileConstants.Companion profileCompanion = ProfileConstants.Companion;
                profileCompanion.getClass();
                navController.navigate(new ActionOnlyNavDirections(R.id.action_developer_settings_fragment_to_sign_in_settings_fragment));
                break;
            case 11:
                Fragment gpxSimulatedGpsDeviceDetailFragment = (GpxSimulatedGpsDeviceDetailFragment) this.target;
                int gpxDeviceDefaultIndex = GpxSimulatedGpsDeviceDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(gpxSimulatedGpsDeviceDetailFragment, "this$0");
                // Code 11 hides the keyboard before navigating up. requireActivity throws
                // IllegalStateException when the fragment is not attached to an activity.
                InputMethodManager inputMethodManager4 = ContextUtilsKt.getInputMethodManager(gpxSimulatedGpsDeviceDetailFragment.requireActivity());
                // getView() is null when the fragment has no view, and hideSoftInputFromWindow then gets a
                // null token.
                View view2 = gpxSimulatedGpsDeviceDetailFragment.getView();
                if (view2 != null) {
                    iBinder3 = view2.getWindowToken();
                } else {
                    iBinder3 = null;
                }
                // A flags value of 0 asks for no special hide behaviour. The token was read from
                // the fragment's view before navigateUp is called below.
                inputMethodManager4.hideSoftInputFromWindow(iBinder3, 0);
                androidx.navigation.fragment.NavHostFragment.findNavController(gpxSimulatedGpsDeviceDetailFragment).navigateUp();
                break;
            case 12:
                LocationSharingAndAlertsFragment locationSharingAndAlertsFragment = (LocationSharingAndAlertsFragment) this.target;
                int locationSharingInitialValue = LocationSharingAndAlertsFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(locationSharingAndAlertsFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(locationSharingAndAlertsFragment).navigateUp();
                break;
            case 13:
                Fragment simulatedIpsDeviceDetailFragment = (SimulatedIpsDeviceDetailFragment) this.target;
                int ipsDeviceDefaultIndex = SimulatedIpsDeviceDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(simulatedIpsDeviceDetailFragment, "this$0");
                // Code 13 repeats code 11 for the simulated IPS device detail screen. It hides the
                // keyboard using the view's window token, or null when there is no view, and then
                // navigates up.
                InputMethodManager inputMethodManager5 = ContextUtilsKt.getInputMethodManager(simulatedIpsDeviceDetailFragment.requireActivity());
                View view3 = simulatedIpsDeviceDetailFragment.getView();
                if (view3 != null) {
                    iBinder2 = view3.getWindowToken();
                } else {
                    iBinder2 = null;
                }
                inputMethodManager5.hideSoftInputFromWindow(iBinder2, 0);
                androidx.navigation.fragment.NavHostFragment.findNavController(simulatedIpsDeviceDetailFragment).navigateUp();
                break;
            case 14:
                UnitsFragment unitsFragment = (UnitsFragment) this.target;
                int unitsZeroIndex = UnitsFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(unitsFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(unitsFragment).navigateUp();
                break;
            case 15:
                SpatialReferencePicker spatialReferencePicker = (SpatialReferencePicker) this.target;
                int spatialReferenceDefaultIndex = SpatialReferencePicker.defaultIndex;
                Intrinsics.checkNotNullParameter(spatialReferencePicker, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(spatialReferencePicker).navigateUp();
                break;
            case 16:
                PlaceSearchFragment placeSearchFragment = (PlaceSearchFragment) this.target;
                PlaceSearchFragment.Companion placeSearchCompanion = PlaceSearchFragment.Companion;
                Intrinsics.checkNotNullParameter(placeSearchFragment, "this$0");
                // Codes 16 and 17 hide their sheets. If the helper or its controller is null, the
                // click is ignored.
                BottomSheetHelper bottomSheetHelper5 = placeSearchFragment.bottomSheetHelper;
                if (bottomSheetHelper5 != null) {
                    BottomSheetFragment.SheetController sheetController5 = bottomSheetHelper5.sheetController;
                    if (sheetController5 != null) {
                        sheetController5.hideSheet();
                        break;
                    }
                }
                break;
            case 17:
                SyncFragment syncFragment = (SyncFragment) this.target;
                int syncDefaultIndex = SyncFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(syncFragment, "this$0");
                BottomSheetHelper bottomSheetHelper6 = syncFragment.bottomSheetHelper;
                if (bottomSheetHelper6 != null) {
                    BottomSheetFragment.SheetController sheetController6 = bottomSheetHelper6.sheetController;
                    if (sheetController6 != null) {
                        sheetController6.hideSheet();
                        break;
                    }
                }
                break;
            case 18:
                BookmarksFragment bookmarksFragment = (BookmarksFragment) this.target;
                int bookmarksZeroIndex = BookmarksFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(bookmarksFragment, "this$0");
                // Codes 18 and 19 step back through onBackPressed(true). Each one skips silently
                // when the helper or its controller is null.
                BottomSheetHelper bottomSheetHelper7 = bookmarksFragment.bottomSheetHelper;
                if (bottomSheetHelper7 != null) {
                    BottomSheetFragment.SheetController sheetController7 = bottomSheetHelper7.sheetController;
                    if (sheetController7 != null) {
                        sheetController7.onBackPressed(true);
                        break;
                    }
                }
                break;
            case 19:
                LayersFragment layersFragment = (LayersFragment) this.target;
                int layersDefaultIndex = LayersFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(layersFragment, "this$0");
                BottomSheetHelper bottomSheetHelper8 = layersFragment.bottomSheetHelper;
                if (bottomSheetHelper8 != null) {
                    BottomSheetFragment.SheetController sheetController8 = bottomSheetHelper8.sheetController;
                    if (sheetController8 != null) {
                        sheetController8.onBackPressed(true);
                        break;
                    }
                }
                break;
            default:
                // Reached for any code outside 0 to 19, so a target built with an unlisted code
                // must be a RelatedElementsFragment, or the cast throws ClassCastException. The
                // sheet is then hidden the same way as in code 4.
                RelatedElementsFragment relatedElementsFragment = (RelatedElementsFragment) this.target;
                int relatedElementsDefaultIndex = RelatedElementsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(relatedElementsFragment, "this$0");
                BottomSheetHelper bottomSheetHelper9 = relatedElementsFragment.bottomSheetHelper;
                if (bottomSheetHelper9 != null) {
                    BottomSheetFragment.SheetController sheetController9 = bottomSheetHelper9.sheetController;
                    if (sheetController9 != null) {
                        sheetController9.hideSheet();
                        break;
                    }
                }
                break;
        }
    }
}
