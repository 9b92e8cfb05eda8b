package app.editing;

import be.Function1;
import ce.Intrinsics;
import ce.Lambda;
import rd.Unit2;

/**
 * Forwards confirm units to the confirm event stream.
 */
public final class UnitEmitter extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public UnitEmitter(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit2 unit2 = (Unit2) obj;
        Intrinsics.checkNotNullParameter(unit2, "it");
        CoroutineLauncher.emitValue(this.viewModel.confirmEvent2, unit2);
        return Unit2.INSTANCE;
    }
}
