/*
 * Click handler that, on any click, applies a ToggleArrowAction for the owner's element, with the
 * owner's map view model, to the owner's markup layer. The clicked view is ignored.
 */
package app.markup;

import android.view.View;

import app.markup2.MarkupLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MarkupMeasureClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final MarkupElementEditDetailsViewModel owner;

    public MarkupMeasureClickHandler(MarkupElementEditDetailsViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(View clickView) {

        this.owner.markupLayer.applyAction(
                new MarkupLayer.MarkupAction.ToggleArrowAction(
                        MarkupMeasureClickHandler.this.owner.element,
                        MarkupMeasureClickHandler.this.owner.mapViewModel));

        return Unit.INSTANCE;
    }
}
