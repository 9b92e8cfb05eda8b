/*
 * Zero-argument function that returns the view model's pickedTemplate field as it is when invoked,
 * not as it was when the function was built.
 */
package app.editing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFieldGetter extends Lambda implements Function0 {

    public final FeatureTemplatePickerViewModel viewModel;

    public ViewModelFieldGetter(FeatureTemplatePickerViewModel featureTemplatePickerViewModel) {
        super(0);
        this.viewModel = featureTemplatePickerViewModel;
    }

    public Object invoke() {
        return this.viewModel.pickedTemplate;
    }
}
