/*
 * Builds a navigation direction for each destination that the edit feature screen can reach. All
 * but one action carry only their destination id and no arguments. The quick look action instead
 * wraps its items in a QuickLookContent value.
 */
package app.editing;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.esri.fieldmaps.R;
import com.esri.utilities.attachments.QuickLookItem;

/**
 * The navigation actions of the edit feature screen.
 */
public final class EditFeatureFragmentDirections {
    /**
     * The private constructor keeps the class from being instantiated: it holds only static
     * factories.
     */
    private EditFeatureFragmentDirections() {
    }

    public static NavDirections editFeatureFragmentToCollectionSettingsFragmentAction() {
        return new ActionOnlyNavDirections(R.id.editFeatureFragmentToCollectionSettingsFragmentAction);
    }

    public static NavDirections actionEditFeatureFragmentToCameraFragment() {
        return new ActionOnlyNavDirections(R.id.action_editFeatureFragment_to_cameraFragment);
    }

    public static NavDirections editFeatureFragmentToBarcodeScannerAction() {
        return new ActionOnlyNavDirections(R.id.editFeatureFragmentToBarcodeScannerAction);
    }

    public static NavDirections editFeatureFragmentToDatePickerFragmentAction() {
        return new ActionOnlyNavDirections(R.id.editFeatureFragmentToDatePickerFragmentAction);
    }

    public static NavDirections editFeatureFragmentToRecordAudioFragmentAction() {
        return new ActionOnlyNavDirections(R.id.editFeatureFragmentToRecordAudioFragmentAction);
    }

    public static NavDirections editFeatureToPopupValuePickerAction() {
        return new ActionOnlyNavDirections(R.id.editFeatureToPopupValuePickerAction);
    }

    /** The quick look screen gets the items as a Parcelable array under the key quickLookItems. */
    public static NavDirections editFeatureToQuickLookAction(QuickLookItem[] quickLookItems) {
        // The QuickLookContent is itself the direction object, so the array reaches the
        // destination through it; an ActionOnlyNavDirections would carry no arguments.
        return new AttachmentUiContent.QuickLookContent(quickLookItems);
    }
}
