/*
 * No-argument function handed to MotionSensorListener; it forwards each motion detection to the
 * controller's onStop function.
 */
package tracking2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopMotionCallback extends Lambda implements Function0 {
    public final MotionSensorController motionTracker;

    public StopMotionCallback(MotionSensorController motionTracker) {
        super(0);
        this.motionTracker = motionTracker;
    }

    @Override
    public final Object invoke() {
        // onStop is read from the controller at call time.
        this.motionTracker.onStop.invoke();
        return Unit.INSTANCE;
    }
}
