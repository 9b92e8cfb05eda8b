/*
 * Converts network analysis enum values between the core types in internal.jni and the public
 * types in tasks.networkanalysis through static switch methods. AttributeUnit and LocationStatus
 * are converted only from core to public, while BarrierType, CurbApproach, DirectionsStyle,
 * RouteShapeType and TravelDirection have a method in each direction. Every method returns null
 * for null input and throws IllegalArgumentException for a constant that has no case. The class
 * keeps no state, so the methods can be called in any order.
 */
package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.*;

/**
 * Converts the network analysis enums between the core and the public classes.
 */
public final class FieldItemState {

  /**
   * Private so no instance can be made; every member is static and reached through the class name.
   */
  private FieldItemState() {
  }

  /**
   * The core type is MeasureUnit, not AttributeUnit, and names map by spelling: NAUTICALMILES
   * gives NAUTICAL_MILES and DECIMALDEGREES gives DECIMAL_DEGREES, while the other fourteen cases
   * keep the same name.
   */
  public static com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit toAttributeUnit(com.esri.arcgisruntime.internal.jni.MeasureUnit value) {
    // Checked first because switching on a null enum throws NullPointerException in Java, so a
    // null core value becomes a null public value instead; every method below repeats this guard.
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit.UNKNOWN;
      case INCHES: return com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit.INCHES;
      case FEET: return com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit.FEET;
      case YARDS: return com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit.YARDS;
      case MILES: return com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit.MILES;
      case MILLIMETERS: return com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit.MILLIMETERS;
      case CENTIMETERS: return com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit.CENTIMETERS;
      case DECIMETERS: return com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit.DECIMETERS;
      case METERS: return com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit.METERS;
      case KILOMETERS: return com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit.KILOMETERS;
      case NAUTICALMILES: return com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit.NAUTICAL_MILES;
      case DECIMALDEGREES: return com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit.DECIMAL_DEGREES;
      case SECONDS: return com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit.SECONDS;
      case MINUTES: return com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit.MINUTES;
      case HOURS: return com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit.HOURS;
      case DAYS: return com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit.DAYS;
      // A MeasureUnit constant with no case above lands here, and the message is "No counterpart
      // for " followed by the value, so the log shows which constant lacked a mapping.
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  /**
   * Only two constants are mapped: RESTRICTION keeps its name and COSTADJUSTMENT becomes
   * COST_ADJUSTMENT.
   */
  public static com.esri.arcgisruntime.tasks.networkanalysis.BarrierType toBarrierType(com.esri.arcgisruntime.internal.jni.BarrierType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case RESTRICTION: return com.esri.arcgisruntime.tasks.networkanalysis.BarrierType.RESTRICTION;
      case COSTADJUSTMENT: return com.esri.arcgisruntime.tasks.networkanalysis.BarrierType.COST_ADJUSTMENT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  /**
   * Inverse of toBarrierType: for both listed constants, toBarrierType(toCoreBarrierType(x))
   * returns x.
   */
  public static com.esri.arcgisruntime.internal.jni.BarrierType toCoreBarrierType(com.esri.arcgisruntime.tasks.networkanalysis.BarrierType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case RESTRICTION: return com.esri.arcgisruntime.internal.jni.BarrierType.RESTRICTION;
      case COST_ADJUSTMENT: return com.esri.arcgisruntime.internal.jni.BarrierType.COSTADJUSTMENT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  /**
   * EITHER_SIDE, LEFT_SIDE, RIGHT_SIDE and NO_U_TURN lose their underscores, so NO_U_TURN becomes
   * NOUTURN, while UNKNOWN keeps its name.
   */
  public static com.esri.arcgisruntime.internal.jni.CurbApproach toCoreCurbApproach(com.esri.arcgisruntime.tasks.networkanalysis.CurbApproach value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case EITHER_SIDE: return com.esri.arcgisruntime.internal.jni.CurbApproach.EITHERSIDE;
      case LEFT_SIDE: return com.esri.arcgisruntime.internal.jni.CurbApproach.LEFTSIDE;
      case RIGHT_SIDE: return com.esri.arcgisruntime.internal.jni.CurbApproach.RIGHTSIDE;
      case NO_U_TURN: return com.esri.arcgisruntime.internal.jni.CurbApproach.NOUTURN;
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.CurbApproach.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  /**
   * All three DirectionsStyle names are spelled the same on both sides, so each case maps a
   * constant to the one of the same name.
   */
  public static com.esri.arcgisruntime.internal.jni.DirectionsStyle toCoreDirectionsStyle(com.esri.arcgisruntime.tasks.networkanalysis.DirectionsStyle value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case DESKTOP: return com.esri.arcgisruntime.internal.jni.DirectionsStyle.DESKTOP;
      case NAVIGATION: return com.esri.arcgisruntime.internal.jni.DirectionsStyle.NAVIGATION;
      case CAMPUS: return com.esri.arcgisruntime.internal.jni.DirectionsStyle.CAMPUS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  /**
   * TRUE_SHAPE_WITH_MEASURES becomes TRUESHAPEWITHMEASURES and STRAIGHT_LINE becomes STRAIGHTLINE;
   * NONE keeps its name.
   */
  public static com.esri.arcgisruntime.internal.jni.RouteShapeType toCoreRouteShapeType(com.esri.arcgisruntime.tasks.networkanalysis.RouteShapeType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.internal.jni.RouteShapeType.NONE;
      case STRAIGHT_LINE: return com.esri.arcgisruntime.internal.jni.RouteShapeType.STRAIGHTLINE;
      case TRUE_SHAPE_WITH_MEASURES: return com.esri.arcgisruntime.internal.jni.RouteShapeType.TRUESHAPEWITHMEASURES;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  /**
   * FROM_FACILITY becomes FROMFACILITY and TO_FACILITY becomes TOFACILITY; a null direction
   * returns null instead of throwing.
   */
  public static com.esri.arcgisruntime.internal.jni.TravelDirection toCoreTravelDirection(com.esri.arcgisruntime.tasks.networkanalysis.TravelDirection value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case FROM_FACILITY: return com.esri.arcgisruntime.internal.jni.TravelDirection.FROMFACILITY;
      case TO_FACILITY: return com.esri.arcgisruntime.internal.jni.TravelDirection.TOFACILITY;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  /**
   * Reverse of toCoreCurbApproach over the same five constants, so converting a listed value there
   * and back here returns it unchanged.
   */
  public static com.esri.arcgisruntime.tasks.networkanalysis.CurbApproach toCurbApproach(com.esri.arcgisruntime.internal.jni.CurbApproach value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case EITHERSIDE: return com.esri.arcgisruntime.tasks.networkanalysis.CurbApproach.EITHER_SIDE;
      case LEFTSIDE: return com.esri.arcgisruntime.tasks.networkanalysis.CurbApproach.LEFT_SIDE;
      case RIGHTSIDE: return com.esri.arcgisruntime.tasks.networkanalysis.CurbApproach.RIGHT_SIDE;
      case NOUTURN: return com.esri.arcgisruntime.tasks.networkanalysis.CurbApproach.NO_U_TURN;
      case UNKNOWN: return com.esri.arcgisruntime.tasks.networkanalysis.CurbApproach.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  /**
   * Reverse of toCoreDirectionsStyle; all three cases map by identical name, so DESKTOP gives
   * DESKTOP.
   */
  public static com.esri.arcgisruntime.tasks.networkanalysis.DirectionsStyle toDirectionsStyle(com.esri.arcgisruntime.internal.jni.DirectionsStyle value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case DESKTOP: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionsStyle.DESKTOP;
      case NAVIGATION: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionsStyle.NAVIGATION;
      case CAMPUS: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionsStyle.CAMPUS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  /**
   * One-way only, with no public-to-core LocationStatus method in this class;
   * ONCLOSESTNOTRESTRICTED becomes ON_CLOSEST_NOT_RESTRICTED and NOTLOCATED becomes NOT_LOCATED.
   */
  public static com.esri.arcgisruntime.tasks.networkanalysis.LocationStatus toLocationStatus(com.esri.arcgisruntime.internal.jni.LocationStatus value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NOTLOCATED: return com.esri.arcgisruntime.tasks.networkanalysis.LocationStatus.NOT_LOCATED;
      case ONCLOSEST: return com.esri.arcgisruntime.tasks.networkanalysis.LocationStatus.ON_CLOSEST;
      case ONCLOSESTNOTRESTRICTED: return com.esri.arcgisruntime.tasks.networkanalysis.LocationStatus.ON_CLOSEST_NOT_RESTRICTED;
      case NOTREACHED: return com.esri.arcgisruntime.tasks.networkanalysis.LocationStatus.NOT_REACHED;
      // Any other LocationStatus constant throws here rather than being passed through as null, so
      // callers cannot mistake an unmapped status for a missing one.
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  /**
   * Reverse of toCoreRouteShapeType; STRAIGHTLINE gives STRAIGHT_LINE and TRUESHAPEWITHMEASURES
   * gives TRUE_SHAPE_WITH_MEASURES.
   */
  public static com.esri.arcgisruntime.tasks.networkanalysis.RouteShapeType toRouteShapeType(com.esri.arcgisruntime.internal.jni.RouteShapeType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.tasks.networkanalysis.RouteShapeType.NONE;
      case STRAIGHTLINE: return com.esri.arcgisruntime.tasks.networkanalysis.RouteShapeType.STRAIGHT_LINE;
      case TRUESHAPEWITHMEASURES: return com.esri.arcgisruntime.tasks.networkanalysis.RouteShapeType.TRUE_SHAPE_WITH_MEASURES;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  /**
   * Reverse of toCoreTravelDirection; TOFACILITY gives TO_FACILITY and FROMFACILITY gives
   * FROM_FACILITY.
   */
  public static com.esri.arcgisruntime.tasks.networkanalysis.TravelDirection toTravelDirection(com.esri.arcgisruntime.internal.jni.TravelDirection value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case FROMFACILITY: return com.esri.arcgisruntime.tasks.networkanalysis.TravelDirection.FROM_FACILITY;
      case TOFACILITY: return com.esri.arcgisruntime.tasks.networkanalysis.TravelDirection.TO_FACILITY;
      // As in every method here, a core constant without a case throws IllegalArgumentException
      // whose message appends the value.
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

}
