/*
 * Adapts the measure-points interface onto an inherited proxy object: simple calls map enum values
 * through two static mapping tables and forward to the proxy, while the measure path converts each
 * point-list parameter into a proxy parameter, and createMeasurementParameter converts back. The
 * mapping tables, listener registries, worker threads and interface-side parameter objects are all
 * built from classes obtained through ClassResolver.resolve and instantiated reflectively;
 * reflective failures are unwrapped to their cause and rethrown unchecked. Exception messages come
 * from decodeChars, a block decoder over int arrays that shares CipherState under a lock. Most
 * methods also advance the two static guard counters, each step storing a sum modulo 128 from one
 * counter into the other. Listener registration and removal lock on the registry objects built in
 * the constructor.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerProxyRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IDataListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IMeasurementParameterPointListProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IMeasurementParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IMeasurementStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiMeasurePointsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementParameterVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.Spherical3DPointVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.observations.IDataChangedListener;
import welvavex.jssi.interfaces.totalstation.observations.IMeasurementParameter;
import welvavex.jssi.interfaces.totalstation.observations.IMeasurementStateChangedListener;
import welvavex.jssi.interfaces.totalstation.observations.ISsiMeasurePoints;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementParameterType;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementState;
import welvavex.jssi.internal.CipherState;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiMeasurePoints extends SsiInterfaceBase<ISsiMeasurePointsProxy> implements ISsiMeasurePoints
{
    // Counters driving the branch guards spread over this class
    private static int guardIndex;
    /**
     * Eighteen keys for decodeChars: entries 0 to 15 are used one per round and entries 16 and 17
     * after the rounds; the decoder only ever reads a clone of this table.
     */
    private static int[] keyTable;
    /**
     * Two-way map between interface-side and proxy-side parameter types; mapKeyToValue goes toward
     * the proxy and mapValueToKey back, and this class uses both directions.
     */
    private static final MappingTable<MeasurementParameterType, MeasurementParameterTypeProxy> parameterTypeMap;
    /**
     * Two-way map used to turn the proxy's measurement state back into the interface's
     * MeasurementState; also returned by getStateMap.
     */
    private static final MappingTable<MeasurementState, MeasurementStateProxy> stateMap;
    /**
     * Set to 1 at class load; every later update stores a non-negative sum modulo 128, so it stays
     * in 0..127.
     */
    private static int guardCounter;
    /**
     * Proxy parameters built by the latest measure call; each call replaces the list rather than
     * appending, so it holds one batch at a time.
     */
    private ArrayList<IMeasurementParameterProxy> createdParameters;
    /**
     * Built in the constructor and also used as the lock for adding and removing state listeners.
     */
    private ListenerProxyRegistry<IMeasurementStateChangedListener, IMeasurementStateChangedListenerProxy> stateListeners;
    /**
     * Built in the constructor and also used as the lock for adding and removing data listeners.
     */
    private ListenerProxyRegistry<IDataChangedListener, IDataListenerProxy> dataListeners;

    static
    {
        // Order matters: the key table is filled before anything else, then both mapping tables
        // are built; any failure escapes unchecked and aborts class initialization.
        try {
            guardCounter = 1;
            initKeyTable();
            int zero = 0;
            // The mapping tables are instantiated from reflectively resolved classes
            MappingTable typeTable;
            try {
                // Resolves a class and calls its no-argument constructor; the null parameter
                // arrays given to getDeclaredConstructor and newInstance are taken as no
                // arguments.
                typeTable = (MappingTable) ((Class) ClassResolver.resolve(View.MeasureSpec.getSize(0)
                        + 426, (char) (ViewConfiguration.getLongPressTimeout() >> 16), View.getDefaultSize(0, 0) + 74))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                // Reflection wraps constructor failures, so the cause is thrown when present to
                // surface the original error; a failure with no cause is thrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            parameterTypeMap = typeTable;
            MappingTable stateTable;
            try {
                stateTable = (MappingTable) ((Class) ClassResolver.resolve(500
                        - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), TextUtils.getOffsetAfter("", 0) + 74))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            stateMap = stateTable;
            // Trace at load: guardIndex is still 0, so next is 21 and guardCounter becomes 21; 21
            // is odd, so the test below fails and initialization completes.
            int next = guardIndex + 21;
            guardCounter = next % 128;
            if ((next % 2 == 0 ? 1 : zero) == 1) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw keyword only tells the compiler the block ends
            // here.
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads the inherited proxy field of the given instance, so a null argument fails with
     * NullPointerException; only an even guard sum reaches the return.
     */
    public static ISsiInterfaceProxy proxyOf(SsiMeasurePoints points) {
        int next = guardCounter + 41;
        guardIndex = next % 128;
        int branch = next % 2 != 0 ? 9 : 37;
        ISsiInterfaceProxy result = points.proxy;
        if (branch != 9) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same field read as proxyOf, but here only an odd guard sum reaches the return.
     */
    public static ISsiInterfaceProxy proxyOf1(SsiMeasurePoints points) {
        int next = guardIndex + 61;
        guardCounter = next % 128;
        int branch = next % 2 == 0 ? 1 : 0;
        ISsiInterfaceProxy result = points.proxy;
        if (branch == 0) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Always returns the proxy and advances both counters in turn: with guardCounter 21,
     * guardIndex becomes 82 and guardCounter 153 % 128 = 25.
     */
    public static ISsiInterfaceProxy proxyOf2(SsiMeasurePoints points) {
        int next = guardCounter + 61;
        int index = guardIndex = next % 128;
        int parity = next % 2;
        ISsiInterfaceProxy result = points.proxy;
        int after = index + 71;
        guardCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Converts a proxy parameter into an interface-side parameter; only point-list proxies are
     * accepted.
     */
    private static IMeasurementParameter toParameter(IMeasurementParameterProxy parameterProxy) {
        try {
            int next = guardCounter + 85;
            guardIndex = next % 128;
            int parity = next % 2;
            MeasurementParameterTypeProxy measurementParameterType = parameterProxy.getMeasurementParameterType();
            if (MeasurementParameterTypeProxy.MPT_PointList != measurementParameterType) {
                // Message length: getMirror returns '0' itself (48) because a digit has no mirror,
                // plus 6 gives 54; the 28 ints decode to 56 chars, of which the first 54 are kept.
                // The error code is -1.
                throw new InvalidParameterException(decodeChars(new int[]{1290089529, 1180481005, -2092229226,
                        1450056302, -224573238, -300546471, 1069925312, 1410773524, -1609087982, -1687379958,
                        -366182763, -392894486, -674531449, -2125429532, 757368253, -1878637331, -1633976679, 826742935,
                        -1302441469, -770608666, -2129668487, 1940032825, 1666716907, -140134028, 239374568, 1042865871,
                        480210158, 1288943651}, AndroidCharacter.getMirror('0') + 6).intern(), -1);
            }
            // Views the proxy as a point-list parameter and takes its point vector, the sole
            // constructor argument below.
            Spherical3DPointVector pointList = IMeasurementParameterProxy.getMeasurementParameterPointList(parameterProxy)
                    .getPointList();
            IMeasurementParameter parameter;
            try {
                Object[] args = {pointList};
                double quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                float complexValue = TypedValue.complexToFloat(0);
                // Resolves the interface-side parameter class and builds it through its
                // constructor taking a Spherical3DPointVector, so the new object receives the
                // proxy's points.
                parameter = (IMeasurementParameter) ((Class) ClassResolver.resolve(86
                        - (quarterSeconds > 0.0 ? 1 : quarterSeconds == 0.0 ? 0 : -1),
                        (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
                        ExpandableListView.getPackedPositionGroup(0L) + 99))
                        .getDeclaredConstructor(Spherical3DPointVector.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int after = guardCounter + 19;
            guardIndex = after % 128;
            int afterParity = after % 2;
            return parameter;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the shared state table; both branches read the same field, and only an even guard
     * sum returns.
     */
    public static MappingTable getStateMap() {
        int next = guardCounter + 51;
        int index = next % 128;
        guardIndex = index;
        MappingTable<MeasurementState, MeasurementStateProxy> table;
        if ((next % 2 != 0 ? 13 : 79) != 79) {
            table = stateMap;
            try {
                int crash = 49 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            table = stateMap;
        }
        index += 63;
        guardCounter = index % 128;
        int parity = index % 2;
        return table;
    }

    /**
     * Converts each interface parameter, in list order, to a proxy parameter and appends it both
     * to the returned vector and to list2; an empty list yields an empty vector. If
     * toParameterProxy throws, list2 keeps the entries converted so far.
     */
    private static MeasurementParameterVector toParameterVector(ArrayList<IMeasurementParameter> list,
            ISsiMeasurePointsProxy ssiMeasurePointsProxy, ArrayList<IMeasurementParameterProxy> list2) {
        MeasurementParameterVector vector = new MeasurementParameterVector();
        Iterator<IMeasurementParameter> iterator = list.iterator();
        while (iterator.hasNext()) {
            int next = guardIndex + 11;
            guardCounter = next % 128;
            // Each pass adds 11 to guardIndex; only an odd sum lets the loop carry on.
            if ((next % 2 == 0 ? 37 : 26) != 37) {
                IMeasurementParameterProxy parameterProxy = toParameterProxy(iterator.next(), ssiMeasurePointsProxy);
                list2.add(parameterProxy);
                vector.add(parameterProxy);
                continue;
            }
            IMeasurementParameterProxy parameterProxy = toParameterProxy(iterator.next(), ssiMeasurePointsProxy);
            list2.add(parameterProxy);
            vector.add(parameterProxy);
            try {
                int crash = 70 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Only an even sum reaches the final return.
        int next = guardCounter + 45;
        guardIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            try {
                int crash = 57 / 0;
                return vector;
            } catch (Throwable e) {
                throw e;
            }
        }
        return vector;
    }

    // Decrypts an encoded string block by block with a 16-round Feistel cipher
    private static String decodeChars(int[] array, int length) {
        // The lock guards the static CipherState fields index, left and right, which the whole
        // loop reads and writes, so two decodes cannot interleave.
        synchronized (CipherState.LOCK) {
            char[] block = new char[4];
            // Each int yields two chars, so the buffer holds twice the input count; the caller's
            // length then trims the result.
            char[] output = new char[array.length << 1];
            // Works on a copy because scrambleKey changes the key before and after every block,
            // while the static table must stay as it is for the next call.
            int[] key = (int[]) keyTable.clone();
            CipherState.index = 0;
            while (true) {
                int index = CipherState.index;
                // Input is read two ints per block, so an odd count would make the read of index +
                // 1 run past the end; both arrays in this class have even counts (28 and 26).
                if (index >= array.length) {
                    return new String(output, 0, length);
                }
                // The two ints are split into four 16-bit chars, then rejoined as the 32-bit left
                // and right halves of the block.
                int first = array[index];
                char c0 = block[0] = (char) (first >> 16);
                char c1 = block[1] = (char) first;
                char c2 = block[2] = (char) (array[index + 1] >> 16);
                index++;
                char c3 = block[3] = (char) array[index];
                CipherState.left = (c0 << 16) + c1;
                CipherState.right = (c2 << 16) + c3;
                CipherState.scrambleKey(key);
                // Sixteen Feistel rounds: left is mixed with the round key, passed through
                // roundFunction, folded into right, and the halves swap.
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.roundFunction(CipherState.left ^= key[round])
                            ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // The last round's swap is undone, then key entries 16 and 17 are applied to right
                // and left respectively.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ key[16];
                CipherState.left ^= key[17];
                int currentIndex = CipherState.index;
                int leftValue = CipherState.left;
                // Unsigned shifts split each half back into two chars in the same order they were
                // read.
                block[0] = (char) (leftValue >>> 16);
                block[1] = (char) leftValue;
                int rightValue = CipherState.right;
                block[2] = (char) (rightValue >>> 16);
                block[3] = (char) rightValue;
                CipherState.scrambleKey(key);
                int position = CipherState.index;
                // position << 1 is the char offset: the block starting at int index 2 fills
                // output[4..7].
                output[position << 1] = block[0];
                output[(position << 1) + 1] = block[1];
                output[(position << 1) + 2] = block[2];
                output[(position << 1) + 3] = block[3];
                // Moves on by two ints, the size of one block.
                CipherState.index = position + 2;
            }
        }
    }

    /**
     * Converts an interface parameter into a new proxy parameter created by the given proxy and
     * copies the points across.
     */
    private static IMeasurementParameterProxy toParameterProxy(IMeasurementParameter parameter,
            ISsiMeasurePointsProxy ssiMeasurePointsProxy) {
        try {
            int next = guardCounter + 45;
            guardIndex = next % 128;
            int parity = next % 2;
            MeasurementParameterType measurementParameterType = parameter.getMeasurementParameterType();
            // Only PointList passes; any other type throws InvalidParameterException with code -1
            // before the proxy is asked to create anything.
            if ((MeasurementParameterType.PointList == measurementParameterType ? 51 : 23) != 51) {
                throw new InvalidParameterException(decodeChars(new int[]{1290089529, 1180481005, -2092229226,
                        1450056302, -224573238, -300546471, 1069925312, 1410773524, -1609087982, -1687379958,
                        1991942929, 1871982455, 267090746, -146208706, -1201621096, 1222661462, -678098458, -1765804557,
                        2076583922, 211655718, -1412022108, -105962340, 2040255269, -486766750, 1973805170, 1256199877},
                        (ViewConfiguration.getScrollBarSize() >> 8) + 49).intern(), -1);
            }
            int next2 = guardCounter + 45;
            guardIndex = next2 % 128;
            int parity2 = next2 % 2;
            // The proxy creates a fresh parameter of the mapped type, which is then viewed as a
            // point-list parameter so its points can be set.
            IMeasurementParameterPointListProxy measurementParameterPointList = IMeasurementParameterProxy.getMeasurementParameterPointList(ssiMeasurePointsProxy.createMeasurementParameter(parameterTypeMap.mapKeyToValue(measurementParameterType)));
            Spherical3DPointVector pointList;
            try {
                // The points are read from the interface-side object by calling getPointList
                // reflectively through a resolved class, then copied into the proxy parameter.
                pointList = (Spherical3DPointVector) ((Class) ClassResolver.resolve(86
                        - (KeyEvent.getMaxKeyCode() >> 16), (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        99 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getMethod("getPointList", null)
                        .invoke(parameter, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            measurementParameterPointList.setPointList(pointList);
            int after = guardIndex + 113;
            guardCounter = after % 128;
            int afterParity = after % 2;
            return measurementParameterPointList;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds the state registry, then the data registry, each given this instance; a failure in
     * either rethrows and no object is created.
     */
    public SsiMeasurePoints(ISensor sensor) {
        super(sensor);
        try {
            ListenerProxyRegistry stateRegistry;
            try {
                Object[] args = {this};
                int classId = 276 - (ViewConfiguration.getLongPressTimeout() >> 16);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                stateRegistry = (ListenerProxyRegistry) ((Class) ClassResolver.resolve(classId,
                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 35185),
                        TextUtils.indexOf("", '0', 0) + 75)).getDeclaredConstructor(SsiMeasurePoints.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            stateListeners = stateRegistry;
            ListenerProxyRegistry dataRegistry;
            try {
                Object[] args = {this};
                int classId = 74 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                dataRegistry = (ListenerProxyRegistry) ((Class) ClassResolver.resolve(classId,
                        1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 787)))
                        .getDeclaredConstructor(SsiMeasurePoints.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            dataListeners = dataRegistry;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns only when guardCounter + 93 is even and that value mod 128 plus 23 is odd: with
     * guardCounter 21, next is 114, index becomes 137, guardCounter 9, and the proxy is returned.
     */
    public static ISsiInterfaceProxy proxyOf3(SsiMeasurePoints points) {
        int next = guardCounter + 93;
        int index = next % 128;
        guardIndex = index;
        int branch = next % 2 != 0 ? 0 : 1;
        ISsiInterfaceProxy result = points.proxy;
        if (branch == 1) {
            index += 23;
            guardCounter = index % 128;
            if ((index % 2 == 0 ? 36 : 95) != 36) {
                return result;
            }
            try {
                int crash = 38 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Allocates a fresh 18-entry table; it must run before decodeChars clones it, so the static
     * initializer calls it first.
     */
    public static void initKeyTable() {
        keyTable = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    /**
     * Reads the proxy's state and maps it back to the interface enum through stateMap; only an
     * even guard sum returns.
     */
    @Override
    public MeasurementState GetMeasurementState() {
        int next = guardCounter + 69;
        guardIndex = next % 128;
        MeasurementState state;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            state = stateMap.mapValueToKey(proxy.getMeasurementState());
            try {
                int crash = 0 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            state = stateMap.mapValueToKey(proxy.getMeasurementState());
        }
        int after = guardIndex + 119;
        guardCounter = after % 128;
        int afterParity = after % 2;
        return state;
    }

    @Override
    public void addDataChangedListener(IDataChangedListener listener) {
        // Locks the same registry object that removeDataChangedListener locks, so adding and
        // removing data listeners never overlap.
        synchronized (dataListeners) {
            dataListeners.register(listener);
        }
    }

    @Override
    public void addMeasurementStateChangedListener(IMeasurementStateChangedListener listener) {
        // Locks the same registry object that removeMeasurementStateChangedListener locks, so
        // adding and removing state listeners never overlap.
        synchronized (stateListeners) {
            stateListeners.register(listener);
        }
    }

    @Override
    public void beginCancelMeasure(AsyncCallback<Void> callback) {
        // Builds a resolved Thread subclass from this instance, the callback and a null third
        // argument, starts it, and returns without waiting for it.
        try {
            // The worker thread class is resolved reflectively
            Thread thread;
            try {
                Object[] args = new Object[3];
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                thread = (Thread) ((Class) ClassResolver.resolve(648
                        - (ViewConfiguration.getTapTimeout() >> 16), (char) (34322 - Color.blue(0)),
                        Color.alpha(0) + 74))
                        .getDeclaredConstructor(SsiMeasurePoints.class, AsyncCallback.class, Void.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
            int next = guardCounter + 25;
            guardIndex = next % 128;
            int parity = next % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void beginMeasure(ArrayList<IMeasurementParameter> list, AsyncCallback<Void> callback) {
        // Builds a resolved Thread subclass from this instance, the callback and the caller's list
        // as given, starts it, and returns without waiting for it.
        try {
            Thread thread;
            try {
                Object[] args = new Object[3];
                args[2] = list;
                args[1] = callback;
                args[0] = this;
                float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int classId = (complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1) + 574;
                char classKey = (char) (24996 - TextUtils.indexOf("", ""));
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                thread = (Thread) ((Class) ClassResolver.resolve(classId,
                        classKey, 74 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                        .getDeclaredConstructor(SsiMeasurePoints.class, AsyncCallback.class, ArrayList.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
            int next = guardCounter + 1;
            guardIndex = next % 128;
            int parity = next % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void cancelMeasure() {
        int next = guardCounter + 15;
        guardIndex = next % 128;
        int parity = next % 2;
        // Forwards directly to the proxy; only an odd guard sum then returns normally.
        proxy.cancelMeasure();
        int after = guardIndex + 19;
        guardCounter = after % 128;
        if ((after % 2 == 0 ? 1 : 0) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public IMeasurementParameter createMeasurementParameter(MeasurementParameterType measurementParameterType) {
        int next = guardCounter + 65;
        guardIndex = next % 128;
        int parity = next % 2;
        // The type reaches the proxy side through parameterTypeMap; the proxy creates the
        // parameter and toParameter wraps it, so a created proxy parameter whose type is not
        // MPT_PointList makes toParameter throw.
        MeasurementParameterTypeProxy typeProxy = parameterTypeMap.mapKeyToValue(measurementParameterType);
        IMeasurementParameter parameter = toParameter(proxy.createMeasurementParameter(typeProxy));
        int after = guardIndex + 61;
        guardCounter = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return parameter;
        }
        try {
            int crash = 71 / 0;
            return parameter;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public boolean isMeasurementParameterSupported(MeasurementParameterType measurementParameterType) {
        int next = guardCounter + 35;
        guardIndex = next % 128;
        int parity = next % 2;
        // Answers by mapping the type and asking the proxy; no local type check is made.
        boolean supported = proxy.isMeasurementParameterSupported(parameterTypeMap.mapKeyToValue(measurementParameterType));
        int after = guardIndex + 21;
        guardCounter = after % 128;
        int afterParity = after % 2;
        return supported;
    }

    @Override
    public Collection<MeasurementParameterType> listSupportedMeasurementTypes() {
        // A new list is returned on each call; each proxy type is mapped back through
        // parameterTypeMap in the proxy's order, and an empty vector gives an empty list.
        AbstractCollection<MeasurementParameterType> list = new ArrayList<>();
        MeasurementParameterTypeVector listSupportedMeasurementParameterTypes = proxy.listSupportedMeasurementParameterTypes();
        int next = guardCounter + 85;
        guardIndex = next % 128;
        int parity = next % 2;
        for (int index = 0; (index < listSupportedMeasurementParameterTypes.size() ? 90 : 36) == 90; index++) {
            list.add(parameterTypeMap.mapValueToKey(listSupportedMeasurementParameterTypes.get(index)));
        }
        int after = guardIndex + 21;
        guardCounter = after % 128;
        int afterParity = after % 2;
        return list;
    }

    @Override
    public void measure(ArrayList<IMeasurementParameter> list) {
        // Every parameter is converted before proxy.measure runs, so a non-point-list parameter
        // throws before any measurement starts; the created proxies stay in createdParameters
        // until the next call.
        ArrayList<IMeasurementParameterProxy> created = createdParameters = new ArrayList<>();
        MeasurementParameterVector vector = toParameterVector(list, proxy, created);
        proxy.measure(vector);
        int next = guardCounter + 105;
        guardIndex = next % 128;
        int parity = next % 2;
    }

    @Override
    public void removeDataChangedListener(IDataChangedListener listener) {
        synchronized (dataListeners) {
            dataListeners.unregister(listener);
        }
    }

    @Override
    public void removeMeasurementStateChangedListener(IMeasurementStateChangedListener listener) {
        synchronized (stateListeners) {
            stateListeners.unregister(listener);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site and the cast is erased, so a
        // checked throwable leaves without being wrapped; the declared return type lets callers
        // write throw rethrow(e), though the method never returns.
        throw (T) thrown;
    }
}
