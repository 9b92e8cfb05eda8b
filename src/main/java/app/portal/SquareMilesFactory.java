/*
 * Supplies a new square-mile AreaUnit on each invoke; AreaUnits wraps the shared instance lazily
 * and returns it as the imperial large unit.
 */
package app.portal;

import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;

public final class SquareMilesFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SquareMilesFactory instance = new SquareMilesFactory();

    public SquareMilesFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AreaUnit(AreaUnitId.SQUARE_MILES);
    }
}
