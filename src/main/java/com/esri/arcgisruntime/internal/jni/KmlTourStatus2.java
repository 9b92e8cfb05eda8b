/*
 * Maps the native codes 0 to 5 of a KML tour's status, from not initialized through completed,
 * onto constants. There is no getter, so fromValue is the only conversion.
 */
package com.esri.arcgisruntime.internal.jni;

public enum KmlTourStatus2 {
    NOTINITIALIZED(0), INITIALIZING(1), INITIALIZED(2), PLAYING(3), PAUSED(4), COMPLETED(5);

    private final int mValue;

    private KmlTourStatus2(int value) {
        mValue = value;
    }

    // Returns the constant with the given native value.
    public static KmlTourStatus2 fromValue(int value) {
        KmlTourStatus2 enumeration = null;
        // values() builds a new array on each call, so it is fetched once before the loop.
        KmlTourStatus2[] values = KmlTourStatus2.values();
        int length = values.length;
        // Takes the first constant whose code matches; the codes are distinct, so that match is
        // the only one.
        for (int i = 0; i < length; i++) {
            KmlTourStatus2 candidate = values[i];
            if (value == candidate.mValue) {
                enumeration = candidate;
                break;
            }
        }
        if (enumeration == null) {
            // With this table, a code such as 6 or -1 ends here.
            throw new UnsupportedOperationException(String.format("Value %s not found in CoreKMLTourStatus.values()", value));
        }
        return enumeration;
    }
}
