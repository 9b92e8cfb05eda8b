/*
 * Lets callers install an option code on a sensor, either directly or on a background thread. The
 * direct call forwards the code to the proxy held by the base class. The asynchronous call builds
 * a Thread whose class is looked up at runtime, gives it this instance, the callback and the code,
 * and starts it.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.optioncode;

import android.text.TextUtils;
import android.view.View;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiOptionCodeProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.gnss.optioncode.ISsiOptionCode;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiOptionCode extends SsiInterfaceBase<ISsiOptionCodeProxy> implements ISsiOptionCode 
{
    public SsiOptionCode(ISensor sensor)
    {
        super(sensor);
    }
    
    @Override
    public void beginInstallOptionCode(final String optionCode, final AsyncCallback<Void> callback)
    {
        // If building the thread fails, the error is rethrown unchecked, so the caller sees the
        // original exception even when it is a checked one.
        try {
            Thread thread;
            try {
                Object[] os = new Object[3];
                os[2] = optionCode;
                os[1] = callback;
                // The order of os must match the constructor parameter types requested below
                // (SsiOptionCode, AsyncCallback, String), or newInstance throws
                // IllegalArgumentException.
                os[0] = this;
                // worker thread class is resolved at runtime
                thread = (Thread) ((Class) ClassResolver.resolve(74
                        - TextUtils.getOffsetBefore("", 0), (char) (TextUtils.indexOf("", "", 0) + 36867),
                        1707 - View.getDefaultSize(0, 0)))
                        .getDeclaredConstructor(SsiOptionCode.class, AsyncCallback.class, String.class).newInstance(os);
            } catch (Throwable e) {
                // Reflection wraps an exception thrown inside the constructor in
                // InvocationTargetException, so its cause is thrown instead when one exists.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The method returns as soon as the thread is started and does not wait for it to
            // finish.
            thread.start();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void installOptionCode(String optionCode)
    {
        this.proxy.installOptionCode(optionCode);
    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so a checked throwable passes through unchanged, and
        // the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
