/*
 * Turns a dialog button press into a point source and forwards it to the callback. The positive
 * button means CenterOnGPS and any other button means DoNotUsePoint, so UsePoint is never produced
 * here.
 */
package app.editing;

import app.picker.DialogButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PointTypeHandler extends Lambda<Unit> implements Function1<DialogButton, Unit> {
    public final Function1<PointSource, Unit> callback;

    public PointTypeHandler(final Function1<PointSource, Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Unit invoke(final DialogButton type) {
        Intrinsics.checkNotNullParameter(type, "type");
        final PointSource source = type == DialogButton.Positive ? PointSource.CenterOnGPS : PointSource.DoNotUsePoint;
        this.callback.invoke(source);
        return Unit.INSTANCE;
    }
}
