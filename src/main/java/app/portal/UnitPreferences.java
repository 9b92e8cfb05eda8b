/*
 * Shares one instance of each common LinearUnit across the app. The static initializer wraps each
 * factory singleton in kotlin.Lazy, so a unit is built on the first read and the same object is
 * returned afterwards. kotlin.Lazy synchronizes by default, so concurrent first reads still build
 * it only once.
 */
package app.portal;

import com.esri.arcgisruntime.geometry.LinearUnit;

import org.jetbrains.annotations.NotNull;

public final class UnitPreferences {

  @NotNull
  public static final kotlin.Lazy inches;

  @NotNull
  public static final kotlin.Lazy feet;

  @NotNull
  public static final kotlin.Lazy yards;

  @NotNull
  public static final kotlin.Lazy miles;

  @NotNull
  public static final kotlin.Lazy nauticalMiles;

  @NotNull
  public static final kotlin.Lazy millimeters;

  @NotNull
  public static final kotlin.Lazy centimeters;

  @NotNull
  public static final kotlin.Lazy meters;

  @NotNull
  public static final kotlin.Lazy kilometers;

  /**
   * nauticalMiles, millimeters and other have no getter, so callers read them through these public
   * fields.
   */
  public static final kotlin.Lazy other;

  @NotNull
  public static final LinearUnit getInches() {
    // The Lazy fields are raw, so each getter casts. Every field holds the LinearUnit its factory
    // builds.
    return (LinearUnit)inches.getValue();
  }

  @NotNull
  public static final LinearUnit getFeet() {
    return (LinearUnit)feet.getValue();
  }

  @NotNull
  public static final LinearUnit getYards() {
    return (LinearUnit)yards.getValue();
  }

  @NotNull
  public static final LinearUnit getMiles() {
    return (LinearUnit)miles.getValue();
  }

  @NotNull
  public static final LinearUnit getCentimeters() {
    return (LinearUnit)centimeters.getValue();
  }

  @NotNull
  public static final LinearUnit getMeters() {
    return (LinearUnit)meters.getValue();
  }

  @NotNull
  public static final LinearUnit getKilometers() {
    return (LinearUnit)kilometers.getValue();
  }

  static {
    // Creating the Lazy wrappers builds no units yet. The first call to a getter, such as
    // DistanceFormatter's getKilometers, getMiles, getMeters or getFeet, does.
    inches = kotlin.LazyKt.lazy(InchesFactory.INSTANCE);
    feet = kotlin.LazyKt.lazy(FeetFactory.INSTANCE);
    yards = kotlin.LazyKt.lazy(YardsFactory.INSTANCE);
    miles = kotlin.LazyKt.lazy(MilesFactory.INSTANCE);
    nauticalMiles = kotlin.LazyKt.lazy(NauticalMilesFactory.INSTANCE);
    millimeters = kotlin.LazyKt.lazy(MillimetersFactory.INSTANCE);
    centimeters = kotlin.LazyKt.lazy(CentimetersFactory.INSTANCE);
    meters = kotlin.LazyKt.lazy(MetersFactory.INSTANCE);
    kilometers = kotlin.LazyKt.lazy(KilometersFactory.INSTANCE);
    other = kotlin.LazyKt.lazy(OtherFactory.INSTANCE);
  }

}
