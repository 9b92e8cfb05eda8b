/*
 * Click callback whose argument is ignored. On each click it fetches the view model from the
 * captured fragment and calls showNewLabelDialog, so the prompt goes to whatever view model the
 * fragment returns at that moment.
 */
package app.markup;

import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Asks the element editor's view model for the new-label prompt.
 */
public final class ElementUpdateClickHandler extends Lambda implements Function1 {
    public final MarkupElementEditDetailsFragment this$0;

    public ElementUpdateClickHandler(MarkupElementEditDetailsFragment markupElementEditDetailsFragment) {
        super(1);
        this.this$0 = markupElementEditDetailsFragment;
    }

    @Override
    public final Object invoke(Object value) {
        int unused = MarkupElementEditDetailsFragment.DEFAULT_INDEX;
        this.this$0.getViewModel().showNewLabelDialog();
        return Unit.INSTANCE;
    }
}
