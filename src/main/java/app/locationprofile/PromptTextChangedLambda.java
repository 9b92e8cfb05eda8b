/*
 * Text-change handler for the profile name dialog that stores each new text in the picker view
 * model's filterText.
 */
package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;

public final class PromptTextChangedLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TransformationPickerFragment fragment;

    public PromptTextChangedLambda(TransformationPickerFragment transformationPickerFragment) {
        super(1);
        this.fragment = transformationPickerFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        String text = (String) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");

        TransformationPickerViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        // Each change overwrites the previous value, so filterText holds the last text passed in
        // until cancelling empties it.
        viewModel.filterText = text;
        return kotlin.Unit.INSTANCE;
    }
}
