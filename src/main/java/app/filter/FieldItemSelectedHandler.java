/*
 * Forwards a field item's tap to the editor model. Each Unit it receives posts this handler's item
 * as an event on the model's selectedItems live data.
 */
package app.filter;

import app.editing.CoroutineLauncher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FieldItemSelectedHandler extends Lambda implements Function1 {
    public final FilterEditorModel model;
    public final FilterFieldItem item;

    public FieldItemSelectedHandler(FilterEditorModel model, FilterFieldItem item) {
        super(1);
        this.model = model;
        this.item = item;
    }

    @Override
    public final Object invoke(Object o1) {
        // The argument must be a non-null Unit. A null argument throws before anything is posted.
        Intrinsics.checkNotNullParameter((Unit) o1, "it");
        CoroutineLauncher.postEvent(this.model.selectedItems, this.item);
        return Unit.INSTANCE;
    }
}
