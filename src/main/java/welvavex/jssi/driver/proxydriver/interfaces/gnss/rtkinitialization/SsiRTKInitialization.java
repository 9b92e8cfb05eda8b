/*
 * Adapts the ISsiRTKInitialization interface onto the wrapped proxy held by SsiInterfaceBase.
 * reset runs on the caller's thread and delegates straight to the proxy. beginReset instead
 * obtains a Thread subclass through ClassResolver, builds it with this instance, the callback and
 * a null Void, and starts it so the caller returns at once. Failures in lookup, construction or
 * start are rethrown unchecked.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtkinitialization;

import android.graphics.ImageFormat;
import android.graphics.PointF;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiRTKInitializationProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.gnss.rtkinitialization.ISsiRTKInitialization;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

/**
 * RTK Initialization SSI interface class.
 */
public class SsiRTKInitialization extends SsiInterfaceBase<ISsiRTKInitializationProxy> implements ISsiRTKInitialization {

    /**
     * SSI RTK Initialization SSI constructor.
     * @param sensor Sensor.
     */
    public SsiRTKInitialization(ISensor sensor) {
        super(sensor);
    }

    @Override
    public void beginReset(final AsyncCallback<Void> callback) {
        try {
            Thread t;
            try {
                // The worker thread class is resolved at runtime
                float length = PointF.length(0.0F, 0.0F);
                Class<?> proxyBeginResetThread = (Class<?>) ClassResolver.resolve(
                        202 - ImageFormat.getBitsPerPixel(0),
                        88 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 36083));
                // The constructor is matched by its exact parameter types, so the resolved class
                // must declare (SsiRTKInitialization, AsyncCallback, Void) or lookup fails with
                // NoSuchMethodException.
                t = (Thread) proxyBeginResetThread.getDeclaredConstructor(SsiRTKInitialization.class, AsyncCallback.class, Void.class).newInstance(this, callback, (Void) null);
            } catch (Throwable e) {
                // Reflective construction wraps exceptions thrown by the constructor, so the cause
                // is thrown when present to surface the original failure.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Started only after construction succeeded; nothing joins the thread, so completion
            // is reported only through the callback.
            t.start();
        } catch (Throwable syntheticException_1) {
            // rethrow lets checked throwables escape a method that declares none; its return type
            // exists only so the call can follow throw.
            throw rethrow(syntheticException_1);
        }
    }

    @Override
    public void reset() {
        // Blocking counterpart of beginReset, with no thread or callback involved.
        proxy.reset();
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged
        // whatever its type.
        throw (T) thrown;
    }
}
