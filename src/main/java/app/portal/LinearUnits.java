/*
 * Holds shared LinearUnit objects for common length units, each behind a kotlin.Lazy built by its
 * own factory. The getters read a lazy's value and cast it to LinearUnit. The first call to a
 * getter builds that unit, and every later call returns the same object.
 */
package app.portal;

import com.esri.arcgisruntime.geometry.LinearUnit;

/**
 * Each unit is created on first use and then shared; SynchronizedLazyImpl makes first access
 * thread safe.
 */
public final class LinearUnits {
    public static final kotlin.Lazy millimeters = kotlin.LazyKt.lazy(MillimetersFactory.INSTANCE);
    public static final kotlin.Lazy centimeters = kotlin.LazyKt.lazy(CentimetersFactory.INSTANCE);
    public static final kotlin.Lazy inches = kotlin.LazyKt.lazy(InchesFactory.INSTANCE);
    public static final kotlin.Lazy feet = kotlin.LazyKt.lazy(FeetFactory.INSTANCE);
    public static final kotlin.Lazy yards = kotlin.LazyKt.lazy(YardsFactory.INSTANCE);
    public static final kotlin.Lazy meters = kotlin.LazyKt.lazy(MetersFactory.INSTANCE);
    public static final kotlin.Lazy kilometers = kotlin.LazyKt.lazy(KilometersFactory.INSTANCE);
    public static final kotlin.Lazy miles = kotlin.LazyKt.lazy(MilesFactory.INSTANCE);
    public static final kotlin.Lazy nauticalMiles = kotlin.LazyKt.lazy(NauticalMilesFactory.INSTANCE);
    public static final kotlin.Lazy other = kotlin.LazyKt.lazy(OtherFactory.INSTANCE);

    public static LinearUnit getCentimeters() {
        // The cast runs on each call and throws ClassCastException if a factory yields something
        // other than a LinearUnit. If a factory throws, the lazy stores nothing, so the next call
        // tries to build the unit again.
        return (LinearUnit) centimeters.getValue();
    }

    public static LinearUnit getInches() {
        return (LinearUnit) inches.getValue();
    }

    public static LinearUnit getFeet() {
        return (LinearUnit) feet.getValue();
    }

    public static LinearUnit getYards() {
        return (LinearUnit) yards.getValue();
    }

    public static LinearUnit getMeters() {
        return (LinearUnit) meters.getValue();
    }

    public static LinearUnit getKilometers() {
        return (LinearUnit) kilometers.getValue();
    }

    public static LinearUnit getMiles() {
        return (LinearUnit) miles.getValue();
    }
}
