package welvavex.jssi.driver.proxydriver.wrapped.vision;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;


import math.IntMath;

import welvavex.jssi.internal.CipherState;

public final class FlipTypeProxy {
    private static char[] cipherTable;
    // Counters that drive the opaque branch conditions below.
    private static int branchSeed;
    private static char cipherSize;
    public static final FlipTypeProxy FT_NotFlipped;
    public static final FlipTypeProxy FT_HorizontalAndVertical;
    private static FlipTypeProxy[] swigValues;
    private static int swigNext;
    private static int branchState;
    private final String swigName;
    private final int swigValue;

    static {
        branchState = 1;
        initCipher();
        FT_NotFlipped = new FlipTypeProxy(decrypt((byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                "", 12 - TextUtils.lastIndexOf("", '0', 0, 0))
                .intern());
        FT_HorizontalAndVertical = new FlipTypeProxy(decrypt((byte) ((ViewConfiguration.getWindowTouchSlop() >> 8)
                + 93),
                "",
                TextUtils.lastIndexOf("", '0', 0) + 25).intern());
        swigValues = new FlipTypeProxy[]{FT_NotFlipped, FT_HorizontalAndVertical};
        swigNext = 0;
        int i = branchSeed + 117;
        branchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private FlipTypeProxy(String swigName) {
        this.swigName = swigName;
        swigValue = swigNext++;
    }

    private FlipTypeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    private FlipTypeProxy(String swigName, FlipTypeProxy proxy) {
        this.swigName = swigName;
        swigValue = proxy.swigValue;
        swigNext = swigValue + 1;
    }

    public static void initCipher() {
        cipherTable = new char[]{};
        cipherSize = '\u0005';
    }

    // Decodes a string by digraph substitution over a square table, then applies an XOR mask.
    private static String decrypt(byte offset, String s, int length) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            char[] table = cipherTable;
            char size = cipherSize;
            char[] out = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                out[pairedLength] = (char) (chars[pairedLength] - offset);
            } else {
                pairedLength = length;
            }
            int i = 0;
            if (pairedLength > 1) {
                CipherState.index = 0;
                while (true) {
                    int index = CipherState.index;
                    if (index >= pairedLength) {
                        break;
                    }
                    CipherState.first = chars[index];
                    CipherState.second = chars[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        out[CipherState.index] = (char) (CipherState.first - offset);
                        out[CipherState.index + 1] = (char) (CipherState.second - offset);
                    } else {
                        CipherState.firstRow = CipherState.first / size;
                        CipherState.firstColumn = CipherState.first % size;
                        CipherState.secondRow = CipherState.second / size;
                        CipherState.secondColumn = CipherState.second
                                % size;
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = IntMath.wrapAround(CipherState.firstRow, size,
                                    1, size);
                            CipherState.secondRow = IntMath.wrapAround(CipherState.secondRow, size,
                                    1, size);
                            int firstPos = CipherState.firstRow * size
                                    + CipherState.firstColumn;
                            int secondPos = CipherState.secondRow * size
                                    + CipherState.secondColumn;
                            int outIndex = CipherState.index;
                            out[outIndex] = table[firstPos];
                            out[outIndex + 1] = table[secondPos];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = IntMath.wrapAround(CipherState.firstColumn,
                                    size, 1, size);
                            CipherState.secondColumn = IntMath.wrapAround(CipherState.secondColumn,
                                    size, 1, size);
                            int firstPos = CipherState.firstRow * size
                                    + CipherState.firstColumn;
                            int secondPos = CipherState.secondRow * size
                                    + CipherState.secondColumn;
                            int outIndex = CipherState.index;
                            out[outIndex] = table[firstPos];
                            out[outIndex + 1] = table[secondPos];
                        } else {
                            int firstPos = CipherState.firstRow * size
                                    + CipherState.secondColumn;
                            int secondPos = CipherState.secondRow * size
                                    + CipherState.firstColumn;
                            int outIndex = CipherState.index;
                            out[outIndex] = table[firstPos];
                            out[outIndex + 1] = table[secondPos];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            for (; i < length; i++) {
                out[i] ^= 0x359a;
            }
            result = new String(out);
        }
        return result;
    }

    public static FlipTypeProxy swigToEnum(int i) {
        FlipTypeProxy[] swigValues = FlipTypeProxy.swigValues;
        if (i < swigValues.length && i >= 0) {
            int i1 = branchSeed + 103;
            int i2 = i1 % 128;
            branchState = i2;
            FlipTypeProxy proxy = swigValues[i];
            if (proxy.swigValue == i) {
                i2 += 115;
                branchSeed = i2 % 128;
                return proxy;
            }
        }
        int i1 = 0;
        while (true) {
            FlipTypeProxy[] swigValues1 = FlipTypeProxy.swigValues;
            if (i1 >= swigValues1.length) {
                break;
            }
            FlipTypeProxy proxy = swigValues1[i1];
            if (proxy.swigValue == i) {
                return proxy;
            }
            i1++;
        }
        StringBuilder builder = new StringBuilder()
                .append(decrypt((byte) (37 - Gravity.getAbsoluteGravity(0, 0)),
                "", 8 - (ViewConfiguration.getTouchSlop() >> 8)).intern())
                .append(FlipTypeProxy.class);
        byte b = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 102);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        String s = builder.append(decrypt(b, "",
                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 12)).append(i).toString();
        throw new IllegalArgumentException(s);
    }

    public final int swigValue() {
        int i = branchState + 49;
        int i1 = i % 128;
        branchSeed = i1;
        if (i % 2 == 0) {
            int swigValue = this.swigValue;
            i1 += 105;
            branchState = i1 % 128;
            if (i1 % 2 != 0) {
                return swigValue;
            }
            throw null;
        }
        throw null;
    }

    @Override
    public final String toString() {
        int seed = FlipTypeProxy.branchSeed;
        int i = seed + 83;
        branchState = i % 128;
        String swigName = this.swigName;
        int i2 = seed + 125;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            return swigName;
        }
        throw null;
    }
}
