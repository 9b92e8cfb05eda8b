/*
 * Gives many fragments one click listener, with the action number chosen at construction deciding
 * what a click does. Some actions dismiss or collapse the fragment's bottom sheet, and several
 * navigate up. One saves the streaming interval, distance and time from the streaming view model
 * before navigating up. One opens the device's wireless settings, one closes a popup, and any
 * unlisted number navigates from the assignment list to assignment details. The fragment given
 * must be the type the action expects, because onClick casts it.
 */
package app.basemaps;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.encoding.ViewModelScopeKt;

import com.esri.fieldmaps.R;
import com.esri.fieldmaps.basemaps.BasemapsFragment;
import com.esri.fieldmaps.droppedpin.DroppedPinFragment;
import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;
import com.esri.fieldmaps.legend.LegendFragment;
import com.esri.fieldmaps.profile.AccuracySettingsFragment;
import com.esri.fieldmaps.profile.AveragingSettingsFragment;
import com.esri.fieldmaps.profile.GpsDeviceDetailFragment;
import com.esri.fieldmaps.profile.StreamingSettingsFragment;
import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;
import com.esri.mapping.tools.layers.filterEditing.LayerFilterEditorFragment;
import com.esri.popupui.PopupContainerFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.esri.workforcecapability.AssignmentListFragment;

