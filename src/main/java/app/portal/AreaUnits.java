/*
 * Holds one lazily built AreaUnit per supported area unit; each is created by its factory on first
 * getValue and reused after that. The four accessors map unit systems onto these holders, square
 * feet and square miles for imperial and square meters and square kilometers for metric, and
 * AreaUnitFormatter reads them to pick display units.
 */
package app.portal;

import com.esri.arcgisruntime.geometry.AreaUnit;

public final class AreaUnits {
    public static final kotlin.Lazy squareFeet = kotlin.LazyKt.lazy(SquareFeetFactory.instance);
    public static final kotlin.Lazy squareYards = kotlin.LazyKt.lazy(SquareYardsFactory.instance);
    public static final kotlin.Lazy acres = kotlin.LazyKt.lazy(AcresFactory.instance);
    public static final kotlin.Lazy squareMiles = kotlin.LazyKt.lazy(SquareMilesFactory.instance);
    public static final kotlin.Lazy squareMeters = kotlin.LazyKt.lazy(SquareMetersFactory.instance);
    public static final kotlin.Lazy hectares = kotlin.LazyKt.lazy(HectaresFactory.instance);
    public static final kotlin.Lazy squareKilometers = kotlin.LazyKt.lazy(SquareKilometersFactory.instance);

    public static AreaUnit imperialSmallUnit() {
        return (AreaUnit) squareFeet.getValue();
    }

    public static AreaUnit imperialLargeUnit() {
        return (AreaUnit) squareMiles.getValue();
    }

    public static AreaUnit metricSmallUnit() {
        return (AreaUnit) squareMeters.getValue();
    }

    public static AreaUnit metricLargeUnit() {
        return (AreaUnit) squareKilometers.getValue();
    }
}
