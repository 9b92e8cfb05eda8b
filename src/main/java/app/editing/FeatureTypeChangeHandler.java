/*
 * Dialog callback that applies a chosen feature template in the way the pressed button selects.
 */
package app.editing;

import app.picker.DialogButton;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.mapping.popup.PopupManager;
import kotlin.Unit;

public final class FeatureTypeChangeHandler extends Lambda<Unit> implements Function1<DialogButton, Unit> {
    public final EditViewModel viewModel;
    public final FeatureTemplate template;

    /**
     * The template is fixed at construction and used for both apply choices.
     */
    public FeatureTypeChangeHandler(EditViewModel editViewModel, FeatureTemplate featureTemplate) {
        super(1);
        this.viewModel = editViewModel;
        this.template = featureTemplate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(DialogButton type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Dispatches on the button's position in its enum. The first constant keeps the current
        // attribute values, the second resets them to the template defaults, the third calls
        // onReset, and any later constant does nothing.
        int ordinal = type.ordinal();
        FeatureTemplate featureTemplate = this.template;
        EditViewModel editViewModel = this.viewModel;
        if (ordinal == 0) {
            editViewModel.applyFeatureType(featureTemplate, PopupManager.FeatureTypeChangeMode.KEEP_VALUES);
        } else if (ordinal == 1) {
            editViewModel.applyFeatureType(featureTemplate, PopupManager.FeatureTypeChangeMode.RESET_TO_DEFAULTS);
        } else if (ordinal == 2) {
            editViewModel.onReset();
        }
        return Unit.INSTANCE;
    }
}