import app.profile.StreamingSettingsViewModel;
import app.settings.StreamingInterval;
import app.settings3.PreferenceKey;
import app.settings3.SettingsRepository;
import extensions.SharedPreferencesExtensions;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FragmentActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 10 select specific fragments; every other value falls through to the assignment
     * list branch.
     */
    public final int action;
    public final androidx.fragment.app.Fragment fragment;

    /**
     * A mismatched pair, such as action 3 with a fragment that is not a LegendFragment, is not
     * caught here. It throws ClassCastException on the first click instead.
     */
    public FragmentActionClickListener(int action, androidx.fragment.app.Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        androidx.fragment.app.Fragment target = this.fragment;
        switch (action) {
            case 0:
                BasemapsFragment basemapsFragment = (BasemapsFragment) target;
                int basemapsInit = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basemapsFragment, "this$0");
                BottomSheetHelper basemapsHelper = basemapsFragment.bottomSheetHelper;
                // A click does nothing while the sheet helper or its controller is not set. The
                // other sheet branches follow the same rule.
                if (basemapsHelper == null) {
                    return;
                }
                BottomSheetFragment.SheetController sheetController = basemapsHelper.sheetController;
                if (sheetController == null) {
                    return;
                }
                // Passes true to onBackPressed instead of calling hideSheet as the other sheet
                // actions do.
                sheetController.onBackPressed(true);
                return;
            case 1:
                DroppedPinFragment droppedPinFragment = (DroppedPinFragment) target;
                DroppedPinFragment.Companion companion = DroppedPinFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(droppedPinFragment, "this$0");
                BottomSheetHelper droppedPinHelper = droppedPinFragment.bottomSheetHelper;
                if (droppedPinHelper == null) {
                    return;
                }
                BottomSheetFragment.SheetController sheetController2 = droppedPinHelper.sheetController;
                if (sheetController2 == null) {
                    return;
                }
                sheetController2.hideSheet();
                return;
            case 2:
                FeatureTemplatePickerFragment featureTemplatePickerFragment = (FeatureTemplatePickerFragment) target;
                int templatePickerInit = FeatureTemplatePickerFragment.CLASS_INIT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featureTemplatePickerFragment, "this$0");
                BottomSheetHelper templatePickerHelper = featureTemplatePickerFragment.sheetHelper;
                if (templatePickerHelper == null) {
                    return;
                }
                BottomSheetFragment.SheetController sheetController3 = templatePickerHelper.sheetController;
                if (sheetController3 == null) {
                    return;
                }
                sheetController3.hideSheet();
                return;
            case 3:
                LegendFragment legendFragment = (LegendFragment) target;
                int legendInit = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(legendFragment, "this$0");
                BottomSheetHelper legendHelper = legendFragment.bottomSheetHelper;
                if (legendHelper == null) {
                    return;
                }
                BottomSheetFragment.SheetController sheetController4 = legendHelper.sheetController;
                if (sheetController4 == null) {
                    return;
                }
                sheetController4.hideSheet();
                return;
            case 4:
                AccuracySettingsFragment accuracySettingsFragment = (AccuracySettingsFragment) target;
                int defaultValue = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accuracySettingsFragment, "this$0");
                // findNavController throws IllegalStateException if the fragment has no
                // NavController. The same holds for every navigate branch.
                androidx.navigation.fragment.NavHostFragment.findNavController(accuracySettingsFragment).navigateUp();
                return;
            case 5:
                AveragingSettingsFragment averagingSettingsFragment = (AveragingSettingsFragment) target;
                int defaultMode = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(averagingSettingsFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(averagingSettingsFragment).navigateUp();
                return;
            case 6:
                GpsDeviceDetailFragment gpsDeviceDetailFragment = (GpsDeviceDetailFragment) target;
                int gpsDeviceInit = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gpsDeviceDetailFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(gpsDeviceDetailFragment).navigateUp();
                return;
            case 7:
                StreamingSettingsFragment streamingSettingsFragment = (StreamingSettingsFragment) target;
                int streamingInit = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(streamingSettingsFragment, "this$0");
                StreamingSettingsViewModel streamingSettingsViewModel = (StreamingSettingsViewModel) streamingSettingsFragment.viewModel.getValue();
                Number unitIndex = streamingSettingsViewModel.unitModeInput.getValue();
                // Nothing is saved when no unit is chosen, but the screen still navigates up
                // below.
                if (unitIndex != null) {
                    // The unit index is used as an enum ordinal, so index 1 picks the second
                    // StreamingInterval constant. An index past the last constant throws
                    // ArrayIndexOutOfBoundsException, which nothing here catches.
                    StreamingInterval streamingInterval = StreamingInterval.values()[unitIndex.intValue()];
                    SettingsRepository settingsRebsitory = streamingSettingsViewModel.getSettings();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(streamingInterval, "streamingInterval");
                    kotlin.reflect.KProperty<Object> intervalProperty = SettingsRepository.PROPERTIES[25];
                    settingsRebsitory.streamingIntervalOption.getValue(settingsRebsitory, intervalProperty).setValue(streamingInterval);
                    // Distance parsing has its own try, so a bad entry leaves only the distance
                    // unsaved. "2.5" is converted and stored, "abc" throws NumberFormatException
                    // and is ignored, and null, "0" or negative values are skipped by the check
                    // below. The interval and time are saved either way.
                    try {
                        String enteredText = streamingSettingsViewModel.distanceText.getValue();
                        double enteredDistance = enteredText != null ? Double.parseDouble(enteredText) : 0.0d;
                        if (enteredDistance > 0.0d) {
                            SettingsRepository settingsRebsitory2 = streamingSettingsViewModel.getSettings();
                            // toMeters converts the entered value from linearUnit, so 2.5 in
                            // kilometers becomes 2500.0.
                            double distanceInMeters = streamingSettingsViewModel.linearUnit.toMeters(enteredDistance);
                            ((MutableStateFlow) settingsRebsitory2.mutableStreamingDistance.getValue()).setValue(distanceInMeters);
                            // The new distance goes both to the state flow and to
                            // SharedPreferences. apply writes asynchronously, so the click does
                            // not wait for the disk.
                            SharedPreferences.Editor editor = settingsRebsitory2.prefs.edit();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
                            SharedPreferencesExtensions.putDouble(editor, PreferenceKey.StreamingDistance.getValue(), distanceInMeters);
                            editor.apply();
                        }
                    } catch (Exception unused) {
                    }
                    // intervalIndex is a position in intervalSeconds; for example, position 2
                    // stores intervalSeconds.get(2) as the streaming time. A position outside the
                    // list throws IndexOutOfBoundsException.
                    Number indexFromSettings = streamingSettingsViewModel.intervalIndex.getValue();
                    if (indexFromSettings != null) {
                        int intervalPosition = indexFromSettings.intValue();
                        SettingsRepository settingsRebsitory3 = streamingSettingsViewModel.getSettings();
                        int streamingTime = ((Number) streamingSettingsViewModel.intervalSeconds.get(intervalPosition)).intValue();
                        kotlin.reflect.KProperty<Object> timeProperty = SettingsRepository.PROPERTIES[24];
                        MutableStateFlow timeState = settingsRebsitory3.streamingTime.getValue(settingsRebsitory3, timeProperty);
                        Integer streamingTimeValue = streamingTime;
                        timeState.setValue(streamingTimeValue);
                    }
                }
                // Runs whether or not unitIndex was set.
                androidx.navigation.fragment.NavHostFragment.findNavController(streamingSettingsFragment).navigateUp();
                return;
            case 8:
                TransformationPickerFragment transformationPickerFragment = (TransformationPickerFragment) target;
                int transformationInit = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transformationPickerFragment, "this$0");
                // Opens the system wireless settings screen. startActivity throws
                // ActivityNotFoundException if no activity handles that action.
                transformationPickerFragment.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                return;
            case 9:
                LayerFilterEditorFragment layerFilterEditorFragment = (LayerFilterEditorFragment) target;
                int initialIndex = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layerFilterEditorFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(layerFilterEditorFragment).navigateUp();
                return;
            case 10:
                PopupContainerFragment popupContainerFragment = (PopupContainerFragment) target;
                int defaultState = PopupContainerFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupContainerFragment, "this$0");
                BottomSheetHelper popupHelper = popupContainerFragment.bottomSheetHelper;
                // Collapses the sheet through its back handling when a controller exists, then
                // closes the popup in every case.
                BottomSheetFragment.SheetController sheetController5 = popupHelper != null ? popupHelper.sheetController : null;
                if (sheetController5 != null) {
                    sheetController5.onBackPressed(true);
                }
                popupContainerFragment.closePopup();
                return;
            default:
                AssignmentListFragment assignmentListFragment = (AssignmentListFragment) target;
                int defaultIndex = AssignmentListFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assignmentListFragment, "this$0");
                // Any action outside 0 to 10 lands here. The current destination must define this
                // action id, or navigate throws IllegalArgumentException.
                androidx.navigation.fragment.NavHostFragment.findNavController(assignmentListFragment).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.AssignmentListToAssignmentDetails));
                return;
        }
    }
}
