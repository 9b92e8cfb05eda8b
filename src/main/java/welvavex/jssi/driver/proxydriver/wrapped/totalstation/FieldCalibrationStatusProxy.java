/*
 * Enum-like set of five field calibration states, each pairing a name string with an integer used
 * by native code. The static block sets xorKey, builds the constants with names produced by
 * decodeString, and stores them in swigValues at positions equal to their integers. swigToEnum
 * maps an integer back to its constant, swigValue gives the integer, and toString gives the name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.internal.StringDecoderState;


public final class FieldCalibrationStatusProxy {
    public static final FieldCalibrationStatusProxy FSC_AngleSensorCalibrationLimitsExceeded;
    public static final FieldCalibrationStatusProxy FCS_AngleSensorError;
    public static final FieldCalibrationStatusProxy FCS_AngleSensorNeedsCalibration;
    public static final FieldCalibrationStatusProxy FCS_AngleSensorNeedsCheck;
    public static final FieldCalibrationStatusProxy FCS_Ok;
    private static int guardCounter;
    private static int guardState;
    private static int swigNext;
    private static FieldCalibrationStatusProxy[] swigValues;
    private static long xorKey;
    private final String swigName;
    private final int swigValue;

    static {
        guardState = 1;
        // decodeString reads xorKey for every character, so this must run before the first
        // constant is built.
        initXorKey();

        FCS_Ok = new FieldCalibrationStatusProxy(decodeString("", 13366 - (byte) KeyEvent.getModifierMetaStateMask())
                .intern());

        FCS_AngleSensorError = new FieldCalibrationStatusProxy(decodeString("", 16818459 + Color.rgb(0, 0, 0))
                .intern());

        FCS_AngleSensorNeedsCalibration = new FieldCalibrationStatusProxy(
                decodeString("", 24438 - TextUtils.indexOf("", '0', 0, 0)).intern());

        FCS_AngleSensorNeedsCheck = new FieldCalibrationStatusProxy(decodeString("", 14843 - TextUtils.getCapsMode(
                "", 0, 0)).intern());

        FSC_AngleSensorCalibrationLimitsExceeded = new FieldCalibrationStatusProxy(decodeString("", 54331 - (ViewConfiguration
                .getKeyRepeatTimeout() >> 16)).intern());

        // Each slot index equals the swigValue of the constant in it (FCS_Ok at 0,
        // FSC_AngleSensorCalibrationLimitsExceeded at 4), which is what lets swigToEnum try a
        // direct index before scanning.
        FieldCalibrationStatusProxy[] fieldCalibrationStatusProxyArr = new FieldCalibrationStatusProxy[5];
        fieldCalibrationStatusProxyArr[0] = FCS_Ok;
        fieldCalibrationStatusProxyArr[1] = FCS_AngleSensorError;
        fieldCalibrationStatusProxyArr[2] = FCS_AngleSensorNeedsCalibration;
        fieldCalibrationStatusProxyArr[3] = FCS_AngleSensorNeedsCheck;
        fieldCalibrationStatusProxyArr[4] = FSC_AngleSensorCalibrationLimitsExceeded;
        swigValues = fieldCalibrationStatusProxyArr;
        swigNext = 0;
        // counter-based guard; throws on an even value
        int i = guardCounter + 123;
        guardState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Numbers constants in creation order from swigNext: FCS_Ok, built first, takes 0, and each
     * later one takes one more.
     */
    private FieldCalibrationStatusProxy(String str) {
        this.swigName = str;
        this.swigValue = swigNext;
        swigNext++;
    }

    /**
     * Moves swigNext past an explicit value, so a later one-argument construction continues from
     * there; for example, value 10 makes the next one 11.
     */
    private FieldCalibrationStatusProxy(String str, int i) {
        this.swigName = str;
        this.swigValue = i;
        swigNext = this.swigValue + 1;
    }

    private FieldCalibrationStatusProxy(String str, FieldCalibrationStatusProxy fieldCalibrationStatusProxy) {
        this.swigName = str;
        this.swigValue = fieldCalibrationStatusProxy.swigValue;
        swigNext = this.swigValue + 1;
    }

    public static void initXorKey() {
        xorKey = 4297250847641050589L;
    }

    // XOR-decodes an encoded string literal using the shared decoder state
    private static String decodeString(String str, int key) {
        // A null input leaves chars null, and the array allocation below then throws
        // NullPointerException.
        char[] chars = str != null ? str.toCharArray() : null;
        // StringDecoderState.key and index are shared static fields, so the lock keeps concurrent
        // decodes from overwriting each other's position.
        synchronized (StringDecoderState.lock) {
            int i2;
            StringDecoderState.key = key;
            char[] result = new char[chars.length];
            StringDecoderState.index = 0;
            while (true) {
                i2 = StringDecoderState.index;
                if (i2 >= chars.length) {
                    return new String(result);
                }
                // key * i2 is an int product that may overflow; XOR with the long xorKey widens
                // it, and the casts keep only the low 16 bits. At index 0 the product is 0, so the
                // first character depends only on xorKey.
                result[i2] = (char) ((int) (chars[i2] ^ StringDecoderState.key * i2 ^ xorKey));
                StringDecoderState.index = StringDecoderState.index + 1;
            }
        }
    }

    /**
     * Tries the array slot at index i first and accepts it when its stored value matches. For
     * example, swigToEnum(2) returns FCS_AngleSensorNeedsCalibration.
     */
    public static FieldCalibrationStatusProxy swigToEnum(int i) {
        FieldCalibrationStatusProxy[] fieldCalibrationStatusProxyArr = swigValues;
        if (i < fieldCalibrationStatusProxyArr.length && i >= 0) {
            int i2 = guardCounter + 99;
            int i3 = i2 % 128;
            guardState = i3;
            int i4 = i2 % 2;
            FieldCalibrationStatusProxy fieldCalibrationStatusProxy = fieldCalibrationStatusProxyArr[i];
            if (fieldCalibrationStatusProxy.swigValue == i) {
                i3 += 67;
                guardCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    throw null;
                }
                return fieldCalibrationStatusProxy;
            }
        }
        // The scan covers out-of-range input and any slot whose value differs from its index. With
        // these five constants, 7 or -1 matches nothing and ends in IllegalArgumentException,
        // whose message includes the class and the requested value.
        int i5 = 0;
        while (true) {
            FieldCalibrationStatusProxy[] fieldCalibrationStatusProxyArr2 = swigValues;
            if (i5 < fieldCalibrationStatusProxyArr2.length) {
                FieldCalibrationStatusProxy fieldCalibrationStatusProxy2 = fieldCalibrationStatusProxyArr2[i5];
                if (fieldCalibrationStatusProxy2.swigValue == i) {
                    return fieldCalibrationStatusProxy2;
                }
                i5++;
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(decodeString("", 41467 - ExpandableListView.getPackedPositionGroup(0))).append(FieldCalibrationStatusProxy.class);
                String message = sb.append(decodeString("", 24168 - TextUtils.indexOf("", '0', 0))).append(i).toString();
                throw new IllegalArgumentException(message);
            }
        }
    }

    /**
     * Inverse of swigToEnum: for each constant c, swigToEnum(c.swigValue()) returns c.
     */
    public final int swigValue() {
        int i = guardState + 79;
        guardCounter = i % 128;
        boolean z = i % 2 != 0;
        int i2 = this.swigValue;
        if (z) {
            int unused = 55 / 0;
        }
        return i2;
    }

    @Override
    public final String toString() {
        int i = guardState + 121;
        guardCounter = i % 128;
        int i2 = i % 2;
        String str = this.swigName;
        guardCounter = (guardState + 117) % 128;
        return str;
    }
}
