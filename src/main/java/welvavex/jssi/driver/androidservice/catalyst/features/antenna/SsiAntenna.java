/*
 * Adapts a sensor to the antenna interface of SsiAntennaBase, and lists only the internal antenna
 * type as supported. Every read and write of the antenna height, the measurement method and the
 * related settings goes through reflection. A class is looked up with ClassResolver.resolve from
 * three computed arguments, and a named method or constructor is then invoked on the sensor or on
 * a settings object that the sensor returns. initAntenna builds an IAntenna from those settings
 * and caches it in the antenna field; getAntenna either builds an uncached antenna from the same
 * settings or refreshes the cached one; setAntenna writes an antenna's height and method back into
 * the settings. Any throwable is rethrown unchecked through sneakyThrow.
 */
package welvavex.jssi.driver.androidservice.catalyst.features.antenna;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.drivercommon.interfaces.gnss.antenna.SsiAntennaBase;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.antenna.AntennaHeightConfiguration;
import welvavex.jssi.interfaces.gnss.antenna.AntennaType;
import welvavex.jssi.interfaces.gnss.antenna.IAntenna;
import welvavex.jssi.interfaces.gnss.antenna.MeasurementMethod;
import welvavex.jssi.internal.StringDecodeState;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiAntenna extends SsiAntennaBase {
    // Key used by decode(String, int).
    private static long decodeKey = -5072143430465764024L;
    // Counters that drive the always-taken branch checks below.
    private static int opaqueIndex;
    /**
     * opaqueState starts at 1 and opaqueIndex at 0; being static, both are shared by every
     * instance and every call, and each method writes one of them from the other.
     */
    private static int opaqueState = 1;
    /**
     * Cached antenna, assigned only by initAntenna; while it is null, getAntenna constructs a new
     * antenna on every call instead of reusing one.
     */
    private IAntenna antenna;
    /**
     * Starting point of every reflective chain in this class; the constructor stores it without
     * checks.
     */
    private final ISensor sensor;

    public SsiAntenna(ISensor sensor) {
        this.sensor = sensor;
    }

    // XORs each character with seed * index and the static key.
    private static String decode(String s, int seed) {
        // A null string leaves chars null, so allocating decoded below throws a
        // NullPointerException.
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        // The seed and index live in the shared StringDecodeState fields, so the whole loop holds
        // its lock to keep concurrent decodes from overwriting each other's state.
        synchronized (StringDecodeState.lock) {
            StringDecodeState.seed = seed;
            char[] decoded = new char[chars.length];
            StringDecodeState.index = 0;
            while (true) {
                int i = StringDecodeState.index;
                if (i >= chars.length) {
                    return new String(decoded);
                }
                // Multiplication binds first, so each char becomes c ^ (seed * i) ^ key, truncated
                // to 16 bits; at index 0 the seed term is 0 and only the key's low bits apply.
                decoded[i] = (char) (int) (chars[i] ^ StringDecodeState.seed * i ^ decodeKey);
                StringDecodeState.index++;
            }
        }
    }

    @Override
    public IAntenna getAntenna(AntennaType type) {
        // Any throwable from the steps below, checked or not, reaches the outer catch and is
        // rethrown unchanged through sneakyThrow, so callers see it without a throws clause.
        try {
            // Example: with opaqueIndex at 0 this gives 115, and opaqueState becomes 115 % 128 =
            // 115; the modulo keeps the state within 0..127.
            int counter = opaqueIndex + 115;
            opaqueState = counter % 128;
            int parity = counter % 2;
            ISensor sensor = this.sensor;
            try {
                // The first lookup argument adds 59 to the sign (-1, 0 or 1) of the process CPU
                // time; the named no-argument method is invoked on the sensor before the support
                // check, so it runs even when the type turns out to be unsupported.
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                ((Class) ClassResolver.resolve((elapsedCpuTime
                        < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 59, (char) (41089 - View.resolveSize(0, 0)),
                        173 - ExpandableListView.getPackedPositionChild(0L)))
                        .getMethod("onBlueBottleCallBackReceived", null).invoke(sensor, null);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException; rethrowing the cause surfaces the target's own
                // exception, while a throwable without a cause is rethrown as is. Every reflective
                // block in this class follows the same pattern.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // An unsupported type ends the call with an SsiException carrying code -1; its message
            // comes from decode with a seed that depends on the sign of the uptime.
            if (!isSupported(type)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                String s = decode("",
                        29724 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern();
                throw new SsiException(s, -1);
            }
            // The settings object returned here feeds every later read in this method, both when
            // building a new antenna and when refreshing the cached one.
            ISensor settingsSensor = this.sensor;
            Object settings;
            try {
                int classIndex = (ViewConfiguration.getWindowTouchSlop() >> 8) + 60;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                settings = ((Class) ClassResolver.resolve(classIndex,
                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 41088),
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 173))
                        .getMethod("ApplicationId", null).invoke(settingsSensor, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only a null field leads to building a new antenna; a non-null one is updated in
            // place further down.
            IAntenna currentAntenna = antenna;
            if (currentAntenna == null) {
                String s = decode("", 31469 - TextUtils.indexOf("", "", 0, 0)).intern();
                double height;
                try {
                    // The results are unboxed by cast, so a null result fails with a
                    // NullPointerException and a result of another type fails with a
                    // ClassCastException.
                    height = (Double) ((Class) ClassResolver.resolve((ViewConfiguration.getScrollDefaultDelay()
                            >> 16) + 76, (char) (MotionEvent.axisFromString("") + 18311),
                            ExpandableListView.getPackedPositionChild(0L) + 1214)).getMethod("ApplicationId", null)
                            .invoke(settings, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                char methodCode;
                try {
                    methodCode = (Character) ((Class) ClassResolver.resolve(76
                            - KeyEvent.keyCodeFromString(""),
                            (char) (18310 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                            1212 - TextUtils.lastIndexOf("", '0', 0))).getMethod("describeContents", null)
                            .invoke(settings, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The character read above is mapped to the enum, and together with the height it
                // forms the configuration handed to the constructor.
                MeasurementMethod method = SsiAntennaBase.toMeasurementMethod(methodCode);
                AntennaHeightConfiguration configuration = new AntennaHeightConfiguration(height, method);
                // The list and the double are also read from settings and are passed unchanged as
                // the fourth and fifth constructor arguments.
                Object settingsList;
                try {
                    int classIndex = 75 - TextUtils.indexOf("", '0', 0);
                    char classKey = (char) (View.getDefaultSize(0, 0) + 18310);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    settingsList = ((Class) ClassResolver.resolve(classIndex, classKey,
                            1214 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                            .getMethod("writeToParcel", null).invoke(settings, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                double settingsValue;
                try {
                    settingsValue = (Double) ((Class) ClassResolver.resolve((ViewConfiguration.getDoubleTapTimeout()
                            >> 16) + 76, (char) (18310 - Gravity.getAbsoluteGravity(0, 0)), Color.alpha(0) + 1213))
                            .getMethod("readFromParcel", null).invoke(settings, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                IAntenna createdAntenna;
                try {
                    // The array follows the constructor signature (int, String,
                    // AntennaHeightConfiguration, List, double); here the int is the fixed code
                    // 566, whereas initAntenna passes the caller's code. newInstance unboxes 566
                    // and settingsValue into the primitive parameters.
                    Object[] args = new Object[5];
                    args[4] = settingsValue;
                    args[3] = settingsList;
                    args[2] = configuration;
                    args[1] = s;
                    args[0] = 566;
                    // getDeclaredConstructor matches any constructor declared by the resolved
                    // class, not only public ones; the created antenna is returned without being
                    // stored in the antenna field.
                    createdAntenna = (IAntenna) ((Class) ClassResolver.resolve(View.getDefaultSize(0, 0) + 1587,
                            66 - View.combineMeasuredStates(0, 0),
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                            .getDeclaredConstructor(int.class, String.class, AntennaHeightConfiguration.class,
                            List.class, double.class).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Example: with opaqueIndex at 0 the sum is 83, which is odd, so the ternary
                // yields 87 and the new antenna is returned.
                int next = opaqueIndex + 83;
                opaqueState = next % 128;
                if ((next % 2 == 0 ? 98 : 87) == 87) {
                    return createdAntenna;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // For a cached antenna, the height and method are read again from the same settings
            // object, so the returned antenna reflects the current settings rather than the values
            // it was built with.
            double height;
            try {
                height = (Double) ((Class) ClassResolver.resolve(76
                        - Gravity.getAbsoluteGravity(0, 0),
                        (char) (18310 - (ViewConfiguration.getJumpTapTimeout() >> 16)), Color.alpha(0) + 1213))
                        .getMethod("ApplicationId", null).invoke(settings, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char methodCode;
            try {
                float minVolume = AudioTrack.getMinVolume();
                methodCode = (Character) ((Class) ClassResolver.resolve((minVolume
                        > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 76,
                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 18310), Color.red(0) + 1213))
                        .getMethod("describeContents", null).invoke(settings, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            MeasurementMethod method = SsiAntennaBase.toMeasurementMethod(methodCode);
            // The fresh configuration is passed to the cached object, and the field is returned,
            // so repeated calls hand out the same instance.
            currentAntenna.setAntennaHeightConfiguration(new AntennaHeightConfiguration(height, method));
            return antenna;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Collection<AntennaType> listSupportedAntennaTypes() {
        // A new list is built on each call, so a caller can modify it without affecting later
        // results.
        AbstractCollection<AntennaType> collection = new ArrayList<>();
        collection.add(AntennaType.Internal);
        // Example: opaqueState 1 gives 94, and opaqueIndex becomes 94; 94 is even, so the ternary
        // yields 99 and the list is returned.
        int counter = opaqueState + 93;
        opaqueIndex = counter % 128;
        if ((counter % 2 != 0 ? 28 : 99) == 99) {
            return collection;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void setAntenna(IAntenna antenna) {
        // Both branches read the antenna's measurement method and height and write them to the
        // sensor's settings through a (char, double) method. The antenna field is left unchanged,
        // so getAntenna picks up the new values only through the settings. A null antenna fails at
        // getHeightConfiguration and is rethrown.
        try {
            // Example: with opaqueIndex at 0 the counter is 43, which is odd, so the ternary
            // yields 53 and the first branch runs.
            int counter = opaqueIndex + 43;
            opaqueState = counter % 128;
            if ((counter % 2 == 0 ? 38 : 53) != 38) {
                ISensor sensor = this.sensor;
                Object settings;
                try {
                    settings = ((Class) ClassResolver.resolve((KeyEvent.getMaxKeyCode()
                            >> 16) + 60, (char) (41088 - TextUtils.indexOf("", '0', 0)),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 174)).getMethod("ApplicationId", null)
                            .invoke(sensor, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The enum is converted to a char, the parameter type the settings method takes.
                char methodCode = SsiAntennaBase.toMeasurementMethodCode(antenna.getHeightConfiguration()
                        .getMeasurementMethod());
                double antennaHeight = antenna.getHeightConfiguration().getAntennaHeight();
                try {
                    // The array order matches the (char, double) parameters, and invoke unboxes
                    // both values. This branch uses getDeclaredMethod, which matches methods
                    // declared by the resolved class itself but not inherited ones.
                    Object[] args = new Object[2];
                    args[1] = antennaHeight;
                    args[0] = methodCode;
                    ((Class) ClassResolver.resolve(75
                            - TextUtils.indexOf("", '0', 0), (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 18310),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1213))
                            .getDeclaredMethod("ApplicationId", char.class, double.class).invoke(settings, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Example: with opaqueIndex at 0 the sum is 5, which is odd, so the ternary yields
                // 71 and the call returns.
                int next = opaqueIndex + 5;
                opaqueState = next % 128;
                if ((next % 2 == 0 ? 32 : 71) != 32) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // This branch repeats the same read and write but uses getMethod, which matches only
            // public methods, inherited ones included.
            ISensor sensor = this.sensor;
            Object settings;
            try {
                settings = ((Class) ClassResolver.resolve(60
                        - TextUtils.getTrimmedLength(""),
                        (char) (41089 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                        TextUtils.getCapsMode("", 0, 0) + 174)).getMethod("ApplicationId", null).invoke(sensor, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char methodCode = SsiAntennaBase.toMeasurementMethodCode(antenna.getHeightConfiguration().getMeasurementMethod());
            double antennaHeight = antenna.getHeightConfiguration().getAntennaHeight();
            try {
                Object[] args = new Object[2];
                args[1] = antennaHeight;
                args[0] = methodCode;
                float complexToFloat = TypedValue.complexToFloat(0);
                ((Class) ClassResolver.resolve(76
                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (char) (Gravity.getAbsoluteGravity(0, 0) + 18310),
                        1213 - (ViewConfiguration.getEdgeSlop() >> 16)))
                        .getMethod("ApplicationId", char.class, double.class).invoke(settings, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds an antenna from the sensor's current settings with the caller's code and name, and
     * caches it as the antenna that getAntenna later refreshes and returns.
     */
    public void initAntenna(int code, String name) {
        try {
            ISensor sensor = this.sensor;
            Object settings;
            try {
                settings = ((Class) ClassResolver.resolve(60
                        - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (char) (TextUtils.indexOf("", '0', 0, 0) + 41090),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 174)).getMethod("ApplicationId", null)
                        .invoke(sensor, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The height and the method code are read before the configuration is built; a null
            // height fails when it is unboxed.
            double height;
            try {
                int classIndex = 75 - TextUtils.lastIndexOf("", '0');
                char classKey = (char) ((android.os.Process.myTid() >> 22) + 18310);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                height = (Double) ((Class) ClassResolver.resolve(classIndex,
                        classKey, 1214 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                        .getMethod("ApplicationId", null).invoke(settings, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char methodCode;
            try {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                methodCode = (Character) ((Class) ClassResolver.resolve(77
                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                        (char) (18310 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), Color.alpha(0) + 1213))
                        .getMethod("describeContents", null).invoke(settings, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            MeasurementMethod method = SsiAntennaBase.toMeasurementMethod(methodCode);
            AntennaHeightConfiguration configuration = new AntennaHeightConfiguration(height, method);
            // The list and the double are read in the same order as in getAntenna, so both paths
            // give the constructor arguments built the same way.
            Object settingsList;
            try {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                settingsList = ((Class) ClassResolver.resolve(77
                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (char) (ExpandableListView.getPackedPositionType(0L) + 18310), 1213 - View.getDefaultSize(0, 0)))
                        .getMethod("writeToParcel", null).invoke(settings, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            double settingsValue;
            try {
                long uptimeMillis = SystemClock.uptimeMillis();
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an int is -16777216, so
                // the third lookup argument is 16778429 - 16777216 = 1213.
                settingsValue = (Double) ((Class) ClassResolver.resolve(77
                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (char) (18310 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                        Color.rgb(0, 0, 0) + 16778429)).getMethod("readFromParcel", null).invoke(settings, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            IAntenna created;
            try {
                // code and name are boxed into the array in constructor order, and newInstance
                // unboxes code back into the int parameter.
                Object[] args = new Object[5];
                args[4] = settingsValue;
                args[3] = settingsList;
                args[2] = configuration;
                args[1] = name;
                args[0] = code;
                float maxVolume = AudioTrack.getMaxVolume();
                created = (IAntenna) ((Class) ClassResolver.resolve((maxVolume > 0.0F ? 1
                        : maxVolume == 0.0F ? 0 : -1) + 1586, View.getDefaultSize(0, 0) + 66,
                        (char) (android.os.Process.getGidForName("") + 1)))
                        .getDeclaredConstructor(int.class, String.class, AntennaHeightConfiguration.class, List.class,
                        double.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The field is written only after every reflective step has succeeded, so a failure
            // leaves any previously cached antenna in place.
            antenna = created;
            // Example: with opaqueState at 1 this gives 48, and opaqueIndex becomes 48.
            int counter = opaqueState + 47;
            opaqueIndex = counter % 128;
            int parity = counter % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at runtime, so the original throwable
        // is thrown as is; the RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
