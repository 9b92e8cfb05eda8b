/*
 * Translates sync directions to and from the integer codes that native code uses; fromValue scans
 * values() in order and stops at the first constant whose code matches.
 */
package com.esri.arcgisruntime.internal.jni;

public enum SyncDirection {
    NONE(0), DOWNLOAD(1), UPLOAD(2), BIDIRECTIONAL(3);

    private final int mValue;

    // Returns the constant with the given native value.
    public static SyncDirection fromValue(int value) {
        SyncDirection enumeration = null;
        for (SyncDirection candidate : SyncDirection.values()) {
            if (value == candidate.getValue()) {
                enumeration = candidate;
                break;
            }
        }
        // An unmatched code such as 4 leaves enumeration null, so the lookup throws instead of
        // returning null.
        if (enumeration == null) {
            throw new UnsupportedOperationException(String.format("Value %s not found in CoreSyncDirection.values()", value));
        }
        return enumeration;
    }

    // Returns the native value of this constant.
    public int getValue() {
        return mValue;
    }

    private SyncDirection(int value) {
        mValue = value;
    }
}
