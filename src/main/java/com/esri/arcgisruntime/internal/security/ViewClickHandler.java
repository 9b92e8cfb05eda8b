/*
 * Handles a view click for many screens, choosing the action from kind, an integer fixed at
 * construction, and casting owner to the fragment type that kind expects. Most kinds navigate up,
 * close the bottom sheet or cycle its state, with each sheet step skipped while the fragment's
 * helper or controller is null. Kinds 8 and 9 read entered text from a view model, save settings
 * through SettingsRepository, and still navigate up when that text does not parse. Kind 0 forwards
 * to CertificateDialog, and any kind outside 0 to 14 takes the default branch.
 */
package com.esri.arcgisruntime.internal.security;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;

import androidx.lifecycle.LiveData;

import analytics.SettingsAnalyticsAction;

import app.account.UserService;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.Navigation;
import app.profile.LinearUnitViewModel;
import app.profile.UserIdViewModel;
import app.settings3.PreferenceKey;
import app.settings3.SettingsRepository;
import extensions.SharedPreferencesExtensions;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.browse.ondemand.levelofdetail.LevelOfDetailPickerFragment;
import com.esri.browse.sync.SyncErrorFragment;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.droppedpin.DroppedPinFragment;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.editing.editmultiple.MultiVelmeZaFragment;
import com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment;
import com.esri.fieldmaps.legend.LegendFragment;
import com.esri.fieldmaps.profile.AccuracySettingsFragment;
import com.esri.fieldmaps.profile.AveragingSettingsFragment;
import com.esri.fieldmaps.profile.DeveloperSettingsFragment;
import com.esri.fieldmaps.profile.ProfileFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;
import com.esri.fieldmaps.sync.CellularDataSettingsDialogFragment;
import com.esri.popupui.details.PopupMediaFragment;
import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * The screen the click acts on; its required type depends on kind, and a mismatch surfaces as
     * ClassCastException when the click arrives, not at construction.
     */
    public final Object owner;

    public ViewClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        // Any kind not listed, including negative values, falls through to default, which requires
        // a SoldaNiaResultsFragment owner.
        switch (this.kind) {
            case 0:
                CertificateDialog.onViewClick((CertificateDialog) this.owner, view);
                return;
            case 1:
                // Kinds 1, 2, 6, 10, 13 and 14 only pop their fragment's navigation back stack;
                // the boolean result of navigateUp is ignored.
                NavHostFragment.findNavController((LevelOfDetailPickerFragment) this.owner).navigateUp();
                return;
            case 2:
                NavHostFragment.findNavController((SyncErrorFragment) this.owner).navigateUp();
                return;
            case 3:
                // Kinds 3 and 7 close the sheet through onBackPressed(true); with no helper or no
                // controller attached the click does nothing.
                BottomSheetHelper bottomSheetHelper = ((DroppedPinFragment) this.owner).bottomSheetHelper;
                if (bottomSheetHelper != null) {
                    BottomSheetFragment.SheetController sheetController = bottomSheetHelper.sheetController;
                    if (sheetController == null) {
                        return;
                    }
                    sheetController.onBackPressed(true);
                    return;
                }
                return;
            case 4:
                // Kinds 4, 5 and 12 toggle the sheet through cycleSheetState instead of closing
                // it, and also do nothing while the helper or its controller is null.
                BottomSheetHelper bottomSheetHelper2 = ((EditFeatureFragment) this.owner).bottomSheetHelper;
                if (bottomSheetHelper2 != null) {
                    BottomSheetFragment.SheetController sheetController2 = bottomSheetHelper2.sheetController;
                    if (sheetController2 == null) {
                        return;
                    }
                    sheetController2.cycleSheetState();
                    return;
                }
                return;
            case 5:
                BottomSheetHelper bottomSheetHelper3 = ((MultiVelmeZaFragment) this.owner).bottomSheetHelper;
                if (bottomSheetHelper3 != null) {
                    BottomSheetFragment.SheetController sheetController3 = bottomSheetHelper3.sheetController;
                    if (sheetController3 == null) {
                        return;
                    }
                    sheetController3.cycleSheetState();
                    return;
                }
                return;
            case 6:
                NavHostFragment.findNavController((PopupValuePickerFragment) this.owner).navigateUp();
                return;
            case 7:
                BottomSheetHelper bottomSheetHelper4 = ((LegendFragment) this.owner).bottomSheetHelper;
                if (bottomSheetHelper4 != null) {
                    BottomSheetFragment.SheetController sheetController4 = bottomSheetHelper4.sheetController;
                    if (sheetController4 == null) {
                        return;
                    }
                    sheetController4.onBackPressed(true);
                    return;
                }
                return;
            case 8:
                // Kind 8 saves in a fixed order: convert the entered distance to meters, record
                // analytics if anything differs from the stored settings, save the confidence flag
                // and unit, save the distance only if positive, then navigate up.
                AccuracySettingsFragment accuracySettingsFragment = (AccuracySettingsFragment) this.owner;
                LinearUnitViewModel linearUnitViewModel = (LinearUnitViewModel) accuracySettingsFragment.viewModel.getValue();
                List<LinearUnit> list = linearUnitViewModel.linearUnits;
                LiveData distanceText = linearUnitViewModel.distanceText;
                String distance = (String) distanceText.getValue();
                // Missing text counts as 0.0; text that is not a number counts as the stored distance,
                // which the try below keeps, while the flag and unit are still saved.
                double meters;
                try {
                    // selectedUnitIndex must be a valid index into linearUnits, because this try
                    // catches only NumberFormatException and a bad index escapes the click.
                    meters = list.get(linearUnitViewModel.selectedUnitIndex).toMeters(distance != null ? Double.parseDouble(distance) : 0.0);
                } catch (NumberFormatException unusedFormat) {
                    meters = ((Number) linearUnitViewModel.getUser().getRequiredAccuracyState().getValue()).doubleValue();
                }
                LiveData unitsEnabled = linearUnitViewModel.unitsEnabled;
                // Analytics fire once if the confidence flag, the unit or the meters value differs
                // from what is stored; for example text "0" against a stored 10 counts as a change
                // even though that 0 is never saved below.
                if (!Intrinsics.areEqual(linearUnitViewModel.getUser().is95ConfidenceEnabled.getValue(), unitsEnabled.getValue())
                        || !Intrinsics.areEqual(linearUnitViewModel.getUser().getRequiredAccuracyUnitFlow().getValue(), list.get(linearUnitViewModel.selectedUnitIndex))
                        || ((Number) linearUnitViewModel.getUser().getRequiredAccuracyState().getValue()).doubleValue() != meters) {
                    SettingsAnalyticsAction.LocationAccuracyChanged.track();
                }
                LinearUnit unit = list.get(linearUnitViewModel.selectedUnitIndex);
                SettingsRepository user = linearUnitViewModel.getUser();
                boolean confidence = Intrinsics.areEqual(unitsEnabled.getValue(), Boolean.TRUE);
                // The KProperty at index 26 is handed to the delegate's getValue; the saved flag
                // is true only when unitsEnabled holds Boolean.TRUE, so a null value saves false.
                KProperty<Object> confidenceProperty = SettingsRepository.PROPERTIES[26];
                user.requiredAccuracy95Confidence.getValue(user, confidenceProperty).setValue(confidence);
                linearUnitViewModel.getUser().setRequiredAccuracyUnit(unit);
                // The text is parsed again here; a parse failure or any other exception in this
                // block is swallowed, so the flag and unit already saved stay saved and navigation
                // still happens.
                try {
                    String text = (String) distanceText.getValue();
                    double distanceValue;
                    if (text != null) {
                        distanceValue = Double.parseDouble(text);
                    } else {
                        distanceValue = 0.0;
                    }
                    // Only a positive distance is stored: "2.5" is converted with the selected
                    // unit and written to both the state flow and shared preferences, while "0",
                    // "-1" or missing text leave the stored accuracy unchanged.
                    if (distanceValue > 0.0d) {
                        SettingsRepository settings = linearUnitViewModel.getUser();
                        double requiredMeters = unit.toMeters(distanceValue);
                        ((MutableStateFlow) settings.mutableRequiredAccuracy.getValue()).setValue(requiredMeters);
                        // The flow already holds the new meters value before this editor is
                        // opened; apply then writes the preference asynchronously.
                        SharedPreferences.Editor editor = settings.prefs.edit();
                        SharedPreferencesExtensions.putDouble(editor, PreferenceKey.RequiredAccuracy.getValue(), requiredMeters);
                        editor.apply();
                    }
                } catch (Exception unused) {
                }
                NavHostFragment.findNavController(accuracySettingsFragment).navigateUp();
                return;
            case 9:
                // Kind 9 saves the averaging count only when the entered text parses to 2 or more,
                // for example "3"; null text gives 0, and "1" or "abc" save nothing, but the
                // screen is left in every such case.
                UserIdViewModel value = ((UserIdViewModel) ((AveragingSettingsFragment) this.owner).viewModel.getValue());
                int count = 0;
                try {
                    String text = value.userId.getValue();
                    if (text != null) {
                        count = Integer.parseInt(text);
                    }
                    if (count >= 2) {
                        // With no current user the IllegalArgumentException thrown below is caught
                        // by the surrounding catch, so the count is dropped and the click still
                        // navigates up.
                        User user2 = UserService.getCurrentUser();
                        if (user2 != null) {
                            SettingsRepository userSettings = user2.getUserSettings();
                            // The KProperty at index 23 is the one handed to the count delegate's
                            // getValue.
                            KProperty<Object> countProperty = SettingsRepository.PROPERTIES[23];
                            userSettings.averagingLocationCount.getValue(userSettings, countProperty).setValue(count);
                        } else {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                    }
                } catch (Exception unused2) {
                }
                NavHostFragment.findNavController((AveragingSettingsFragment) this.owner).navigateUp();
                return;
            case 10:
                NavHostFragment.findNavController((DeveloperSettingsFragment) this.owner).navigateUp();
                return;
            case 11:
                // If the fragment's own controller has nothing to pop, navigateUp returns false
                // and the activity-level controller of nav_host_fragment is asked instead.
                if (!NavHostFragment.findNavController((ProfileFragment) this.owner).navigateUp()) {
                    Navigation.findNavController(((ProfileFragment) this.owner).requireActivity(), R.id.nav_host_fragment).navigateUp();
                    return;
                }
                return;
            case 12:
                BottomSheetHelper bottomSheetHelper5 = ((IdentifyResultListFragment) this.owner).bottomSheetHelper;
                if (bottomSheetHelper5 != null) {
                    BottomSheetFragment.SheetController sheetController5 = bottomSheetHelper5.sheetController;
                    if (sheetController5 == null) {
                        return;
                    }
                    sheetController5.cycleSheetState();
                    return;
                }
                return;
            case 13:
                NavHostFragment.findNavController((CellularDataSettingsDialogFragment) this.owner).navigateUp();
                return;
            case 14:
                NavHostFragment.findNavController((PopupMediaFragment) this.owner).navigateUp();
                return;
            default:
                // Default kind: on a device where isTablet is false the sheet is first cycled
                // unless its controller reports state 6, then on every device onBackPressed(true)
                // is called; each step is skipped while the helper or controller is null.
                SoldaNiaResultsFragment utilityFragment = (SoldaNiaResultsFragment) this.owner;
                Resources resources = utilityFragment.getResources();
                if (!resources.getBoolean(R.bool.isTablet)) {
                    boolean stateSix = false;
                    BottomSheetHelper bottomSheetHelper6 = utilityFragment.bottomSheetHelper;
                    if (bottomSheetHelper6 != null) {
                        BottomSheetFragment.SheetController sheetController6 = bottomSheetHelper6.sheetController;
                        // A null controller leaves stateSix false, but the cycle below then also
                        // finds no controller, so nothing happens there.
                        if (sheetController6 != null && sheetController6.getState() == 6) {
                            stateSix = true;
                        }
                    }
                    if (!stateSix) {
                        BottomSheetHelper bottomSheetHelper7 = utilityFragment.bottomSheetHelper;
                        if (bottomSheetHelper7 != null) {
                            BottomSheetFragment.SheetController sheetController7 = bottomSheetHelper7.sheetController;
                            if (sheetController7 != null) {
                                sheetController7.cycleSheetState();
                            }
                        }
                    }
                }
                // This close step runs whether or not the cycle above ran, so on a phone outside
                // state 6 the sheet is cycled and then closed in the same click.
                BottomSheetHelper bottomSheetHelper8 = utilityFragment.bottomSheetHelper;
                if (bottomSheetHelper8 != null) {
                    BottomSheetFragment.SheetController sheetController8 = bottomSheetHelper8.sheetController;
                    if (sheetController8 != null) {
                        sheetController8.onBackPressed(true);
                    }
                }
                return;
        }
    }
}
