/*
 * Orders boxed Short fix-type codes ascending with nulls last, except that the FRTK ordinal always
 * sorts before the RTK ordinal. Both arguments are cast to Short, so any other element type throws
 * ClassCastException.
 */
package app.location2;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.location.NmeaFixType;

import java.util.Comparator;

public final class FixTypeComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Short first = (Short) a;
        Short second = (Short) b;

        if (first == null && second == null) {
            return 0;
        }

        // Nulls sort after any fix type
        if (first == null) {
            return 1;
        }

        if (second == null) {
            return -1;
        }

        // Only this pair is special-cased; every other pair falls through to plain numeric order.
        if (first == (short) NmeaFixType.FRTK.ordinal() && second == (short) NmeaFixType.RTK.ordinal()) {
            return -1;
        }

        if (first == (short) NmeaFixType.RTK.ordinal() && second == (short) NmeaFixType.FRTK.ordinal()) {
            return 1;
        }

        return Intrinsics.compare(first.shortValue(), second.shortValue());
    }
}
