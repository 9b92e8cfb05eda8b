package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;

/**
 * Stores each edit of the name dialog's text in the view model.
 */
public final class PromptTextChangedLambda extends ce.k_2 implements be.l_2 {
    public final TransformationPickerFragment fragment;

    public PromptTextChangedLambda(TransformationPickerFragment transformationPickerFragment) {
        super(1);
        this.fragment = transformationPickerFragment;
    }

    @Override
    public final Object j(Object p1) {
        String text = (String) p1;
        ce.j_2.e(text, "text");

        TransformationPickerViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        // Kept on the view model so the typed name survives recreation of the dialog.
        viewModel.filterText = text;
        return rd.o_2.a;
    }
}
