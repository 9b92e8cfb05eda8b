/*
 * Maps text to a Boolean that is true only when the view model is editable and the text is
 * non-null and non-empty; isEditable is read on each call.
 */
package app.editing;

import androidx.arch.core.util.Function;

public final class ValidTextMapper<I, O> implements Function {
    public final EditFeatureViewModel viewModel;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        CharSequence text = (CharSequence) obj;
        return this.viewModel.isEditable && !(text == null || text.length() == 0);
    }

    public ValidTextMapper(EditFeatureViewModel editFeatureViewModel) {
        this.viewModel = editFeatureViewModel;
    }
}
