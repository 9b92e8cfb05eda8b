/*
 * Forwards a chosen AlertInfo to the view model's confirm event through
 * CoroutineLauncher.postEvent, so observers of that event receive the alert; a null alert fails
 * the not-null check before anything is posted.
 */
package app.editing;

import app.picker.AlertInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionHandler extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public SelectionHandler(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        AlertInfo alert = (AlertInfo) obj;
        Intrinsics.checkNotNullParameter(alert, "it");
        CoroutineLauncher.postEvent(this.viewModel.getConfirmEvent(), alert);
        return Unit.INSTANCE;
    }
}
