/*
 * One-argument callback that ignores its argument, clears the picker held in the view model's
 * attachEvents through clearPicker, and returns Unit.
 */
package app.editing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearPickerAction extends Lambda implements Function1 {
    public final EditFeatureViewModel this$0;

    public ClearPickerAction(EditFeatureViewModel editFeatureViewmodel) {
        super(1);
        this.this$0 = editFeatureViewmodel;
    }

    @Override
    public final Object invoke(Object obj) {
        CoroutineExtensionsKt.clearPicker(this.this$0.attachEvents);
        return Unit.INSTANCE;
    }
}
