/*
 * Callback that forwards an AttributePopupField to the view model's field event through
 * CoroutineLauncher.postEvent and has no other effect. It keeps no state beyond the view model
 * reference.
 */
package app.editmultiple;

import app.editing.CoroutineLauncher;

import app.velmeza.AttributePopupField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetPrimaryFieldAction extends Lambda<Unit> implements Function1<AttributePopupField, Unit> {
    public final MultiVelmeZaViewModel viewModel;

    public SetPrimaryFieldAction(MultiVelmeZaViewModel multiVelmeZaViewModel) {
        super(1);
        this.viewModel = multiVelmeZaViewModel;
    }

    @Override
    public final Unit invoke(AttributePopupField attributePopupField) {
        // A null field throws here, so nothing is posted.
        Intrinsics.checkNotNullParameter(attributePopupField, "it");
        CoroutineLauncher.postEvent(this.viewModel.field, attributePopupField);
        return Unit.INSTANCE;
    }
}
