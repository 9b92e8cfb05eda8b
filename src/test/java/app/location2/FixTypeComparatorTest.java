/*
 * Checks that FixTypeComparator, used with Kotlin's minWithOrNull, picks the worst fix type from
 * nullable fix codes: it ranks FRTK below RTK and skips null entries. When every entry is null,
 * the result is null.
 */
package app.location2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.esri.arcgisruntime.location.NmeaFixType;

import java.util.Arrays;

import kotlin.collections.CollectionsKt;

import org.junit.Test;

public class FixTypeComparatorTest {
    private static Short fix(NmeaFixType type) {
        // Fix types travel as the Short of the enum's ordinal, the form the comparator is given.
        return (short) type.ordinal();
    }

    @SuppressWarnings("unchecked")
    private static Short worst(Short... fixTypes) {
        // as the GNSS metadata of a feature takes its worst fix type over the vertices
        return (Short) CollectionsKt.minWithOrNull(Arrays.asList(fixTypes), new FixTypeComparator());
    }

    @Test
    public void worstFixTypeRanksFloatBelowFixedRtkAndSkipsVerticesWithoutOne() {
        assertEquals(fix(NmeaFixType.FRTK), worst(fix(NmeaFixType.RTK), null, fix(NmeaFixType.FRTK)));
        assertEquals(fix(NmeaFixType.FRTK), worst(fix(NmeaFixType.FRTK), fix(NmeaFixType.RTK)));
        assertEquals(fix(NmeaFixType.DGPS), worst(null, fix(NmeaFixType.FRTK), fix(NmeaFixType.DGPS)));
        // With only nulls there is no fix type to pick.
        assertNull(worst(null, null));
    }
}
