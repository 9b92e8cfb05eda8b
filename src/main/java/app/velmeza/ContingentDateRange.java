/*
 * Holds a pair of calendar bounds as a value object whose equality and hash are built from both
 * bounds.
 */
package app.velmeza;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Minimum and maximum date of a contingent value range.
 */
public final class ContingentDateRange {
    public final Calendar min;
    public final Calendar max;

    public ContingentDateRange(Calendar min, Calendar max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public final String toString() {
        return "ContingentDateRange(min=" + this.min + ", max=" + this.max + ")";
    }

    @Override
    public final int hashCode() {
        // Combines as min hash × 31 + max hash, e.g. hashes 5 and 7 give 162; both bounds must be
        // non-null here, since a null bound throws NullPointerException, while equals accepts
        // nulls.
        int minHash = this.min.hashCode() * 31;
        return this.max.hashCode() + minHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContingentDateRange) {
                ContingentDateRange range = (ContingentDateRange) other;
                // Intrinsics.areEqual is a null-safe equals, so ranges sharing a null bound
                // compare equal.
                if (Intrinsics.areEqual(this.min, range.min) && Intrinsics.areEqual(this.max, range.max)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
