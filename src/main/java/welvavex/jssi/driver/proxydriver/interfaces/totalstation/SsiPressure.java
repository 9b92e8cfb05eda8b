/*
 * Provides air pressure from a sensor in two ways: getPressure reads it from the proxy on the
 * caller's thread, and beginGetPressure starts a worker thread built by reflection with this
 * instance and the callback.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

import java.lang.reflect.Constructor;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiPressureProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.ISsiPressure;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiPressure extends SsiInterfaceBase<ISsiPressureProxy> implements ISsiPressure
{
    public SsiPressure(ISensor sensor) {
        super(sensor);
    }

    @Override
    public void beginGetPressure(AsyncCallback<Double> callback) {

        try {
            try {
                // The worker class is found at runtime from three computed arguments and must
                // declare a (SsiPressure, AsyncCallback, Void) constructor; null fills the Void
                // slot.
                Class<?> cls = (Class<?>) ClassResolver.resolve((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 72, 69 - Drawable.resolveOpacity(0, 0), (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                Constructor<?> constr = cls.getDeclaredConstructor( SsiPressure.class, AsyncCallback.class, Void.class);
                Thread thread = (Thread) constr.newInstance( new Object[] { this, callback, null});
                // Once the thread is started, the method returns without waiting; constructor
                // failures reach the caller as their underlying cause, rethrown unchecked.
                thread.start();
            } catch (Throwable e) {
                Throwable catched = e.getCause();
                if (catched != null) {
                    throw catched;
                } else {
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }

    }

    @Override
    public double getPressure() {
        return this.proxy.getPressure();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
