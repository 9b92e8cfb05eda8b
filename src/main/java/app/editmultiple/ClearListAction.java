/*
 * Callback that triggers the view model's save event through CoroutineLauncher each time it is
 * invoked.
 */
package app.editmultiple;

import app.editing.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearListAction extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final MultiVelmeZaViewModel viewModel;

    public ClearListAction(MultiVelmeZaViewModel multiVelmeZaViewModel) {
        super(1);
        this.viewModel = multiVelmeZaViewModel;
    }

    @Override
    public final Unit invoke(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        // Only the trigger matters; the Unit argument carries no data and is used only by the null
        // check.
        CoroutineLauncher.trigger(this.viewModel.save);
        return Unit.INSTANCE;
    }
}
