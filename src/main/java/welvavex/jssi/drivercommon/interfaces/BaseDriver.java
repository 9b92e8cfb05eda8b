/*
 * Base for drivers: keeps the driver's information, description and license, plus the sensors it
 * has created. `createSensor` gets a new sensor from the subclass's `newSensor`, then passes this
 * driver to it by reflectively invoking a method named `ApplicationId` on a class returned by
 * `ClassResolver`. The sensor is recorded only after that call succeeds. Any failure reaches the
 * caller as the original throwable, unchecked.
 */
package welvavex.jssi.drivercommon.interfaces;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.interfaces.IApplicationLicense;
import welvavex.jssi.interfaces.IDriver;
import welvavex.jssi.interfaces.IDriverInformation;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public abstract class BaseDriver implements IDriver {
    private IDriverInformation information;
    private String description;
    private IApplicationLicense license;
    private final List<ISensor> sensors = new ArrayList<>();

    public BaseDriver(IDriverInformation information) {
        // Description and license stay null until their setters are called.
        this.information = information;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public IApplicationLicense getLicense() {
        return license;
    }

    public void setLicense(IApplicationLicense license) {
        this.license = license;
    }

    @Override
    public IDriverInformation getInformation() {
        return information;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Subclass factory; each call should return a new sensor for `createSensor` to wire up.
     */
    public abstract ISensor newSensor();

    @Override
    public ISensor createSensor() {
        try {
            ISensor sensor = newSensor();
            // Hands this driver to the sensor through a reflective call.
            try {
                // The single argument matches the `BaseDriver` parameter type given to
                // `getMethod`.
                Object[] args = {this};
                int i = View.resolveSize(0, 0) + 50;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                ((Class) ClassResolver.resolve(i,
                        (char) (2980 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        TextUtils.getOffsetBefore("", 0) + 3647)).getMethod("ApplicationId", BaseDriver.class)
                        .invoke(sensor, args);
            } catch (Throwable e) {
                // `Method.invoke` wraps a failure inside the invoked method in
                // `InvocationTargetException`; unwrapping rethrows the underlying error. A
                // throwable without a cause is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Skipped when the reflective call fails, so the list holds only sensors that received
            // this driver.
            sensors.add(sensor);
            return sensor;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Lets checked throwables, including those rethrown above, leave `createSensor` without a
     * `throws` clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
