/*
 * Translates sync models to and from the integer codes that native code uses; fromValue scans
 * values() and stops at the first constant whose code matches.
 */
package com.esri.arcgisruntime.internal.jni;

public enum SyncModel2 {
    NONE(0), GEODATABASE(1), LAYER(2);

    private final int mValue;

    // Returns the constant with the given native value.
    public static SyncModel2 fromValue(int value) {
        SyncModel2 enumeration = null;
        for (SyncModel2 candidate : SyncModel2.values()) {
            if (value == candidate.getValue()) {
                enumeration = candidate;
                break;
            }
        }
        // An unmatched code such as 3 leaves enumeration null and throws rather than returning
        // null.
        if (enumeration == null) {
            throw new UnsupportedOperationException(String.format("Value %s not found in CoreSyncModel.values()", value));
        }
        return enumeration;
    }

    // Returns the native value of this constant.
    public int getValue() {
        return mValue;
    }

    private SyncModel2(int value) {
        mValue = value;
    }
}
