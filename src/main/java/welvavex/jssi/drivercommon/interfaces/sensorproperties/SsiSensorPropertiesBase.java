/*
 * Leaves synchronous property lookup to subclasses and adds an asynchronous form. beginGetProperty
 * resolves a task class through ClassResolver, builds it by reflection with this object, the
 * callback and the requested property class, and starts it as a Thread. The call returns at once,
 * and reporting the result to the callback is left to the started thread. Failures in lookup or
 * construction are unwrapped to their cause and thrown unchecked.
 */
package welvavex.jssi.drivercommon.interfaces.sensorproperties;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.sensorproperties.ISensorProperty;
import welvavex.jssi.interfaces.sensorproperties.ISsiSensorProperties;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public abstract class SsiSensorPropertiesBase implements ISsiSensorProperties{

    /**
     * Subclasses supply the synchronous lookup of one property, chosen by its class.
     */
    @Override
    public abstract <TSensorProperty extends ISensorProperty> TSensorProperty getProperty(Class<TSensorProperty> sensorPropertyClass);

    @Override
    public <TSensorProperty extends ISensorProperty> void beginGetProperty(final Class<TSensorProperty> sensorPropertyClass, final AsyncCallback<TSensorProperty> asyncCallback) {

        try {
            Thread thread;
            try {
                // The concrete task class is resolved at runtime and instantiated by reflection.
                Object[] constructorArgs = new Object[3];
                // The requested property class is passed on as given; this method does not check
                // it for null.
                constructorArgs[2] = sensorPropertyClass;
                constructorArgs[1] = asyncCallback;
                constructorArgs[0] = this;
                float maxVolume = AudioTrack.getMaxVolume();
                // All three resolve arguments come from platform calls at run time: a float sign
                // reduced to -1, 0 or 1, a MeasureSpec size and a TextUtils index, each shifted by
                // an offset.
                thread = (Thread) ((Class) ClassResolver.resolve((char) ((maxVolume > 0.0F ? 1
                        : maxVolume == 0.0F ? 0 : -1) - 1), 252 - View.MeasureSpec.getSize(0),
                        TextUtils.indexOf("", '0') + 80))
                        .getDeclaredConstructor(SsiSensorPropertiesBase.class, AsyncCallback.class, Class.class)
                        .newInstance(constructorArgs);
            } catch (Throwable e) {
                // A reflection wrapper's cause is the constructor's own exception, so that is
                // rethrown; a throwable without a cause is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reached only after construction succeeded, so a failed lookup starts no thread.
            thread.start();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so checked throwables pass through without a throws
        // clause.
        throw (T) thrown;
    }
}
