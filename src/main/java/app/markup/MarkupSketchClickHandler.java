/*
 * Click handler that applies a ToggleFillAction for the owner's element to the owner's markup
 * layer. The clicked view is ignored and nothing else changes.
 */
package app.markup;

import android.view.View;

import app.markup2.MarkupLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MarkupSketchClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final MarkupElementEditDetailsViewModel owner;

    public MarkupSketchClickHandler(MarkupElementEditDetailsViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(View clickView) {

        this.owner.markupLayer.applyAction(
                new MarkupLayer.MarkupAction.ToggleFillAction(
                        MarkupSketchClickHandler.this.owner.element));

        return Unit.INSTANCE;
    }
}
