/*
 * Answers sensor property queries by mapping a requested property interface to a property type on
 * the wrapped proxy, reading that property's raw value, and wrapping the value in an object built
 * by reflection from a class that ClassResolver returns. getProperty checks a chain of
 * isAssignableFrom tests in order, so the first matching interface wins. An unmatched type, a
 * missing proxy property or a null value yields null. beginGetProperty instead builds a worker
 * thread the same reflective way and hands it this instance, the callback and the requested type.
 * Both methods rethrow any throwable unchecked through rethrow. getProperty dereferences the
 * inherited proxy field, so init must have run first.
 */
package welvavex.jssi.driver.proxydriver.interfaces;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Date;

import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiSensorPropertiesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SensorPropertyTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IIsCatalystReceiverPropertyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.INumberOfChannelsPropertyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IReceiverIdPropertyProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.gnss.sensorproperties.IIsCatalystReceiverProperty;
import welvavex.jssi.interfaces.gnss.sensorproperties.ISensorNumberOfChannelsProperty;
import welvavex.jssi.interfaces.gnss.sensorproperties.ISensorReceiverIdProperty;
import welvavex.jssi.interfaces.sensorproperties.IFirmwareUpdateRecommendedProperty;
import welvavex.jssi.interfaces.sensorproperties.IInstalledMemoryProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorFirmwareProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorFirmwareWarrantyDateProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorModelProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorNameProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorSerialNumberProperty;
import welvavex.jssi.interfaces.sensorproperties.ISsiSensorProperties;
import welvavex.jssi.interfaces.sensorproperties.IValuedSensorProperty;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

/**
 * Binding the generic parameter to ISsiSensorPropertiesProxy gives the inherited proxy field the
 * getProperty lookup by SensorPropertyTypeProxy that every branch below relies on.
 */
public class SsiSensorProperties extends SsiInterfaceBase<ISsiSensorPropertiesProxy> implements ISsiSensorProperties {
    /**
     * Only the sensor is stored here; proxy and interface type stay null until init is called.
     */
    public SsiSensorProperties(ISensor sensor) {
        super(sensor);
    }

