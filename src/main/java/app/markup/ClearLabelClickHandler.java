/*
 * Click callback that ignores its argument and empties the label field of the element editor by
 * setting the view model's labelInput to null. The view model is fetched from the fragment at
 * click time, not when the handler is built.
 */
package app.markup;

import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearLabelClickHandler extends Lambda implements Function1 {
    public final MarkupElementEditDetailsFragment this$0;

    public ClearLabelClickHandler(MarkupElementEditDetailsFragment markupElementEditDetailsFragment) {
        super(1);
        this.this$0 = markupElementEditDetailsFragment;
    }

    @Override
    public final Object invoke(Object value) {
        int unused = MarkupElementEditDetailsFragment.DEFAULT_INDEX;
        this.this$0.getViewModel().labelInput.setValue(null);
        return Unit.INSTANCE;
    }
}
