/*
 * Maps a dialog button to a point decision: Positive reports UsePoint to the wrapped callback, and
 * any other button, null included, reports DoNotUsePoint. Each invocation calls the callback
 * exactly once.
 */
package app.editing;

import app.picker.DialogButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PositiveTypeHandler extends Lambda<Unit> implements Function1<DialogButton, Unit> {
    public final Function1<PointSource, Unit> callback;

    public PositiveTypeHandler(Function1<PointSource, Unit> callback) {
        this.callback = callback;
        super(1);
    }

    @Override
    public final Unit invoke(DialogButton button) {
        if (button == DialogButton.Positive) {
            callback.invoke(PointSource.UsePoint);
        } else {
            callback.invoke(PointSource.DoNotUsePoint);
        }

        return Unit.INSTANCE;
    }
}
