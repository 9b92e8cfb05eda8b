/*
 * Callback taking a Boolean. When it is true, the view model's point is updated from the captured
 * position fix with the captured problem state; when it is false, nothing happens.
 */
package app.editing;

import app.location2.PositionFix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConditionalRefreshAction extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;
    public final PositionFix sample;
    public final GpsPointProblem refreshState;

    public ConditionalRefreshAction(EditFeatureViewModel viewModel, PositionFix sample, GpsPointProblem refreshState) {
        this.viewModel = viewModel;
        this.sample = sample;
        this.refreshState = refreshState;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed directly, so a null value throws NullPointerException instead of
        // being treated as false.
        if (((Boolean) obj).booleanValue()) {
            EditFeatureViewModel.Companion.updatePoint(viewModel, sample, null, false, null, refreshState);
        }
        return Unit.INSTANCE;
    }
}
