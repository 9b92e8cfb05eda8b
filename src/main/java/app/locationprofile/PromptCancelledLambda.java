/*
 * Cancel handler for the profile name dialog that empties the picker view model's filterText and
 * sets its loading flag to false, and returns Unit.
 */
package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;

public final class PromptCancelledLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final TransformationPickerFragment fragment;

    public PromptCancelledLambda(TransformationPickerFragment transformationPickerFragment) {
        super(0);
        this.fragment = transformationPickerFragment;
    }

    @Override
    public final Object invoke() {
        int stability = TransformationPickerFragment.stability;
        TransformationPickerFragment transformationPickerFragment = this.fragment;

        TransformationPickerFragment pickerFragment = transformationPickerFragment;
        pickerFragment.getClass();
        TransformationPickerViewModel viewModel = pickerFragment.getViewModel();
        viewModel.getClass();
        // Emptying filterText here means the next prompt, which is seeded from this value, opens
        // blank.
        viewModel.filterText = "";
        TransformationPickerFragment currentFragment = this.fragment;
        // Loading is switched off only after the text has been cleared.
        currentFragment.getViewModel().loading.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
