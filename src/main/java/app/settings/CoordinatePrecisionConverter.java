/*
 * Maps a stored id back to its CoordinatePrecision by scanning the constants in declaration order;
 * an id that matches none, null included, throws NoSuchElementException instead of returning null.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

import app.ui.StringConverter;

public final class CoordinatePrecisionConverter implements StringConverter {
    @Override
    public final Object convert(String str) {
        Object obj = null;
        for (CoordinatePrecision coordinatePrecision : CoordinatePrecision.values()) {
            if (Intrinsics.areEqual(coordinatePrecision.getId(), str)) {
                obj = coordinatePrecision;
                break;
            }
        }
        if (obj != null) {
            return obj;
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
