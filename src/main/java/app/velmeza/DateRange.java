/*
 * Holds a pair of optional Calendar bounds, which FormDateTimeViewModel uses to limit and clamp
 * the picked date; either bound may be null for an open end.
 */
package app.velmeza;

import java.util.Calendar;

public final class DateRange {

    public final Calendar min;
    public final Calendar max;

    public DateRange(Calendar calendar, Calendar calendar2) {
        this.min = calendar;
        this.max = calendar2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateRange)) {
            return false;
        }
        DateRange dateRange = (DateRange) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.min, dateRange.min)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.max, dateRange.max);
    }

    @Override
    public final int hashCode() {
        Calendar calendar = this.min;
        // Null bounds hash as 0, so the result is 31 times the min hash plus the max hash. A range
        // with both ends null hashes to 0, which matches equals, since that treats two null bounds
        // as equal.
        int hashCode = (calendar == null ? 0 : calendar.hashCode()) * 31;
        Calendar calendar2 = this.max;
        return hashCode + (calendar2 != null ? calendar2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DateRange(min=" + this.min + ", max=" + this.max + ")";
    }
}
