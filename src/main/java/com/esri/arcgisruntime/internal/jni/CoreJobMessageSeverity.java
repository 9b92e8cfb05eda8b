/*
 * Maps severity codes -1 to 2 onto UNKNOWN, INFO, WARNING and ERROR; with no getter,
 * fromValue(int) is the only reader of mValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreJobMessageSeverity {
   /**
     * Unknown
     */
    UNKNOWN(-1),
   /**
     * Info
     */
    INFO(0),
   /**
     * Warning
     */
    WARNING(1),
   /**
     * Error
     */
    ERROR(2)

    ;

    private final int mValue;

    CoreJobMessageSeverity(int value) {
        mValue = value;
    }

    public static CoreJobMessageSeverity fromValue(int value) {
        CoreJobMessageSeverity result = null;
        for (CoreJobMessageSeverity jobMessageSeverity : values()) {
            if (value == jobMessageSeverity.mValue) {
                result = jobMessageSeverity;
                break;
            }
        }

        // UNKNOWN covers code -1 only; any other unmatched code, such as 3, throws rather than
        // falling back to UNKNOWN.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreJobMessageSeverity.values()");
        }

        return result;
    }
}
