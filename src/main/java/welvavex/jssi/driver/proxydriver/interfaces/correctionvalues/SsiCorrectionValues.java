/*
 * Turns correction values read from the wrapped proxy into instances of the requested instrument
 * error interface. getError tests the requested type against six error interfaces in a fixed order
 * and asks the proxy for the matching correction value type. It reads that value's angles through
 * the matching proxy accessor and passes them to a reflectively found constructor of the class
 * that ClassResolver.resolve returns. Failures in the reflective step are unwrapped to their
 * cause, and the outer handler rethrows everything through sneakyThrow, so checked exceptions
 * leave the method without a throws clause. A null from the proxy, or a type that matches none of
 * the six interfaces, gives null.
 */
package welvavex.jssi.driver.proxydriver.interfaces.correctionvalues;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.CorrectionValueTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IImuCenteringAlignmentErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IInstrumentErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiCorrectionValuesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ICollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IGreenHighPowerLaserCollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IOpticalCollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltOffsetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrackerCollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrunnionAxisErrorProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.correction.IImuCenteringAlignmentError;
import welvavex.jssi.interfaces.correction.IInstrumentError;
import welvavex.jssi.interfaces.correction.ISsiCorrectionValues;
import welvavex.jssi.interfaces.totalstation.correction.IGreenHighPowerLaserCollimationError;
import welvavex.jssi.interfaces.totalstation.correction.IOpticalCollimationError;
import welvavex.jssi.interfaces.totalstation.correction.ITiltOffset;
import welvavex.jssi.interfaces.totalstation.correction.ITrackerCollimationError;
import welvavex.jssi.interfaces.totalstation.correction.ITrunnionAxisError;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

/**
 * The proxy field used in getError is inherited from SsiInterfaceBase and is typed by the
 * ISsiCorrectionValuesProxy argument given here.
 */
public class SsiCorrectionValues extends SsiInterfaceBase<ISsiCorrectionValuesProxy> implements ISsiCorrectionValues {
    public SsiCorrectionValues(ISensor iSensor) {
        super(iSensor);
    }

