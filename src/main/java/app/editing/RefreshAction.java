/*
 * Reacts to a Unit signal by reading the view model's attachment-count value and discarding it, so
 * the call matters only for what reading that value triggers; a null signal fails the parameter
 * check first.
 */
package app.editing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public RefreshAction(EditFeatureViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        this.viewModel.getAttachmentCountLazy().getValue();
        return Unit.INSTANCE;
    }
}
