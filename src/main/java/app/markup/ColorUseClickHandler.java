package app.markup;

import analytics.MarkupAnalyticsAction;

import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;

import contextutils.ContextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.markup2.MarkupColor;
import app.markup2.MarkupElement;

/**
 * On a color-use tap, runs the color change on the next color-use event and records analytics.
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
        // The color is applied when colorUseEvents fires, not right away.
        ContextUtils.observe(this.this$0.getViewModel().colorUseEvents, new ElementDeleteAction(this.$element, this.$color));
        MarkupAnalyticsAction.ColorUse.track();
        return Unit.INSTANCE;
    }
}