    /**
     * Returns as soon as the thread is started, so the result reaches the caller only through
     * whatever the thread does with the callback. Failures while resolving, constructing or
     * starting the thread are thrown to the caller of this method instead.
     */
    @Override
    public <TSensorProperty extends ISensorProperty> void beginGetProperty(final Class<TSensorProperty> propertyType, final AsyncCallback<TSensorProperty> getPropertyTypeCallback) {
        try {
            Thread task;
            try {
                // The worker thread class is resolved and instantiated reflectively
                Object[] args = new Object[3];
                // Each index must match the position of its type in the getDeclaredConstructor
                // call below: this instance at 0, the callback at 1 and the property type at 2.
                // The order in which they are filled does not matter.
                args[2] = propertyType;
                args[1] = getPropertyTypeCallback;
                args[0] = this;
                // The arguments to resolve are computed from platform calls at run time. The
                // resolved class must declare a constructor taking exactly these three types and
                // must extend Thread. Otherwise NoSuchMethodException or ClassCastException is
                // thrown and passed on by the catch blocks.
                task = (Thread) ((Class<?>) ClassResolver.resolve(TextUtils.lastIndexOf("", '0', 0)
                        + 65, (char) (android.os.Process.myTid() >> 22),
                        ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                        .getDeclaredConstructor(SsiSensorProperties.class, AsyncCallback.class, Class.class)
                        .newInstance(args);
            } catch (Throwable e) {
                // Reflective construction wraps a constructor's own exception in
                // InvocationTargetException, so throwing the cause surfaces the real failure. Any
                // other throwable that carries a cause is unwrapped the same way, and one without
                // a cause is thrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Starting only after construction has succeeded means a failed lookup never leaves a
            // thread running.
            task.start();
        } catch (Throwable err) {
            // rethrow is declared to return RuntimeException only so that this line can be a throw
            // statement the compiler accepts. It actually throws the original throwable itself, so
            // checked exceptions escape unwrapped.
            throw rethrow(err);
        }
    }

    /**
     * Returns null when propertyType matches no branch, when the proxy has no property of the
     * mapped type, or when the wrapped value is null. Example: asking for ISensorModelProperty
     * fails the firmware, warranty date and name tests, then reads SPT_Model. A type that extends
     * several property interfaces gets the first listed one.
     */
    @Override
    public <TSensorProperty extends ISensorProperty> TSensorProperty getProperty(final Class<TSensorProperty> propertyType) {
        try {
            // Property implementations are resolved and instantiated reflectively
            Object property = null;
            // Every branch follows the same steps. It asks the proxy for the mapped property type
            // and does nothing if it is absent, reads the typed value through a static accessor,
            // and passes that value as the only constructor argument of the resolved class.
            if (ISensorFirmwareProperty.class.isAssignableFrom(propertyType)) {
                ISensorPropertyProxy p = proxy.getProperty(SensorPropertyTypeProxy.SPT_Firmware);
                if (p != null) {
                    // The string is passed on unchanged, so a null value still produces a property
                    // object, which the null check after the chain discards.
                    String value = ISensorPropertyProxy.getSensorFirmwareProperty(p).getValue();
                    try {
                        Object[] args = {value};
                        property = ((Class<?>) ClassResolver.resolve(TextUtils.indexOf("", '0') + 473,
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 67,
                                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask())))
                                .getDeclaredConstructor(String.class).newInstance(args);
                    } catch (Throwable e) {
                        // Unwraps reflective failures as in beginGetProperty, so the constructor's
                        // own exception reaches the caller.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (ISensorFirmwareWarrantyDateProperty.class.isAssignableFrom(propertyType)) {
                ISensorPropertyProxy p = proxy.getProperty(SensorPropertyTypeProxy.SPT_FirmwareWarrantyDate);
                if (p != null) {
                    // The proxy value is scaled by 1000 into the milliseconds Date expects. The L
                    // suffix makes the product a long, so an int value cannot overflow. Example:
                    // 1000 becomes new Date(1000000).
                    Date date = new Date(ISensorPropertyProxy.getSensorFirmwareWarrantyDateProperty(p).getValue() * 1000L);
                    try {
                        Object[] args = {date};
                        property = ((Class<?>) ClassResolver.resolve(539
                                - ExpandableListView.getPackedPositionType(0L), 67 - TextUtils.indexOf("", ""),
                                (char) (Color.argb(0, 0, 0, 0) + 7718))).getDeclaredConstructor(Date.class)
                                .newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (ISensorNameProperty.class.isAssignableFrom(propertyType)) {
                // Name, model and serial number follow the firmware pattern: a String value and a
                // constructor taking String.
                ISensorPropertyProxy p = proxy.getProperty(SensorPropertyTypeProxy.SPT_Name);
                if (p != null) {
                    String value = ISensorPropertyProxy.getSensorNameProperty(p).getValue();
                    try {
                        Object[] args = {value};
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        property = ((Class<?>) ClassResolver.resolve((char) ((zoomControlsTimeout < 0L ? -1
                                : zoomControlsTimeout == 0L ? 0 : 1) + 42341),
                                108 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (android.os.Process.myPid() >> 22) + 82)).getDeclaredConstructor(String.class)
                                .newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (ISensorModelProperty.class.isAssignableFrom(propertyType)) {
                ISensorPropertyProxy p = proxy.getProperty(SensorPropertyTypeProxy.SPT_Model);
                if (p != null) {
                    String value = ISensorPropertyProxy.getSensorModelProperty(p).getValue();
                    try {
                        Object[] args = {value};
                        float maxVolume = AudioTrack.getMaxVolume();
                        property = ((Class<?>) ClassResolver.resolve((char) (45179
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                Gravity.getAbsoluteGravity(0, 0),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 108))
                                .getDeclaredConstructor(String.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (ISensorSerialNumberProperty.class.isAssignableFrom(propertyType)) {
                ISensorPropertyProxy p = proxy.getProperty(SensorPropertyTypeProxy.SPT_SerialNumber);
                if (p != null) {
                    String value = ISensorPropertyProxy.getSensorSerialNumberProperty(p).getValue();
                    try {
                        Object[] args = {value};
                        char charArg = (char) (Color.rgb(0, 0, 0) + 16832371);
                        int intArg = 190 - (ViewConfiguration.getEdgeSlop() >> 16);
                        float length = PointF.length(0.0F, 0.0F);
                        property = ((Class<?>) ClassResolver.resolve(charArg, intArg,
                                62 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                                .getDeclaredConstructor(String.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (ISensorReceiverIdProperty.class.isAssignableFrom(propertyType)) {
                ISensorPropertyProxy p = proxy.getProperty(SensorPropertyTypeProxy.SPT_ReceiverId);
                if (p != null) {
                    // The value is a primitive int, so the lookup asks for an int.class
                    // constructor. newInstance unboxes the boxed Integer in args to match it.
                    int value = IReceiverIdPropertyProxy.getReceiverIdProperty(p).getValue();
                    try {
                        Object[] args = {value};
                        int firstArg = -16777142 - Color.rgb(0, 0, 0);
                        int secondArg = 42 - TextUtils.indexOf("", '0', 0, 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        property = ((Class<?>) ClassResolver.resolve(firstArg, secondArg,
                                (char) (25851 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))))
                                .getDeclaredConstructor(int.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (ISensorNumberOfChannelsProperty.class.isAssignableFrom(propertyType)) {
                ISensorPropertyProxy p = proxy.getProperty(SensorPropertyTypeProxy.SPT_NumberOfChannels);
                if (p != null) {
                    // Like the receiver id, the channel count is an int passed to an int.class
                    // constructor, so it can never be null and never triggers the null filter
                    // below.
                    int value = INumberOfChannelsPropertyProxy.getNumberOfChannelsProperty(p).getValue();
                    try {
                        Object[] args = {value};
                        int firstArg = 33 - TextUtils.lastIndexOf("", '0');
                        int secondArg = 40 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        property = ((Class<?>) ClassResolver.resolve(firstArg, secondArg,
                                (char) (42887
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                                .getDeclaredConstructor(int.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (IInstalledMemoryProperty.class.isAssignableFrom(propertyType)) {
                ISensorPropertyProxy p = proxy.getProperty(SensorPropertyTypeProxy.SPT_InstalledMemory);
                if (p != null) {
                    // The constructor is looked up with long.class to match the primitive long
                    // value. A constructor declared with Long would not be found and would throw
                    // NoSuchMethodException.
                    long value = ISensorPropertyProxy.getInstalledMemoryProperty(p).getValue();
                    try {
                        Object[] args = {value};
                        int firstArg = 333 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        property = ((Class<?>) ClassResolver.resolve(firstArg,
                                69 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (char) (25936 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))))
                                .getDeclaredConstructor(long.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (IFirmwareUpdateRecommendedProperty.class.isAssignableFrom(propertyType)) {
                ISensorPropertyProxy p = proxy.getProperty(SensorPropertyTypeProxy.SPT_FirmwareUpdateRecommended);
                if (p != null) {
                    // The value and the constructor parameter are both the boxed Boolean, so a
                    // null value reaches the constructor instead of making newInstance fail with
                    // IllegalArgumentException, as a primitive boolean parameter would.
                    Boolean value = ISensorPropertyProxy.getFirmwareUpdateRecommendedProperty(p).getValue();
                    try {
                        Object[] args = {value};
                        property = ((Class<?>) ClassResolver.resolve(264 - MotionEvent.axisFromString(""),
                                (ViewConfiguration.getTapTimeout() >> 16) + 68, (char) View.resolveSize(0, 0)))
                                .getDeclaredConstructor(Boolean.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (IIsCatalystReceiverProperty.class.isAssignableFrom(propertyType)) {
                ISensorPropertyProxy p = proxy.getProperty(SensorPropertyTypeProxy.SPT_IsCatalystReceiver);
                if (p != null) {
                    // Same Boolean handling as the firmware update flag, read through the accessor
                    // from the gnss proxy package.
                    Boolean value = IIsCatalystReceiverPropertyProxy.getIsCatalystReceiverProperty(p).getValue();
                    try {
                        Object[] args = {value};
                        property = ((Class<?>) ClassResolver.resolve(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                (android.os.Process.myTid() >> 22) + 34,
                                (char) (23953 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))))
                                .getDeclaredConstructor(Boolean.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // The cast is applied only to a non-null result and requires every resolved class to
            // implement IValuedSensorProperty, or a ClassCastException goes through rethrow. A
            // property holding a null value is reported as absent.
            if (property != null && ((IValuedSensorProperty)property).getValue() == null)
                property = null;
            // Class.cast checks the built object against the requested interface and throws
            // ClassCastException if it does not match. A null result passes through unchanged.
            return propertyType.cast(property);
        } catch (Throwable e) { throw rethrow(e); }
    }

    /** Rethrows any throwable without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs here and the original throwable propagates as
        // it is. The method never completes normally.
        throw (T) thrown;
    }
}
