package app.portal;

import com.esri.arcgisruntime.geometry.AreaUnit;

/**
 * Each unit is created on first use and then shared; SynchronizedLazyImpl makes first access
 * thread safe.
 */
public final class AreaUnits {
    public static final kotlin.SynchronizedLazyImpl squareFeet = new kotlin.SynchronizedLazyImpl<>(SquareFeetFactory.instance);
    public static final kotlin.SynchronizedLazyImpl squareYards = new kotlin.SynchronizedLazyImpl<>(SquareYardsFactory.instance);
    public static final kotlin.SynchronizedLazyImpl acres = new kotlin.SynchronizedLazyImpl<>(AcresFactory.instance);
    public static final kotlin.SynchronizedLazyImpl squareMiles = new kotlin.SynchronizedLazyImpl<>(SquareMilesFactory.instance);
    public static final kotlin.SynchronizedLazyImpl squareMeters = new kotlin.SynchronizedLazyImpl<>(SquareMetersFactory.instance);
    public static final kotlin.SynchronizedLazyImpl hectares = new kotlin.SynchronizedLazyImpl<>(HectaresFactory.instance);
    public static final kotlin.SynchronizedLazyImpl squareKilometers = new kotlin.SynchronizedLazyImpl<>(SquareKilometersFactory.instance);

    /**
     * Square feet and square miles serve as the imperial small and large units in
     * formatAreaForSystem.
     */
    public static AreaUnit imperialSmallUnit() {
        return (AreaUnit) squareFeet.getValue();
    }

    public static AreaUnit imperialLargeUnit() {
        return (AreaUnit) squareMiles.getValue();
    }

    /**
     * Square meters and square kilometers serve as the metric pair.
     */
    public static AreaUnit metricSmallUnit() {
        return (AreaUnit) squareMeters.getValue();
    }

    public static AreaUnit metricLargeUnit() {
        return (AreaUnit) squareKilometers.getValue();
    }
}
