/*
 * Adapts a sensor's GNSS antenna proxy to the public ISsiAntenna interface. The static initializer
 * builds two mapping tables by reflection. The synchronous methods use the antenna-type table to
 * translate AntennaType values to proxy values and back before calling the inherited proxy.
 * Asynchronous begin calls are forwarded by reflective method invocation to an implementation
 * object created in the constructor. getAntenna wraps the returned proxy in a class chosen by the
 * requested type, and setAntenna accepts only antennas that expose their proxy through
 * ProxyHolder. Two static counters, shared by all instances, are rewritten on most calls and feed
 * only branch tests.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.antenna;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.AntennaTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.AntennaTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IAntennaProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiAntennaProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.MeasurementMethodProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.antenna.AntennaType;
import welvavex.jssi.interfaces.gnss.antenna.IAntenna;
import welvavex.jssi.interfaces.gnss.antenna.ISsiAntenna;
import welvavex.jssi.interfaces.gnss.antenna.MeasurementMethod;
import welvavex.jssi.internal.StringDecoderState;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiAntenna extends SsiInterfaceBase<ISsiAntennaProxy> implements ISsiAntenna
{
    /**
     * Read by decodeString and set by initStringKey, which the static initializer calls first, so
     * decoding depends on class initialization having run.
     */
    private static long stringKey;
    // Parity counters: oddCounter always stays odd and evenCounter always stays even,
    // so the "throw null" branches below are never taken.
    private static int evenCounter;
    /**
     * Public table translating between MeasurementMethod values and their proxy counterparts,
     * built once in the static initializer.
     */
    public static final MappingTable<MeasurementMethod, MeasurementMethodProxy> MEASUREMENT_METHOD_MAP;
    /**
     * mapKeyToValue turns an AntennaType into the proxy type for outgoing calls, and mapValueToKey
     * turns proxy results back, as in listSupportedAntennaTypes.
     */
    private static final MappingTable<AntennaType, AntennaTypeProxy> ANTENNA_TYPE_MAP;
    private static int oddCounter;
    /**
     * Implementation object built in the constructor with this as its ISsiAntenna argument. The
     * asynchronous begin calls are forwarded to it by reflection, so they depend on construction
     * having succeeded.
     */
    private Object impl;

    static {
        try {
            oddCounter = 1;
            initStringKey();
            MappingTable table;
            try {
                table = (MappingTable) ((Class) ClassResolver.resolve(68
                        - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (char) (TextUtils.lastIndexOf("", '0', 0) + 44207),
                        (ViewConfiguration.getTapTimeout() >> 16) + 451)).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                // The cause is rethrown so that an exception from inside the table constructor
                // surfaces instead of the reflective wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            MEASUREMENT_METHOD_MAP = table;
            MappingTable antennaTable;
            try {
                antennaTable = (MappingTable) ((Class) ClassResolver.resolve(ExpandableListView.getPackedPositionType(0L)
                        + 68, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 519)).getDeclaredConstructor(null)
                        .newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ANTENNA_TYPE_MAP = antennaTable;
            // If evenCounter is still 0 here, next is 25 and oddCounter starts at 25. Every later
            // update adds an odd constant to the other counter and reduces modulo 128, which
            // preserves the parity.
            int next = evenCounter + 25;
            oddCounter = next % 128;
            int parity = next % 2;
        } catch (Throwable thrown) {
            // A failure while loading either table propagates out of class initialization. The JVM
            // reports a non-Error thrown there as ExceptionInInitializerError, and the class stays
            // unusable.
            throw sneakyThrow(thrown);
        }
    }

    public SsiAntenna(ISensor sensor) {
        super(sensor);

        try {
            Object created;
            try {
                // The antenna implementation is loaded at runtime from an encoded class table.
                Object[] args = {this};
                // The constructor parameter is typed ISsiAntenna, so this object is handed over
                // through the interface, not the concrete class.
                created = ((Class) ClassResolver.resolve(TextUtils.indexOf("", "", 0) + 64,
                        (char) (TextUtils.indexOf("", "", 0) + 49046), ViewConfiguration.getLongPressTimeout() >> 16))
                        .getDeclaredConstructor(ISsiAntenna.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.impl = created;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Must run before decodeString is used; the static initializer calls it before anything else.
     */
    public static void initStringKey() {
        stringKey = -1067320166893039972L;
    }

    /**
     * Each output char is input[i] XOR (key times i) XOR stringKey, computed in long and truncated
     * to its low 16 bits. At i = 0 the key term vanishes, so the first char depends only on
     * stringKey. The static lock serializes every decode because the key and loop index live in
     * shared StringDecoderState fields rather than locals.
     */
    private static String decodeString(String s, int key) {
        char[] input = (char[]) (s != null ? s.toCharArray() : s);
        synchronized (StringDecoderState.lock) {
            StringDecoderState.key = key;
            char[] output = new char[input.length];
            // Resetting the shared index under the lock keeps one decode from starting where
            // another stopped.
            StringDecoderState.index = 0;
            while (true) {
                int index = StringDecoderState.index;
                if (index >= input.length) {
                    return new String(output);
                }
                output[index] = (char) (int) (input[index] ^ StringDecoderState.key * index ^ stringKey);
                StringDecoderState.index++;
            }
        }
    }

    @Override
    public void beginGetAntenna(AntennaType antennaType, AsyncCallback<IAntenna> asyncCallback) {
        try {
            int next = oddCounter + 111;
            evenCounter = next % 128;
            int parity = next % 2;
            // Arguments go in the looked-up method's parameter order, AntennaType then
            // AsyncCallback. Whatever the invoked method throws is unwrapped from
            // InvocationTargetException by the catch below.
            Object target = this.impl;
            try {
                Object[] args = new Object[2];
                args[1] = asyncCallback;
                args[0] = antennaType;
                ((Class) ClassResolver.resolve(64 - KeyEvent.normalizeMetaState(0),
                        (char) (49046 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                        Gravity.getAbsoluteGravity(0, 0)))
                        .getMethod("", AntennaType.class, AsyncCallback.class).invoke(target, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int after = oddCounter + 15;
            evenCounter = after % 128;
            int afterParity = after % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void beginSetAntenna(IAntenna iAntenna, AsyncCallback<Void> asyncCallback) {
        try {
            int next = evenCounter + 87;
            oddCounter = next % 128;
            int parity = next % 2;
            // Same reflective forwarding as beginGetAntenna, with the IAntenna in the place of the
            // type.
            Object target = this.impl;
            int zero;
            try {
                Object[] args = new Object[2];
                args[1] = asyncCallback;
                zero = 0;
                args[0] = iAntenna;
                ((Class) ClassResolver.resolve((ViewConfiguration.getPressedStateDuration() >> 16) + 64,
                        (char) (49046 - ExpandableListView.getPackedPositionType(0L)), TextUtils.getOffsetAfter("", 0)))
                        .getMethod("ApplicationId", IAntenna.class, AsyncCallback.class).invoke(target, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int after = oddCounter + 29;
            evenCounter = after % 128;
            if ((after % 2 != 0 ? 1 : zero) != 1) {
                return;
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

    @Override
    public IAntenna getAntenna(AntennaType antennaType) {
        try {
            int next = evenCounter + 15;
            oddCounter = next % 128;
            IAntennaProxy antenna;
            external: {
                if ((next % 2 == 0 ? 0 : 1) != 1) {
                    antenna = this.proxy.getAntenna(ANTENNA_TYPE_MAP.mapKeyToValue(antennaType));
                    AntennaType externalType = AntennaType.External;
                    try {
                        int quotient = 5 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (antennaType != externalType) {
                        break external;
                    }
                } else {
                    // The proxy is queried for every requested type, but only External and
                    // Internal lead to a wrapper. For any other type the proxy result is dropped
                    // and null is returned.
                    antenna = this.proxy.getAntenna(ANTENNA_TYPE_MAP.mapKeyToValue(antennaType));
                    if (antennaType != AntennaType.External) {
                        break external;
                    }
                }
                // For External, the proxy antenna is wrapped by a class whose constructor takes an
                // IAntennaProxy, and that wrapper is returned directly.
                try {
                    Object[] args = {antenna};
                    int first = 69 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    char second = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    return (IAntenna) ((Class) ClassResolver.resolve(first, second,
                            313 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                            .getDeclaredConstructor(IAntennaProxy.class).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Reached for types other than External; Internal gets its own wrapper class, built
            // the same way.
            if (antennaType == AntennaType.Internal) {
                IAntenna internalAntenna;
                try {
                    Object[] args = {antenna};
                    int first = (KeyEvent.getMaxKeyCode() >> 16) + 70;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    internalAntenna = (IAntenna) ((Class) ClassResolver.resolve(first,
                            (char) (32553 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                            381 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                            .getDeclaredConstructor(IAntennaProxy.class).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int after = evenCounter + 99;
                oddCounter = after % 128;
                int afterParity = after % 2;
                return internalAntenna;
            }
            int after = evenCounter + 93;
            oddCounter = after % 128;
            int afterParity = after % 2;
            // Callers must handle null for any type other than External and Internal.
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean isSupported(AntennaType antennaType) {
        int next = oddCounter + 85;
        evenCounter = next % 128;
        int parity = next % 2;
        // The type is translated for the proxy and its answer is passed back unchanged. With
        // oddCounter odd, after is even (for example 25 + 111 = 136), so the return below is
        // taken.
        boolean supported = this.proxy.isSupported(ANTENNA_TYPE_MAP.mapKeyToValue(antennaType));
        int after = oddCounter + 111;
        evenCounter = after % 128;
        if ((after % 2 != 0 ? 1 : 0) == 0) {
            return supported;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public Collection<AntennaType> listSupportedAntennaTypes() {
        AntennaTypeVector vector = this.proxy.listSupportedAntennaTypes();
        // Each proxy value is mapped back to an AntennaType in vector order, so the proxy's
        // ordering and duplicates are kept, and an empty vector yields an empty list.
        ArrayList<AntennaType> list = new ArrayList<>();
        int index = 0;
        while (index < vector.size()) {
            int next = oddCounter + 87;
            evenCounter = next % 128;
            if ((next % 2 != 0 ? 66 : 39) != 66) {
                // With oddCounter at 25, next is 112, which is even, so 39 is chosen and this
                // branch advances one element at a time.
                list.add(ANTENNA_TYPE_MAP.mapValueToKey(vector.get(index)));
                index++;
                continue;
            }
            list.add(ANTENNA_TYPE_MAP.mapValueToKey(vector.get(index)));
            index += 26;
        }
        int after = evenCounter + 121;
        oddCounter = after % 128;
        if ((after % 2 == 0 ? 10 : 97) != 10) {
            return list;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void setAntenna(IAntenna iAntenna) {
        int next = oddCounter + 17;
        evenCounter = next % 128;
        int parity = next % 2;
        // Only antennas implementing ProxyHolder can be set, because the proxy is pulled from
        // getProxy. Any other IAntenna, including null, raises SsiException with code -1.
        if ((iAntenna instanceof ProxyHolder ? 99 : 41) == 41) {
            throw new SsiException(decodeString("",
                    (ViewConfiguration.getTouchSlop() >> 8) + 36629).intern(), -1);
        }
        // The held proxy is cast to IAntennaProxy; a holder wrapping any other proxy type fails
        // here with ClassCastException.
        this.proxy.setAntenna((IAntennaProxy) ((ProxyHolder) iAntenna).getProxy());
        int after = oddCounter + 75;
        evenCounter = after % 128;
        if ((after % 2 != 0 ? 0 : 1) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Rethrows any Throwable unchecked. Callers write throw sneakyThrow(...) only so the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
