/*
 * Driver that creates its information object and its sensors by reflection: ClassResolver.resolve
 * turns three computed arguments into a Class, and that class's constructor is then called.
 * createDriverInformation runs before the BaseDriver constructor so that its result can be passed
 * to super. Both methods take the cause out of a failure, such as the target exception inside
 * InvocationTargetException, and rethrow it unchecked through sneakyThrow.
 */
package welvavex.jssi.driver.androidservice.catalyst;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

import welvavex.jssi.drivercommon.interfaces.BaseDriver;
import welvavex.jssi.interfaces.IDriverInformation;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class CatalystDriver extends BaseDriver {

    public CatalystDriver() throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        super(createDriverInformation());
    }

    // The driver information class is looked up by an encoded name and created reflectively
    private static IDriverInformation createDriverInformation() throws IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException {
        try {
            try {
                Class cls = (Class) ClassResolver.resolve(android.os.Process.myTid() >> 22, 60 + View.combineMeasuredStates(0, 0), (char) (12207 + Long.signum(SystemClock.uptimeMillis())));
                // The declared no-argument constructor is used, so the resolved class must provide
                // one.
                return (IDriverInformation) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable e) {
                // Unwrapping reports the constructor's own exception instead of the reflective
                // wrapper; a throwable without a cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public ISensor newSensor() {
        try {
            try {
                Class cls = (Class) ClassResolver.resolve(59 - ImageFormat.getBitsPerPixel(0), (char) (41089 - View.MeasureSpec.getSize(0)), 175 - Long.signum(SystemClock.elapsedRealtime()));
                // The resolved class needs a constructor that takes a CatalystDriver; each call
                // returns a new sensor bound to this driver.
                return ((ISensor) cls.getDeclaredConstructor(new Class[]{CatalystDriver.class}).newInstance(new Object[]{this}));
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked or unchecked throwable leaves unchanged; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
