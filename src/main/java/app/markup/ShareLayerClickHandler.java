/*
 * Click handler that posts the owner's element together with the clicked view as a Pair on
 * dialogRequest, so the receiver gets both the element and the view that was tapped.
 */
package app.markup;

import android.view.View;

import app.editing.CoroutineLauncher;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShareLayerClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final MarkupElementEditDetailsViewModel owner;

    public ShareLayerClickHandler(MarkupElementEditDetailsViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(View clickView) {

        CoroutineLauncher.postEvent(ShareLayerClickHandler.this.owner.dialogRequest,
                new Pair<>(ShareLayerClickHandler.this.owner.element, clickView));

        return Unit.INSTANCE;
    }
}
