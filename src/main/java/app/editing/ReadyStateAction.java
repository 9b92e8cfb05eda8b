/*
 * Chooses between averaging and publishing a location. When the view model can average and is
 * recentering, it flags pending changes and turns averaging on. Otherwise it publishes the current
 * GNSS location state while recentering, or null when not recentering.
 */
package app.editing;

import app.location2.GnssServices;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReadyStateAction extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public ReadyStateAction(EditFeatureViewModel editFeatureViewModel) {
        super(0);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke() {
        if (this.viewModel.canAverage() && this.viewModel.isRecentering()) {
            this.viewModel.hasPendingChanges = true;
            this.viewModel.isAveraging.setValue(Boolean.TRUE);
        } else {
            this.viewModel.publishLocation(
                    this.viewModel.isRecentering() ? GnssServices.locationStateAlias.getValue() : null);
        }
        return Unit.INSTANCE;
    }
}
