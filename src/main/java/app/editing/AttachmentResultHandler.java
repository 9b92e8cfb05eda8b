/*
 * Callback that applies a barcode scan result to a text box list item. It first clears onResult on
 * the barcode result view model, so later results no longer reach it. It then either writes the
 * scanned value into the item or, for an empty scan, calls ensureEdited on it. Any other result
 * kind leaves the item alone.
 */
package app.editing;


import app.velmeza.TextBoxListItem;
import app.scanner.viewmodel.BarcodeResult;
import app.scanner.viewmodel.BarcodeResultViewModel;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AttachmentResultHandler extends Lambda implements Function1 {
    public final FeatureSheetFragment<EditViewModel> host;

    public final TextBoxListItem item;

    /**
     * Resolved only when a result arrives; getValue creates the view model on first access.
     */
    public final Lazy<BarcodeResultViewModel> lazyState;

    public AttachmentResultHandler(FeatureSheetFragment featureSheetFragment, TextBoxListItem textBoxListItem, Lazy viewModelLazy) {
        super(1);
        this.host = featureSheetFragment;
        this.item = textBoxListItem;
        this.lazyState = viewModelLazy;
    }

    @Override
    public final Object invoke(Object obj) {
        BarcodeResult barcodeResult = (BarcodeResult) obj;
        Intrinsics.checkNotNullParameter(barcodeResult, "result");
        // Cleared before the result is handled, so this handler is not called again through the
        // same registration.
        this.lazyState.getValue().onResult = null;
        this.host.getViewModel().getClass();
        TextBoxListItem textBoxListItem = this.item;
        Intrinsics.checkNotNullParameter(textBoxListItem, "item");
        if (barcodeResult instanceof BarcodeResult.BarcodeData) {
            String value = ((BarcodeResult.BarcodeData) barcodeResult).value;
            Serializable serializable = value;
            // A null scanned value leaves the item unchanged.
            if (serializable != null) {
                // Numeric fields get the scanned text parsed first
                textBoxListItem.setNewValue(textBoxListItem.controller.inputKind().isNumeric() ? textBoxListItem.parseValue(value) : serializable);
            }
        } else if (barcodeResult instanceof BarcodeResult.Empty) {
            // An empty scan calls ensureEdited instead of setting a value.
            textBoxListItem.ensureEdited();
        }
        return Unit.INSTANCE;
    }
}
