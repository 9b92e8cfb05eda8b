/*
 * Click handler that removes the owner's element from its markup layer with a RemoveAction and
 * then fires the owner's close event.
 */
package app.markup;

import android.view.View;

import app.editing.CoroutineLauncher;
import app.markup2.MarkupLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MarkupSelectClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final MarkupElementEditDetailsViewModel owner;

    public MarkupSelectClickHandler(MarkupElementEditDetailsViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(View clickView) {

        this.owner.markupLayer.applyAction(
                new MarkupLayer.MarkupAction.RemoveAction(
                        MarkupSelectClickHandler.this.owner.element));

        // Closing is signalled only after the removal action has been applied to the layer.
        CoroutineLauncher.trigger(MarkupSelectClickHandler.this.owner.closeEvent);

        return Unit.INSTANCE;
    }
}
