/*
 * Maps each solution type's enum ordinal to a switch case number from 1 to 10, so code can switch
 * over solution types by int.
 */
package app.location.keys;

import welvavex.jssi.interfaces.gnss.positioning.SolutionType;

/**
 * Switch indices for the Welvavex GNSS solution types.
 */
public final class SolutionTypeOrdinals {
    public static final int[] $SwitchMap$welvavex$jssi$interfaces$gnss$positioning$SolutionType;

    static {
        // Sized to the number of constants so any ordinal is a valid index; a constant not listed
        // keeps 0, which matches no case.
        int[] is = new int[SolutionType.values().length];
        is[SolutionType.Autonomous.ordinal()] = 1;
        is[SolutionType.Differential.ordinal()] = 2;
        is[SolutionType.SBAS.ordinal()] = 3;
        is[SolutionType.RTKFloat.ordinal()] = 4;
        is[SolutionType.XFill.ordinal()] = 5;
        is[SolutionType.XFillRTX.ordinal()] = 6;
        is[SolutionType.RTXCode.ordinal()] = 7;
        is[SolutionType.RTKFixed.ordinal()] = 8;
        is[SolutionType.RTX.ordinal()] = 9;
        is[SolutionType.HDRTK.ordinal()] = 10;
        $SwitchMap$welvavex$jssi$interfaces$gnss$positioning$SolutionType = is;
    }
}
