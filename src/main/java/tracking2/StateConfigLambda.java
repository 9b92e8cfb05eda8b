/*
 * One-argument function that ignores its argument and passes a new TrackingIdle event to the
 * wrapped action, returning Unit.
 */
package tracking2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateConfigLambda extends Lambda implements Function1 {
    public final Function1<TrackingEvent, Unit> configAction;

    public StateConfigLambda(Function1<? super TrackingEvent, Unit> configAction) {
        super(1);
        this.configAction = (Function1<TrackingEvent, Unit>) configAction;
    }

    @Override
    public final Object invoke(Object it) {
        // A new idle event is built on every call, so receivers never share one instance.
        TrackingEvent idleEvent = new TrackingEvent.TrackingIdle();
        this.configAction.invoke(idleEvent);
        return Unit.INSTANCE;
    }
}
