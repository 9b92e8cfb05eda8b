/*
 * Supplies a new square-yard AreaUnit on each invoke; AreaUnits wraps the shared instance in its
 * squareYards holder, which builds it on first use.
 */
package app.portal;

import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;

public final class SquareYardsFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SquareYardsFactory instance = new SquareYardsFactory();

    public SquareYardsFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AreaUnit(AreaUnitId.SQUARE_YARDS);
    }
}
