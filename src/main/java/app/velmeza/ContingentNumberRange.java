/*
 * Holds a pair of numeric bounds as a value object compared and hashed by both bounds.
 */
package app.velmeza;

import kotlin.jvm.internal.Intrinsics;

/**
 * Minimum and maximum number of a contingent value range.
 */
public final class ContingentNumberRange {
    public final Number min;
    public final Number max;

    public ContingentNumberRange(Number min, Number max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public final String toString() {
        return "ContingentNumberRange(min=" + this.min + ", max=" + this.max + ")";
    }

    @Override
    public final int hashCode() {
        // Computed as min hash × 31 + max hash; both bounds must be non-null, or this throws
        // NullPointerException.
        int minHash = this.min.hashCode() * 31;
        return this.max.hashCode() + minHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContingentNumberRange) {
                ContingentNumberRange range = (ContingentNumberRange) other;
                // Number equality follows the boxed type, so a range with Integer 5 is not equal
                // to one with Long 5.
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
