/*
 * Lets one listener class serve the toolbar navigation buttons of many fragments. The constructor
 * stores an integer case and a fragment; onClick switches on the case and casts the fragment to
 * the class that case expects. A case paired with a fragment of another class therefore throws
 * ClassCastException at click time, not at construction. Most cases navigate up through the
 * Navigation component, some close a bottom sheet instead, and one opens system settings.
 */
package app.browse;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.Fragment;

import app.encoding.ViewModelScopeKt;

import com.esri.browse.MapDetailsFragment;
import com.esri.fieldmaps.favorites.FavoritesFragment;
import com.esri.fieldmaps.markup.MarkupLayersFragment;
import com.esri.fieldmaps.markup.SharePortalItemFragment;
import com.esri.fieldmaps.profile.AddGpsDeviceFragment;
import com.esri.fieldmaps.profile.GpsDevicesFragment;
import com.esri.fieldmaps.profile.LocationSharingDeveloperSettingFragment;
import com.esri.fieldmaps.profile.SignInSettingsFragment;
import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;
import com.esri.fieldmaps.profile.TcpIpGpsDeviceDetailsFragment;
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;
import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;
import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;
import com.esri.mapping.tools.bookmarks.BookmarksFragment;
import com.esri.mapping.tools.layers.LayersFragment;
import com.esri.mapping.tools.layers.tracksDisplayOptions.TracksDisplayOptionsFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

// Shared toolbar navigation click listener; the id selects which fragment's handling runs.
public final class ToolbarNavigationListener implements View.OnClickListener {
    /**
     * Values 0 to 15 each have their own case. Any other value, including a negative one, falls to
     * the default branch and is treated as a tracks display options fragment.
     */
    public final int id;
    /**
     * Fragment whose toolbar owns this listener; its class must match the one the id selects.
     */
    public final Fragment _$this;

    public ToolbarNavigationListener(int id, Fragment _$this) {
        super();
        this.id = id;
        this._$this = _$this;
    }

    @Override
    public final void onClick(View it) {
        Fragment _$this;
        int classId = this.id;
        _$this = this._$this;
        switch (classId) {
            case 0: {
                MapDetailsFragment fragment = (MapDetailsFragment) _$this;
                // findNavController throws IllegalStateException if the fragment is not inside a
                // navigation host, so every case that navigates up needs the fragment to be hosted
                // by one.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            // Sends a back press with argument false to the bottom sheet instead of navigating. If
            // the helper or its sheet controller is null, the click does nothing. Cases 2, 14 and
            // 15 work the same way.
            case 1: {
                FavoritesFragment fragment = (FavoritesFragment) _$this;
                BottomSheetHelper helper = fragment.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.SheetController controller = helper.sheetController;
                    if (controller != null) {
                        controller.onBackPressed(false);
                    }
                }
                return;
            }
            case 2: {
                MarkupLayersFragment fragment = (MarkupLayersFragment) _$this;
                BottomSheetHelper helper = fragment.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.SheetController controller = helper.sheetController;
                    if (controller != null) {
                        controller.onBackPressed(false);
                    }
                }
                return;
            }
            // Cases 3 to 7, 11 and the default branch only pop back through the fragment's
            // NavController.
            case 3: {
                SharePortalItemFragment fragment = (SharePortalItemFragment) _$this;
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 4: {
                AddGpsDeviceFragment fragment = (AddGpsDeviceFragment) _$this;
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 5: {
                GpsDevicesFragment fragment = (GpsDevicesFragment) _$this;
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 6: {
                LocationSharingDeveloperSettingFragment fragment = (LocationSharingDeveloperSettingFragment) _$this;
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 7: {
                SignInSettingsFragment fragment = (SignInSettingsFragment) _$this;
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            // Stores the edited simulated device before leaving. A new device is added, and an
            // existing one replaces the entry under the view model's device name; only then is the
            // back stack popped.
            case 8: {
                SimulatedGpsDeviceDetailFragment fragment = (SimulatedGpsDeviceDetailFragment) _$this;
                if (fragment.getViewModel().isNew()) fragment.getViewModel().getGpsDeviceManager().addGpsDevice(fragment.getViewModel().getDevice()); else fragment.getViewModel().getGpsDeviceManager().replaceGpsDevice(fragment.getViewModel().getDeviceName(), fragment.getViewModel().getDevice());
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 9: {
                TcpIpGpsDeviceDetailsFragment fragment = (TcpIpGpsDeviceDetailsFragment) _$this;
                // The saved flag prevents a second save when the view model has already stored the
                // device. Navigation up happens either way.
                if (!fragment.getViewModel().saved) {
                    fragment.getViewModel().save();
                }
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 10: {
                ExtentPickerFragment fragment = (ExtentPickerFragment) _$this;
                // The toolbar field is used without a null check, so it must be set by the time
                // the button is clicked. Its subtitle becomes a single space and its menu is
                // emptied before the back navigation.
                Toolbar toolbar = fragment.toolbar;
                toolbar.setSubtitle(" ");
                toolbar.getMenu().clear();
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 11: {
                LocationProfilesFragment fragment = (LocationProfilesFragment) _$this;
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 12: {
                // Unlike the other cases, this stays on screen and opens the system
                // application-details settings page. The data URI is package: followed by the
                // hosting activity's package name, and requireActivity throws if the fragment is
                // detached.
                Fragment fragment = (TransformationPickerFragment) _$this;
                fragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + fragment.requireActivity().getPackageName())));
                return;
            }
            case 13: {
                // Hides the result-list sheet outright rather than sending a back press. A null
                // helper or controller makes the click a no-op.
                IdentifyResultListFragment fragment = (IdentifyResultListFragment) _$this;
                BottomSheetHelper helper = fragment.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.SheetController controller = helper.sheetController;
                    if (controller != null) {
                        controller.hideSheet();
                    }
                }
                return;
            }
            case 14: {
                BookmarksFragment fragment = (BookmarksFragment) _$this;
                BottomSheetHelper helper = fragment.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.SheetController controller = helper.sheetController;
                    if (controller != null) {
                        controller.onBackPressed(false);
                    }
                }
                return;
            }
            case 15: {
                LayersFragment fragment = (LayersFragment) _$this;
                BottomSheetHelper helper = fragment.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.SheetController controller = helper.sheetController;
                    if (controller != null) {
                        controller.onBackPressed(false);
                    }
                }
                return;
            }
            default: {
                // Reached for every id not matched above, so the fragment must be a tracks display
                // options fragment or the cast fails.
                TracksDisplayOptionsFragment fragment = (TracksDisplayOptionsFragment) _$this;
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
        }
    }
}
