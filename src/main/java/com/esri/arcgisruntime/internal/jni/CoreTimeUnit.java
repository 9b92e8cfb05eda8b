/*
 * Maps eleven time units to codes -1 to 9, with UNKNOWN at -1 and the rest in alphabetical order
 * from CENTURIES at 0 to YEARS at 9. Codes therefore do not rise with duration: DAYS is 1 while
 * MILLISECONDS is 4. getValue() returns a code, and fromValue(int) scans values() to convert back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreTimeUnit {
   /**
     * Unknown unit
     */
    UNKNOWN(-1),
   /**
     * Centuries
     */
    CENTURIES(0),
   /**
     * Days
     */
    DAYS(1),
   /**
     * Decades
     */
    DECADES(2),
   /**
     * Hours
     */
    HOURS(3),
   /**
     * Milliseconds
     */
    MILLISECONDS(4),
   /**
     * Minutes
     */
    MINUTES(5),
   /**
     * Months
     */
    MONTHS(6),
   /**
     * Seconds
     */
    SECONDS(7),
   /**
     * Weeks
     */
    WEEKS(8),
   /**
     * Years
     */
    YEARS(9)

    ;

    private final int mValue;

    public int getValue() {
        return mValue;
    }

    /**
     * fromValue(4) returns MILLISECONDS; an unmatched code such as 10 throws instead of returning
     * UNKNOWN.
     */
    public static CoreTimeUnit fromValue(int value) {
        CoreTimeUnit result = null;
        for (CoreTimeUnit timeUnitType : values()) {
            if (value == timeUnitType.getValue()) {
                result = timeUnitType;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreTimeUnit.values()");
        }

        return result;
    }

    CoreTimeUnit(int value) {
        mValue = value;
    }
}