    // Each error type is instantiated reflectively from a class resolved at runtime.
    @Override // welvavex.jssi.interfaces.correction.ISsiCorrectionValues
    public <T extends IInstrumentError> T getError(Class<T> type) {
        // The outer try lets the Throwable rethrown by the inner handlers, which may be a checked
        // one, pass through sneakyThrow instead of having to be declared.
        try {
            // Branches are tested in order and the first match returns, so a type assignable to
            // several of these interfaces is handled by the earliest one, here optical
            // collimation.
            if (IOpticalCollimationError.class.isAssignableFrom(type)) {
                IInstrumentErrorProxy error = proxy.getError(CorrectionValueTypeProxy.IT_OpticalCollimation);
                // A null from the proxy means no value of this kind is available, and the method
                // returns null without any reflection.
                if (error != null) {
                    ICollimationErrorProxy opticalCollimationError = IOpticalCollimationErrorProxy.getOpticalCollimationError(error);
                    double horizontalAngle = opticalCollimationError.getHorizontalAngle();
                    double verticalAngle = opticalCollimationError.getVerticalAngle();
                    Object instance;
                    try {
                        // The constructor is called positionally with two doubles, so args[0] must
                        // stay the horizontal angle and args[1] the vertical one; swapping them
                        // would still match the constructor and silently swap the values. Filling
                        // index 1 before index 0 has no effect on the result.
                        Object[] args = new Object[2];
                        args[1] = verticalAngle;
                        args[0] = horizontalAngle;
                        // The three values given to ClassResolver.resolve select the class to
                        // build; the result is cast to Class without a check, so a non-Class
                        // return fails here with ClassCastException, which the handler below
                        // rethrows.
                        Class errorClass = (Class) ClassResolver.resolve((android.os.Process.myTid() >> 22) + 2239,
                                ExpandableListView.getPackedPositionChild(0L) + 32,
                                (char) (View.resolveSizeAndState(0, 0, 0) + 55932));
                        Class[] parameterTypes = new Class[2];
                        // The chained assignment sets both entries to the primitive double type,
                        // which getDeclaredConstructor needs to find a (double, double)
                        // constructor; Double.class would not match it.
                        parameterTypes[1] = parameterTypes[0] = double.class;
                        // newInstance unboxes the Double values in args to the primitive
                        // parameters; a missing constructor raises NoSuchMethodException, and an
                        // exception thrown by the constructor arrives wrapped in
                        // InvocationTargetException.
                        instance = errorClass.getDeclaredConstructor(parameterTypes).newInstance(args);
                    } catch (Throwable e) {
                        // Unwrapping rethrows the constructor's own exception instead of the
                        // InvocationTargetException around it, while a Throwable with no cause is
                        // rethrown unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // type.cast throws ClassCastException if the resolved class does not implement
                    // the requested type, rather than returning an instance of the wrong kind.
                    return type.cast(instance);
                }
                return null;
            }
            // Same steps as the optical branch, with the tracker collimation value and its own
            // resolve arguments.
            if (ITrackerCollimationError.class.isAssignableFrom(type)) {
                IInstrumentErrorProxy error = proxy.getError(CorrectionValueTypeProxy.IT_TrackerCollimation);
                if (error != null) {
                    ICollimationErrorProxy trackerCollimationError = ITrackerCollimationErrorProxy.getTrackerCollimationError(error);
                    double horizontalAngle = trackerCollimationError.getHorizontalAngle();
                    double verticalAngle = trackerCollimationError.getVerticalAngle();
                    Object instance;
                    try {
                        Object[] args = new Object[2];
                        args[1] = verticalAngle;
                        args[0] = horizontalAngle;
                        // The offset and maxVolume values are used only in the resolve call; the
                        // ternary reduces maxVolume to its sign, -1, 0 or 1, before it is
                        // subtracted from 34.
                        int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 2270;
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class errorClass = (Class) ClassResolver.resolve(offset,
                                34 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1),
                                (char) (29470 - (ViewConfiguration.getJumpTapTimeout() >> 16)));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = double.class;
                        instance = errorClass.getDeclaredConstructor(parameterTypes).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    return type.cast(instance);
                }
                return null;
            }
            if (IGreenHighPowerLaserCollimationError.class.isAssignableFrom(type)) {
                IInstrumentErrorProxy error = proxy.getError(CorrectionValueTypeProxy.IT_GreenHighPowerLaserCollimationError);
                if (error != null) {
                    ICollimationErrorProxy greenHighPowerLaserCollimationError = IGreenHighPowerLaserCollimationErrorProxy.getGreenHighPowerLaserCollimationError(error);
                    double horizontalAngle = greenHighPowerLaserCollimationError.getHorizontalAngle();
                    double verticalAngle = greenHighPowerLaserCollimationError.getVerticalAngle();
                    Object instance;
                    try {
                        Object[] args = new Object[2];
                        args[1] = verticalAngle;
                        args[0] = horizontalAngle;
                        Class errorClass = (Class) ClassResolver.resolve(2207
                                - ExpandableListView.getPackedPositionGroup(0L),
                                31 - android.os.Process.getGidForName(""), (char) (36918 - Color.argb(0, 0, 0, 0)));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = double.class;
                        instance = errorClass.getDeclaredConstructor(parameterTypes).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    return type.cast(instance);
                }
                return null;
            }
            if (ITrunnionAxisError.class.isAssignableFrom(type)) {
                IInstrumentErrorProxy error = proxy.getError(CorrectionValueTypeProxy.IT_TrunnionAxisError);
                if (error != null) {
                    // The trunnion axis error carries a single angle, so a one-double constructor
                    // is looked up.
                    double angle = ITrunnionAxisErrorProxy.getTrunnionAxisError(error).getAngle();
                    Object instance;
                    try {
                        // A one-element args array matches the single double.class parameter
                        // passed to getDeclaredConstructor below.
                        Object[] args = {angle};
                        instance = ((Class) ClassResolver.resolve((char) ((ViewConfiguration.getFadingEdgeLength()
                                >> 16) + 55861), TextUtils.lastIndexOf("", '0') + 414,
                                30 - (byte) KeyEvent.getModifierMetaStateMask())).getDeclaredConstructor(double.class)
                                .newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    return type.cast(instance);
                }
                return null;
            }
            // The tilt offset passes trunnion first and sighting second, so the resolved class's
            // (double, double) constructor receives them in that order.
            if (ITiltOffset.class.isAssignableFrom(type)) {
                IInstrumentErrorProxy error = proxy.getError(CorrectionValueTypeProxy.IT_TiltOffset);
                if (error != null) {
                    ITiltOffsetProxy tiltOffset = ITiltOffsetProxy.getTiltOffset(error);
                    double trunnion = tiltOffset.getTrunnion();
                    double sighting = tiltOffset.getSighting();
                    Object instance;
                    try {
                        Object[] args = new Object[2];
                        args[1] = sighting;
                        args[0] = trunnion;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // As in the tracker branch, each ternary here reduces a float or long to
                        // its sign before it enters the resolve arguments.
                        char key = (char) (8537 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1));
                        int offset = 375 - TextUtils.lastIndexOf("", '0', 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class errorClass = (Class) ClassResolver.resolve(key, offset,
                                38 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = double.class;
                        instance = errorClass.getDeclaredConstructor(parameterTypes).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    return type.cast(instance);
                }
                return null;
            }
            // The IMU branch reads three angles and builds a three-double constructor call in yaw,
            // pitch, roll order.
            if (IImuCenteringAlignmentError.class.isAssignableFrom(type)) {
                IInstrumentErrorProxy error = proxy.getError(CorrectionValueTypeProxy.IT_ImuCenteringAlignmentError);
                if (error != null) {
                    IImuCenteringAlignmentErrorProxy imuCenteringAlignmentError = IImuCenteringAlignmentErrorProxy.getImuCenteringAlignmentError(error);
                    double yaw = imuCenteringAlignmentError.getYaw();
                    double pitch = imuCenteringAlignmentError.getPitch();
                    double roll = imuCenteringAlignmentError.getRoll();
                    Object instance;
                    try {
                        Object[] args = new Object[3];
                        args[2] = roll;
                        args[1] = pitch;
                        args[0] = yaw;
                        int offset = 2054 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int length = Color.rgb(0, 0, 0) + 16777257;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class errorClass = (Class) ClassResolver.resolve(offset, length,
                                (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                        // Three primitive double entries select a (double, double, double)
                        // constructor; a class with only a two-argument form fails with
                        // NoSuchMethodException.
                        Class[] parameterTypes = new Class[3];
                        Class<Double> doubleType = double.class;
                        parameterTypes[0] = doubleType;
                        parameterTypes[1] = doubleType;
                        parameterTypes[2] = doubleType;
                        instance = errorClass.getDeclaredConstructor(parameterTypes).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    return type.cast(instance);
                }
            }
            // Reached when no interface matches, and also when the IMU branch gets null from the
            // proxy, because that branch has no return null of its own.
            return null;
        } catch (Throwable undeclared) {
            // sneakyThrow never returns normally; the throw keyword only tells the compiler that
            // this path ends here.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased at runtime,
        // so the original Throwable, checked or not, is thrown unchanged.
        throw (T) thrown;
    }
}
