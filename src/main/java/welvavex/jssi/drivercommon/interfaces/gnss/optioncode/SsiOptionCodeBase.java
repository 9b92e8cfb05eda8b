/*
 * Supplies the shared option-code behaviour. Installation runs on a worker thread whose class is
 * looked up at runtime and built with this instance, the callback and the option name. The
 * interface type is reported as option code.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.optioncode;

import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.optioncode.ISsiOptionCode;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public abstract class SsiOptionCodeBase implements ISsiOptionCode {
    @Override
    public void beginInstallOptionCode(String name, AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                // The worker thread class is resolved at runtime and does the installation
                thread = (Thread) ((Class<?>) ClassResolver.resolve(MotionEvent.axisFromString("") + 211,
                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 20165),
                        72 - ExpandableListView.getPackedPositionType(0L)))
                        .getDeclaredConstructor(SsiOptionCodeBase.class, AsyncCallback.class, String.class)
                        .newInstance(new Object[]{this, callback, name});
            } catch (Throwable arg) {
                // Any throwable that carries a cause is replaced by that cause, so an exception
                // thrown inside the worker's constructor surfaces itself rather than the
                // reflective wrapper around it.
                Throwable cause = arg.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw arg;
            }
            // The method returns as soon as the thread starts and does not wait for installation
            // to finish.
            thread.start();
        } catch (Throwable undeclared) {
            // Checked throwables leave unchanged even though the signature declares none.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public SsiInterfaceType getInterfaceType() {
        return SsiInterfaceType.SsiOptionCode;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
