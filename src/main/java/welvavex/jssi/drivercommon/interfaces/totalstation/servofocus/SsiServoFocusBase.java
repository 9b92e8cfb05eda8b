/*
 * Sets the servo focus distance on a background thread bound to the sensor given to the
 * constructor. beginSetFocusDistance resolves a task class through ClassResolver and builds it by
 * reflection from this object, the callback, a null Void argument and the requested distance, then
 * starts it as a Thread. The method returns before the focus is set, and reporting to the callback
 * is left to the started thread. If lookup or construction fails, the cause of the reflection
 * wrapper is thrown unchecked through rethrow.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.servofocus;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiServoFocusProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.servofocus.ISsiServoFocus;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public abstract class SsiServoFocusBase extends SsiInterfaceBase<ISsiServoFocusProxy> implements ISsiServoFocus {
    public SsiServoFocusBase(ISensor sensor){
        super(sensor);
    }

    @Override
    public void beginSetFocusDistance(final double focusDistance, final AsyncCallback<Void> asyncCallback) {
        try {
            Thread thread;
            try {
                // The concrete task class is resolved at runtime and instantiated by reflection.
                Object[] constructorArgs = new Object[4];
                // The double is autoboxed here and unboxed by reflection to match the
                // constructor's primitive double parameter; the distance is passed on without any
                // range check.
                constructorArgs[3] = focusDistance;
                constructorArgs[2] = null;
                constructorArgs[1] = asyncCallback;
                constructorArgs[0] = this;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                long uptimeMillis = SystemClock.uptimeMillis();
                // The resolve arguments are computed at run time from ViewConfiguration and
                // SystemClock, with long values reduced to -1, 0 or 1 by sign. The class found
                // must be a Thread with a constructor of (SsiServoFocusBase, AsyncCallback, Void,
                // double).
                thread = (Thread) ((Class) ClassResolver.resolve((globalActionKeyTimeout < 0L ? -1
                        : globalActionKeyTimeout == 0L ? 0 : 1) + 79,
                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 486))
                        .getDeclaredConstructor(SsiServoFocusBase.class, AsyncCallback.class, Void.class, double.class)
                        .newInstance(constructorArgs);
            } catch (Throwable e) {
                // Throwing the cause reports the constructor's own exception rather than
                // InvocationTargetException; a throwable with no cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The thread is started only once construction has succeeded; an exception above means
            // no thread was created.
            thread.start();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, this throws any Throwable unchanged, checked or not, without
        // declaring it.
        throw (T) thrown;
    }
}
