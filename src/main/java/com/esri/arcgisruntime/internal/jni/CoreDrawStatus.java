package com.esri.arcgisruntime.internal.jni;

/**
 * INPROGRESS is 0 and COMPLETED is 1; there is no getter, so codes only come in through fromValue(int).
 */
public enum CoreDrawStatus {
   /**
     * Draw is in progress
     */
    INPROGRESS(0),
   /**
     * Draw completed
     */
    COMPLETED(1)

    ;

    private final int mValue;

    CoreDrawStatus(int value) {
        mValue = value;
    }

    /**
     * Maps a code to a status; any code other than 0 or 1 throws UnsupportedOperationException.
     */
    public static CoreDrawStatus fromValue(int value) {
        CoreDrawStatus result = null;
        for (CoreDrawStatus drawStatus : values()) {
            if (value == drawStatus.mValue) {
                result = drawStatus;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreDrawStatus.values()");
        }

        return result;
    }
}
