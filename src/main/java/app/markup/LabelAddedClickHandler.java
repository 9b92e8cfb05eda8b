/*
 * Click callback for a saved label suggestion. It copies the label text and its color into the
 * element editor's view model and records a LabelAdded analytics event.
 */
package app.markup;

import analytics.MarkupAnalyticsAction;

import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.markup2.LabelPair;

public final class LabelAddedClickHandler extends Lambda implements Function1 {
    public final MarkupElementEditDetailsFragment this$0;
    public final LabelPair $label;

    public LabelAddedClickHandler(MarkupElementEditDetailsFragment markupElementEditDetailsFragment, LabelPair labelPair) {
        super(1);
        this.this$0 = markupElementEditDetailsFragment;
        this.$label = labelPair;
    }

    @Override
    public final Object invoke(Object value) {
        int unused = MarkupElementEditDetailsFragment.DEFAULT_INDEX;
        this.this$0.getViewModel().labelInput.setValue(this.$label.label);
        // postValue hands the color to the main thread later, while the label above is set at
        // once, so observers may see the new label before the new color.
        this.this$0.getViewModel().colorValue.postValue(this.$label.color);
        MarkupAnalyticsAction.LabelAdded.track();
        return Unit.INSTANCE;
    }
}
