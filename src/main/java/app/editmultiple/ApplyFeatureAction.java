/*
 * Callback that takes one TextBoxListItem and asks a MultiVelmeZaViewModel to show the barcode
 * scanner for it; it returns Unit and holds no state beyond the view model.
 */
package app.editmultiple;

import app.velmeza.TextBoxListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplyFeatureAction extends Lambda<Unit> implements Function1<TextBoxListItem, Unit> {
    public final MultiVelmeZaViewModel viewModel;

    public ApplyFeatureAction(MultiVelmeZaViewModel multiVelmeZaViewModel) {
        super(1);
        this.viewModel = multiVelmeZaViewModel;
    }

    @Override
    public final Unit invoke(TextBoxListItem textBoxListItem) {
        // A null item fails here before the view model is touched.
        Intrinsics.checkNotNullParameter(textBoxListItem, "it");
        this.viewModel.showBarcodeScanner(textBoxListItem);
        return Unit.INSTANCE;
    }
}
