package app.portal;

import com.esri.arcgisruntime.geometry.LinearUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Linear units created on first use through lazy holders, one holder per unit.
 */
public final class UnitPreferences {

  @NotNull
  public static final rd.k_2 inches;

  @NotNull
  public static final rd.k_2 feet;

  @NotNull
  public static final rd.k_2 yards;

  @NotNull
  public static final rd.k_2 miles;

  @NotNull
  public static final rd.k_2 nauticalMiles;

  @NotNull
  public static final rd.k_2 millimeters;

  @NotNull
  public static final rd.k_2 centimeters;

  @NotNull
  public static final rd.k_2 meters;

  @NotNull
  public static final rd.k_2 kilometers;

  /**
   * Unlike the other holders, this field has no getter and is not marked NotNull.
   */
  public static final rd.k_2 other;

  @NotNull
  public static final LinearUnit getInches() {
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
    inches = new rd.k_2<LinearUnit>(InchesFactory.INSTANCE);
    feet = new rd.k_2<LinearUnit>(FeetFactory.INSTANCE);
    yards = new rd.k_2<LinearUnit>(YardsFactory.INSTANCE);
    miles = new rd.k_2<LinearUnit>(MilesFactory.INSTANCE);
    nauticalMiles = new rd.k_2<LinearUnit>(NauticalMilesFactory.INSTANCE);
    millimeters = new rd.k_2<LinearUnit>(MillimetersFactory.INSTANCE);
    centimeters = new rd.k_2<LinearUnit>(CentimetersFactory.INSTANCE);
    meters = new rd.k_2<LinearUnit>(MetersFactory.INSTANCE);
    kilometers = new rd.k_2<LinearUnit>(KilometersFactory.INSTANCE);
    other = new rd.k_2<LinearUnit>(OtherFactory.INSTANCE);
  }

}
