package app.markup;

import analytics.MarkupAnalyticsAction;

import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;

import app.util.MarkupLayerEditsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.markup2.MarkupColor;
import app.markup2.MarkupElement;

/**
 * On a color tap, sets the color on the element as an edit of its layer and records analytics.
 */
public final class ColorUseClickHandler extends Lambda implements Function1 {
    public final MarkupElementEditDetailsFragment this$0;
    public final MarkupElement $element;
    public final MarkupColor $color;

    public ColorUseClickHandler(MarkupElementEditDetailsFragment markupElementEditDetailsFragment, MarkupElement markupElement, MarkupColor markupColor) {
        super(1);
        this.this$0 = markupElementEditDetailsFragment;
        this.$element = markupElement;
        this.$color = markupColor;
    }

    @Override
    public final Object invoke(Object value) {
        int unused = MarkupElementEditDetailsFragment.DEFAULT_INDEX;
        // The color is set as an edit of the layer, which marks the layer modified.
        MarkupLayerEditsKt.runOnActiveGraphics(this.this$0.getViewModel().markupLayer, new ElementDeleteAction(this.$element, this.$color));
        MarkupAnalyticsAction.ColorUse.track();
        return Unit.INSTANCE;
    }
}
