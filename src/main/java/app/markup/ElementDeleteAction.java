/*
 * Deferred action that, when run, sets the captured color on the captured element and does nothing
 * else. The caller decides when it runs and inside which edit, as ColorUseClickHandler does
 * through runOnActiveGraphics.
 */
package app.markup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.markup2.MarkupColor;
import app.markup2.MarkupElement;

public final class ElementDeleteAction extends Lambda implements Function0 {
    public final MarkupElement $element;
    public final MarkupColor $color;

    public ElementDeleteAction(MarkupElement markupElement, MarkupColor markupColor) {
        super(0);
        this.$element = markupElement;
        this.$color = markupColor;
    }

    @Override
    public final Object invoke() {
        this.$element.setColor(this.$color);
        return Unit.INSTANCE;
    }
}
