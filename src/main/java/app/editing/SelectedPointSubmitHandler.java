/*
 * One-argument function that takes a Unit signal and posts it through EventUtils.postEvent to the
 * view model's selectedPointSubmitted, then returns Unit.
 */
package app.editing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SelectedPointSubmitHandler extends Lambda implements Function1 {

    public final EditFeatureViewModel viewModel;

    public SelectedPointSubmitHandler(EditFeatureViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object object) {
        Unit unit = (Unit) object;
        // A null argument throws here instead of being posted.
        Intrinsics.checkNotNullParameter(unit, "it");
        EventUtils.postEvent(this.viewModel.selectedPointSubmitted, unit);
        return Unit.INSTANCE;
    }
}
