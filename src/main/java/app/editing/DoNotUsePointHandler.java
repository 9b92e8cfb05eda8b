/*
 * Ignores its argument and always reports DoNotUsePoint to the wrapped callback, so every
 * invocation counts as declining the point.
 */
package app.editing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DoNotUsePointHandler extends Lambda implements Function1 {
    public final Function1<PointSource, Unit> callback;

    public DoNotUsePointHandler(Function1<PointSource, Unit> callback) {
        this.callback = callback;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        callback.invoke(PointSource.DoNotUsePoint);
        return Unit.INSTANCE;
    }
}
