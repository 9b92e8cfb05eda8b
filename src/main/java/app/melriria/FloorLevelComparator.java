/*
 * Orders floor levels by ascending vertical order, so a level with order 0 sorts before one with
 * order 2.
 */
package app.melriria;

import com.esri.arcgisruntime.mapping.floor.FloorLevel;

import java.util.Comparator;

import app.auth.AuthSettings;

public final class FloorLevelComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((FloorLevel) left).getVerticalOrder(), ((FloorLevel) right).getVerticalOrder());
    }
}
