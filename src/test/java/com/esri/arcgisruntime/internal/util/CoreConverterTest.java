/*
 * Checks CoreConverter's mapping between the runtime's public enums and their core counterparts in
 * both directions. It covers constants that share a name apart from underscores, field types whose
 * names differ, and core constants with no public counterpart, which are refused with an
 * IllegalArgumentException naming the constant.
 */
package com.esri.arcgisruntime.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.internal.jni.FieldType;
import com.esri.arcgisruntime.internal.jni.GeometryType2;
import com.esri.arcgisruntime.internal.jni.LoadStatus2;
import com.esri.arcgisruntime.loadable.LoadStatus;

import org.junit.Test;

public class CoreConverterTest {

    @Test
    public void matchesEnumConstantsByNameIgnoringUnderscores() {
        assertEquals(GeometryType.POLYLINE, CoreConverter.toGeometryType(GeometryType2.POLYLINE));
        assertEquals(GeometryType2.MULTIPOINT, CoreConverter.toCoreGeometryType(GeometryType.MULTIPOINT));
        // FAILEDTOLOAD and FAILED_TO_LOAD differ only by underscores, so this assertion is the one
        // that exercises that part of the name match.
        assertEquals(LoadStatus.FAILED_TO_LOAD, CoreConverter.toLoadStatus(LoadStatus2.FAILEDTOLOAD));
    }

    @Test
    public void fieldTypesKeepTheirDifferentlyNamedCounterparts() {
        // INT16 and SHORT, and FLOAT64 and DOUBLE, share no part of their names, so matching by
        // name alone would not pair them.
        assertEquals(Field.Type.SHORT, CoreConverter.convert(FieldType.INT16));
        assertEquals(Field.Type.DOUBLE, CoreConverter.convert(FieldType.FLOAT64));
        assertEquals(FieldType.INT32, CoreConverter.convert(Field.Type.INTEGER));
        assertEquals(FieldType.FLOAT32, CoreConverter.convert(Field.Type.FLOAT));
    }

    @Test
    public void refusesACoreConstantWithoutCounterpart() {
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> CoreConverter.toLoadStatus(LoadStatus2.UNKNOWN));
        assertEquals("No counterpart for UNKNOWN", refused.getMessage());
        // INT64 is a second core field type that the converter refuses rather than maps.
        assertThrows(IllegalArgumentException.class, () -> CoreConverter.convert(FieldType.INT64));
    }
}
