/*
 * Exposes the native geometry engine to Java as static methods, each a thin wrapper over one
 * private native function. Every wrapper turns its object arguments into native handles with
 * getHandle(), sending 0 in place of any null object. Numbers, flags and strings pass through
 * unchanged, and enum arguments are sent as their getValue() integer. A result comes back either
 * directly as a boolean or double, or as a long handle that the wrapper gives to the fromHandle
 * factory of its declared return type. The class keeps no state of its own, and its static
 * initializer sets up the runtime environment before any wrapper can reach native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

public class CoreGeometryEngine {

  static {
    // Runs once, when the class is first initialized, so this setup has already happened by the
    // time any wrapper below calls into native code.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * The two handles keep the order given, so within(a, b) and within(b, a) reach native code as
   * different requests. A null argument is sent as handle 0, and the boolean comes straight back
   * from native code.
   */
  public static boolean within(CoreGeometry inGeometry0, CoreGeometry inGeometry1) {
    return nativeWithin((inGeometry0 != null) ? inGeometry0.getHandle() : 0,
            (inGeometry1 != null) ? inGeometry1.getHandle() : 0);
  }

  /**
   * Argument order is kept as given, and the returned handle goes to CoreGeometry.fromHandle, so
   * the Java object callers receive is whatever that factory builds from it.
   */
  public static CoreGeometry symmetricDifference(CoreGeometry inGeometry0, CoreGeometry inGeometry1) {
    long handle = nativeSymmetricDifference((inGeometry0 != null) ? inGeometry0.getHandle() : 0,
            (inGeometry1 != null) ? inGeometry1.getHandle() : 0);
    return CoreGeometry.fromHandle(handle);
  }

  /**
   * The geometries to union travel inside the native vector, so only one handle crosses to native
   * code; a null vector becomes handle 0.
   */
  public static CoreGeometry unionCollection(CoreVector inCollection) {
    long handle = nativeUnionCollection((inCollection != null) ? inCollection.getHandle() : 0);
    return CoreGeometry.fromHandle(handle);
  }

  /**
   * All sector settings are carried by the parameters object, and only its handle is passed.
   */
  public static CoreGeometry sectorGeodesic(CoreGeodesicSectorParameters inParameters) {
    long handle = nativeSectorGeodesic((inParameters != null) ? inParameters.getHandle() : 0);
    return CoreGeometry.fromHandle(handle);
  }

  /**
   * z is sent as a raw double with no range check on the Java side, and the result is a separately
   * wrapped handle; the inGeometry reference itself is not reassigned here.
   */
  public static CoreGeometry setZ(CoreGeometry inGeometry, double z) {
    long handle = nativeSetZ((inGeometry != null) ? inGeometry.getHandle() : 0, z);
    return CoreGeometry.fromHandle(handle);
  }

  /**
   * The geometry and distance vectors are sent side by side, so pairing each geometry with a
   * distance is left to native code. Unlike the object arguments, inGeodeticCurveType has no null
   * guard: getValue() is called on it directly, so a null curve type throws NullPointerException
   * before native code runs.
   */
  public static CoreArray bufferGeodeticCollection(CoreVector inCollection, CoreVector inDistances,
                                                   CoreLinearUnit inUnit, double inMaxDeviation,
                                                   GeodeticCurveType2 inGeodeticCurveType, boolean inOutsideOnly) {
    long handle = nativeBufferGeodeticCollection((inCollection != null) ? inCollection.getHandle() : 0,
            (inDistances != null) ? inDistances.getHandle() : 0, (inUnit != null) ? inUnit.getHandle() : 0,
            inMaxDeviation, inGeodeticCurveType.getValue(), inOutsideOnly);
    return CoreArray.fromHandle(handle);
  }

  /**
   * The handle is wrapped as a CoreProximityResult rather than a bare point, so callers read the
   * outcome through that result type.
   */
  public static CoreProximityResult nearestVertex(CoreGeometry inGeometry, CorePoint inPoint) {
    long handle = nativeNearestVertex((inGeometry != null) ? inGeometry.getHandle() : 0,
            (inPoint != null) ? inPoint.getHandle() : 0);
    return CoreProximityResult.fromHandle(handle);
  }

  /**
   * distance and azimuth are plain doubles read in the units of the two unit handles sent beside
   * them; for example distance 100 with a linear unit and azimuth 90 with an angular unit reach
   * native code as those pairs. The curve type must be non-null, as in bufferGeodeticCollection.
   */
  public static CoreArray moveGeodetic(CoreVector pointCollection, double distance, CoreLinearUnit inDistanceUnit,
                                       double azimuth, CoreAngularUnit inAzimuthUnit,
                                       GeodeticCurveType2 inGeodeticCurveType) {
    long handle = nativeMoveGeodetic((pointCollection != null) ? pointCollection.getHandle() : 0, distance,
            (inDistanceUnit != null) ? inDistanceUnit.getHandle() : 0, azimuth,
            (inAzimuthUnit != null) ? inAzimuthUnit.getHandle() : 0, inGeodeticCurveType.getValue());
    return CoreArray.fromHandle(handle);
  }

  /**
   * Works like sectorGeodesic, but with ellipse parameters; only the parameters handle is passed.
   */
  public static CoreGeometry ellipseGeodesic(CoreGeodesicEllipseParameters inParameters) {
    long handle = nativeEllipseGeodesic((inParameters != null) ? inParameters.getHandle() : 0);
    return CoreGeometry.fromHandle(handle);
  }

  /**
   * Both unit handles and the curve type's integer go with the two point handles, and the result
   * is wrapped as a CoreGeodeticDistanceResult, so distance and azimuth are read from that object,
   * not returned here. A null curve type throws before the native call.
   */
  public static CoreGeodeticDistanceResult distanceGeodetic(CorePoint inStartPoint, CorePoint inEndPoint,
                                                            CoreLinearUnit inDistanceUnit,
                                                            CoreAngularUnit inAzimuthUnit,
                                                            GeodeticCurveType2 inGeodeticCurveType) {
    long handle = nativeDistanceGeodetic((inStartPoint != null) ? inStartPoint.getHandle() : 0,
            (inEndPoint != null) ? inEndPoint.getHandle() : 0, (inDistanceUnit != null) ? inDistanceUnit.getHandle() : 0,
            (inAzimuthUnit != null) ? inAzimuthUnit.getHandle() : 0, inGeodeticCurveType.getValue());
    return CoreGeodeticDistanceResult.fromHandle(handle);
  }

  public static CoreGeometry boundary(CoreGeometry inGeometry) {
    long handle = nativeBoundary((inGeometry != null) ? inGeometry.getHandle() : 0);
    return CoreGeometry.fromHandle(handle);
  }

  /**
   * Order matters: the first geometry is sent first, so difference(a, b) and difference(b, a) are
   * different requests.
   */
  public static CoreGeometry difference(CoreGeometry inGeometry0, CoreGeometry inGeometry1) {
    long handle = nativeDifference((inGeometry0 != null) ? inGeometry0.getHandle() : 0,
            (inGeometry1 != null) ? inGeometry1.getHandle() : 0);
    return CoreGeometry.fromHandle(handle);
  }

  /**
   * Forwards to nativeEquals; being static with two parameters, it does not override
   * Object.equals(Object).
   */
  public static boolean geometryEquals(CoreGeometry inGeometry1, CoreGeometry inGeometry2) {
    return nativeEquals((inGeometry1 != null) ? inGeometry1.getHandle() : 0,
            (inGeometry2 != null) ? inGeometry2.getHandle() : 0);
  }

  /**
   * The distance comes back as a raw double and no unit object is passed, unlike distanceGeodetic.
   */
  public static double distance(CoreGeometry inGeometry1, CoreGeometry inGeometry2) {
    return nativeDistance((inGeometry1 != null) ? inGeometry1.getHandle() : 0,
            (inGeometry2 != null) ? inGeometry2.getHandle() : 0);
  }

  public static CoreGeometry convexHull(CoreGeometry inGeometry) {
    long handle = nativeConvexHull((inGeometry != null) ? inGeometry.getHandle() : 0);
    return CoreGeometry.fromHandle(handle);
  }

  /**
   * Argument order matters, as in within.
   */
  public static boolean contains(CoreGeometry inGeometry0, CoreGeometry inGeometry1) {
    return nativeContains((inGeometry0 != null) ? inGeometry0.getHandle() : 0,
            (inGeometry1 != null) ? inGeometry1.getHandle() : 0);
  }

  /**
   * Sets both values in one native call; chaining setZ and then setM would make two native calls
   * and wrap an intermediate result.
   */
  public static CoreGeometry setZAndM(CoreGeometry inGeometry, double z, double m) {
    long handle = nativeSetZAndM((inGeometry != null) ? inGeometry.getHandle() : 0, z, m);
    return CoreGeometry.fromHandle(handle);
  }

  /**
   * The merge flag passes straight through, and the result is a CoreArray, so how many hulls come
   * back is decided natively.
   */
  public static CoreArray convexHullCollection(CoreVector inCollection, boolean inMergeIfPossible) {
    long handle = nativeConvexHullCollection((inCollection != null) ? inCollection.getHandle() : 0,
            inMergeIfPossible);
    return CoreArray.fromHandle(handle);
  }

  public static CoreGeometry simplify(CoreGeometry inGeometry) {
    long handle = nativeSimplify((inGeometry != null) ? inGeometry.getHandle() : 0);
    return CoreGeometry.fromHandle(handle);
  }

  /**
   * inRelation is the only String argument in this class and is handed over unchanged with no
   * check here; a null string is passed as null, not converted to a handle.
   */
  public static boolean relate(CoreGeometry inGeometry0, CoreGeometry inGeometry1, String inRelation) {
    return nativeRelate((inGeometry0 != null) ? inGeometry0.getHandle() : 0,
            (inGeometry1 != null) ? inGeometry1.getHandle() : 0, inRelation);
  }

  /**
   * inMaxSegmentLength is read in inLinearUnit; inCurveType is dereferenced without a null check.
   */
  public static CoreGeometry densifyGeodetic(CoreGeometry inGeometry, double inMaxSegmentLength,
                                             CoreLinearUnit inLinearUnit, GeodeticCurveType2 inCurveType) {
    long handle = nativeDensifyGeodetic((inGeometry != null) ? inGeometry.getHandle() : 0, inMaxSegmentLength,
            (inLinearUnit != null) ? inLinearUnit.getHandle() : 0, inCurveType.getValue());
    return CoreGeometry.fromHandle(handle);
  }

  public static CoreGeometry normalizeCentralMeridian(CoreGeometry inGeometry) {
    long handle = nativeNormalizeCentralMeridian((inGeometry != null) ? inGeometry.getHandle() : 0);
    return CoreGeometry.fromHandle(handle);
  }

  /**
   * Removes both values in one native call instead of chaining removeZ and removeM.
   */
  public static CoreGeometry removeZAndM(CoreGeometry inGeometry) {
    long handle = nativeRemoveZAndM((inGeometry != null) ? inGeometry.getHandle() : 0);
    return CoreGeometry.fromHandle(handle);
  }

  /**
   * Both arguments are vectors, one of geometries and one of cutters, and the pieces come back in
   * a CoreArray.
   */
  public static CoreArray autoComplete(CoreVector inGeometryVector, CoreVector inCutterVector) {
    long handle = nativeAutoComplete((inGeometryVector != null) ? inGeometryVector.getHandle() : 0,
            (inCutterVector != null) ? inCutterVector.getHandle() : 0);
    return CoreArray.fromHandle(handle);
  }

  /**
   * The result is wrapped by CoreEnvelope.fromHandle rather than CoreGeometry.fromHandle, giving
   * callers an envelope type directly.
   */
  public static CoreEnvelope combineExtents(CoreGeometry inGeometry0, CoreGeometry inGeometry1) {
    long handle = nativeCombineExtents((inGeometry0 != null) ? inGeometry0.getHandle() : 0,
            (inGeometry1 != null) ? inGeometry1.getHandle() : 0);
    return CoreEnvelope.fromHandle(handle);
  }

  /**
   * The line is a MultipartWrapper, not a CoreGeometry; the tolerance passes unchanged and the
   * fraction is returned directly as a double.
   */
  public static double fractionAlong(MultipartWrapper inMultipart, CorePoint inPoint, double inTolerance) {
    return nativeFractionAlong((inMultipart != null) ? inMultipart.getHandle() : 0,
            (inPoint != null) ? inPoint.getHandle() : 0, inTolerance);
  }

  /**
   * The deviation and the degenerate-parts flag pass unchanged to native code.
   */
  public static CoreGeometry generalize(CoreGeometry inGeometry, double inMaxDeviation,
                                        boolean inRemoveDegenerateParts) {
    long handle = nativeGeneralize((inGeometry != null) ? inGeometry.getHandle() : 0, inMaxDeviation,
            inRemoveDegenerateParts);
    return CoreGeometry.fromHandle(handle);
  }

  /**
   * Planar counterpart of lengthGeodetic: no unit or curve type is sent.
   */
  public static double length(CoreGeometry inGeometry) {
    return nativeLength((inGeometry != null) ? inGeometry.getHandle() : 0);
  }

  public static CoreGeometry setM(CoreGeometry inGeometry, double m) {
    long handle = nativeSetM((inGeometry != null) ? inGeometry.getHandle() : 0, m);
    return CoreGeometry.fromHandle(handle);
  }

  public static CoreGeometry removeM(CoreGeometry inGeometry) {
    long handle = nativeRemoveM((inGeometry != null) ? inGeometry.getHandle() : 0);
    return CoreGeometry.fromHandle(handle);
  }

  /**
   * The area unit handle and the curve type's integer go with the geometry handle; a null curve
   * type throws before the call.
   */
  public static double areaGeodetic(CoreGeometry inGeometry, CoreAreaUnit inUnit,
                                    GeodeticCurveType2 inGeodeticCurveType) {
    return nativeAreaGeodetic((inGeometry != null) ? inGeometry.getHandle() : 0,
            (inUnit != null) ? inUnit.getHandle() : 0, inGeodeticCurveType.getValue());
  }

  public static CoreGeometry intersection(CoreGeometry inGeometry0, CoreGeometry inGeometry1) {
    long handle = nativeIntersection((inGeometry0 != null) ? inGeometry0.getHandle() : 0,
            (inGeometry1 != null) ? inGeometry1.getHandle() : 0);
    return CoreGeometry.fromHandle(handle);
  }

  /**
   * Like combineExtents, but all geometries travel in one vector handle.
   */
  public static CoreEnvelope combineExtentsCollection(CoreVector inCollection) {
    long handle = nativeCombineExtentsCollection((inCollection != null) ? inCollection.getHandle() : 0);
    return CoreEnvelope.fromHandle(handle);
  }

  /**
   * The geometry being cut is a CoreGeometry while the cutter is a MultipartWrapper; the pieces
   * come back in a CoreArray.
   */
  public static CoreArray cut(CoreGeometry inGeometry, MultipartWrapper inCutter) {
    long handle = nativeCut((inGeometry != null) ? inGeometry.getHandle() : 0,
            (inCutter != null) ? inCutter.getHandle() : 0);
    return CoreArray.fromHandle(handle);
  }

  public static boolean overlaps(CoreGeometry inGeometry0, CoreGeometry inGeometry1) {
    return nativeOverlaps((inGeometry0 != null) ? inGeometry0.getHandle() : 0,
            (inGeometry1 != null) ? inGeometry1.getHandle() : 0);
  }

  public static boolean touches(CoreGeometry inGeometry0, CoreGeometry inGeometry1) {
    return nativeTouches((inGeometry0 != null) ? inGeometry0.getHandle() : 0,
            (inGeometry1 != null) ? inGeometry1.getHandle() : 0);
  }

  public static CoreGeometry union(CoreGeometry inGeometry0, CoreGeometry inGeometry1) {
    long handle = nativeUnion((inGeometry0 != null) ? inGeometry0.getHandle() : 0,
            (inGeometry1 != null) ? inGeometry1.getHandle() : 0);
    return CoreGeometry.fromHandle(handle);
  }

  public static boolean intersects(CoreGeometry inGeometry0, CoreGeometry inGeometry1) {
    return nativeIntersects((inGeometry0 != null) ? inGeometry0.getHandle() : 0,
            (inGeometry1 != null) ? inGeometry1.getHandle() : 0);
  }

  /**
   * inTolerance travels with inUnit, so a tolerance of 5 reaches native code together with that
   * unit's handle.
   */
  public static CoreProximityResult nearestCoordinateGeodetic(CoreGeometry inGeometry, CorePoint inPoint,
                                                              double inTolerance, CoreLinearUnit inUnit) {
    long handle = nativeNearestCoordinateGeodetic((inGeometry != null) ? inGeometry.getHandle() : 0,
            (inPoint != null) ? inPoint.getHandle() : 0, inTolerance, (inUnit != null) ? inUnit.getHandle() : 0);
    return CoreProximityResult.fromHandle(handle);
  }

  public static CoreGeometry removeZ(CoreGeometry inGeometry) {
    long handle = nativeRemoveZ((inGeometry != null) ? inGeometry.getHandle() : 0);
    return CoreGeometry.fromHandle(handle);
  }

  /**
   * inDistance passes unchanged, and the point is wrapped by CorePoint.fromHandle.
   */
  public static CorePoint createPointAlong(MultipartWrapper inMultipart, double inDistance) {
    long handle = nativeCreatePointAlong((inMultipart != null) ? inMultipart.getHandle() : 0, inDistance);
    return CorePoint.fromHandle(handle);
  }

  /**
   * Planar counterpart of densifyGeodetic: no unit or curve type, so no enum can throw here.
   */
  public static CoreGeometry densify(CoreGeometry inGeometry, double inMaxSegmentLength) {
    long handle = nativeDensify((inGeometry != null) ? inGeometry.getHandle() : 0, inMaxSegmentLength);
    return CoreGeometry.fromHandle(handle);
  }

  /**
   * Like bufferGeodeticCollection, minus the unit, deviation and curve type, so it has no enum
   * argument that could throw.
   */
  public static CoreArray bufferCollection(CoreVector inCollection, CoreVector inDistances, boolean inOutsideOnly) {
    long handle = nativeBufferCollection((inCollection != null) ? inCollection.getHandle() : 0,
            (inDistances != null) ? inDistances.getHandle() : 0, inOutsideOnly);
    return CoreArray.fromHandle(handle);
  }

  /**
   * Accepts only a CorePolygon, so the argument type limits what can be passed.
   */
  public static CorePoint labelPoint(CorePolygon inPolygon) {
    long handle = nativeLabelPoint((inPolygon != null) ? inPolygon.getHandle() : 0);
    return CorePoint.fromHandle(handle);
  }

  /**
   * inExtenderType is a raw int passed through with no enum or range check; the result is wrapped
   * as a MultipartWrapper, the same type as both inputs.
   */
  public static MultipartWrapper extend(MultipartWrapper inExtendee, MultipartWrapper inExtender, int inExtenderType) {
    long handle = nativeExtend((inExtendee != null) ? inExtendee.getHandle() : 0,
            (inExtender != null) ? inExtender.getHandle() : 0, inExtenderType);
    return MultipartWrapper.fromHandle(handle);
  }

  public static boolean isSimple(CoreGeometry inGeometry) {
    return nativeIsSimple((inGeometry != null) ? inGeometry.getHandle() : 0);
  }

  public static double lengthGeodetic(CoreGeometry inGeometry, CoreLinearUnit inUnit,
                                      GeodeticCurveType2 inGeodeticCurveType) {
    return nativeLengthGeodetic((inGeometry != null) ? inGeometry.getHandle() : 0,
            (inUnit != null) ? inUnit.getHandle() : 0, inGeodeticCurveType.getValue());
  }

  /**
   * Unlike intersection, the result is wrapped as a CoreArray, so several pieces can come back.
   */
  public static CoreArray intersections(CoreGeometry inGeometry0, CoreGeometry inGeometry1) {
    long handle = nativeIntersections((inGeometry0 != null) ? inGeometry0.getHandle() : 0,
            (inGeometry1 != null) ? inGeometry1.getHandle() : 0);
    return CoreArray.fromHandle(handle);
  }

  /**
   * joinStyle is dereferenced for its integer value and must be non-null;
   * miterLimitOrMinOffsetRatio and flatnessTolerance are sent as given.
   */
  public static CoreGeometry offset(CoreGeometry inGeometry, double offsetDistance, JoinStyle joinStyle,
                                    double miterLimitOrMinOffsetRatio, double flatnessTolerance) {
    long handle = nativeOffset(
        (inGeometry != null) ? inGeometry.getHandle() : 0,
        offsetDistance,
        joinStyle.getValue(),
        miterLimitOrMinOffsetRatio,
        flatnessTolerance);
    return CoreGeometry.fromHandle(handle);
  }

  public static CoreProximityResult nearestCoordinate(CoreGeometry inGeometry, CorePoint inPoint) {
    long handle = nativeNearestCoordinate((inGeometry != null) ? inGeometry.getHandle() : 0,
            (inPoint != null) ? inPoint.getHandle() : 0);
    return CoreProximityResult.fromHandle(handle);
  }

  public static double area(CoreGeometry inGeometry) {
    return nativeArea((inGeometry != null) ? inGeometry.getHandle() : 0);
  }

  /**
   * The result is wrapped directly as a CorePolygon rather than a CoreGeometry.
   */
  public static CorePolygon buffer(CoreGeometry inGeometry, double inDistance) {
    long handle = nativeBuffer((inGeometry != null) ? inGeometry.getHandle() : 0, inDistance);
    return CorePolygon.fromHandle(handle);
  }

  /**
   * A null transformation is sent as handle 0, like any other null object argument; project below
   * makes the same kind of call without a transformation handle.
   */
  public static CoreGeometry projectWithTransformation(CoreGeometry inGeometry,
                                                       CoreSpatialReference inSpatialReference,
                                                       CoreDatumTransformation inTransformation) {
    long handle = nativeProjectWithTransformation((inGeometry != null) ? inGeometry.getHandle() : 0,
            (inSpatialReference != null) ? inSpatialReference.getHandle() : 0,
            (inTransformation != null) ? inTransformation.getHandle() : 0);
    return CoreGeometry.fromHandle(handle);
  }

  public static boolean disjoint(CoreGeometry inGeometry0, CoreGeometry inGeometry1) {
    return nativeDisjoint((inGeometry0 != null) ? inGeometry0.getHandle() : 0,
            (inGeometry1 != null) ? inGeometry1.getHandle() : 0);
  }

  public static boolean crosses(CoreGeometry inGeometry0, CoreGeometry inGeometry1) {
    return nativeCrosses((inGeometry0 != null) ? inGeometry0.getHandle() : 0,
            (inGeometry1 != null) ? inGeometry1.getHandle() : 0);
  }

  public static CorePolygon bufferGeodetic(CoreGeometry inGeometry, double inDistance, CoreLinearUnit inLinearUnit,
                                           double inMaximumDeviation, GeodeticCurveType2 inCurveType) {
    long handle = nativeBufferGeodetic((inGeometry != null) ? inGeometry.getHandle() : 0, inDistance,
            (inLinearUnit != null) ? inLinearUnit.getHandle() : 0, inMaximumDeviation, inCurveType.getValue());
    return CorePolygon.fromHandle(handle);
  }

  /**
   * The handle is wrapped by CoreGeometry.fromHandle and then cast, so a geometry of another type
   * throws ClassCastException, while a null result passes the cast.
   */
  public static CoreMultipart reshape(CoreMultipart inMultipart, MultipartWrapper inShape) {
    long handle = nativeReshape((inMultipart != null) ? inMultipart.getHandle() : 0,
            (inShape != null) ? inShape.getHandle() : 0);
    return (CoreMultipart) CoreGeometry.fromHandle(handle);
  }

  /**
   * The clip area must be a CoreEnvelope and is sent as a handle like the geometry.
   */
  public static CoreGeometry clip(CoreGeometry inGeometry, CoreEnvelope inClipEnvelope) {
    long handle = nativeClip((inGeometry != null) ? inGeometry.getHandle() : 0,
            (inClipEnvelope != null) ? inClipEnvelope.getHandle() : 0);
    return CoreGeometry.fromHandle(handle);
  }

  public static CoreGeometry project(CoreGeometry inGeometry, CoreSpatialReference inSpatialReference) {
    long handle = nativeProject((inGeometry != null) ? inGeometry.getHandle() : 0,
            (inSpatialReference != null) ? inSpatialReference.getHandle() : 0);
    return CoreGeometry.fromHandle(handle);
  }

  /**
   * These declarations take and return raw handles only; being private, they are reached only
   * through the wrappers above, which do the null-to-0 and enum-to-int conversions.
   */
  private static native boolean nativeWithin(long inGeometry0, long inGeometry1);

  private static native boolean nativeTouches(long inGeometry0, long inGeometry1);

  private static native long nativeSymmetricDifference(long inGeometry0, long inGeometry1);

  private static native long nativeUnionCollection(long inCollection);

  private static native long nativeSectorGeodesic(long inParameters);

  private static native double nativeArea(long inGeometry);

  private static native long nativeUnion(long inGeometry0, long inGeometry1);

  private static native long nativeSetZ(long inGeometry, double z);

  private static native long nativeBufferGeodeticCollection(long inCollection, long inDistances, long inUnit,
                                                            double inMaxDeviation, int inGeodeticCurveType,
                                                            boolean inOutsideOnly);

  private static native long nativeBoundary(long inGeometry);

  private static native long nativeDifference(long inGeometry0, long inGeometry1);

  private static native boolean nativeEquals(long inGeometry1, long inGeometry2);

  private static native double nativeDistance(long inGeometry1, long inGeometry2);

  private static native long nativeNearestVertex(long inGeometry, long inPoint);

  private static native long nativeConvexHull(long inGeometry);

  private static native boolean nativeContains(long inGeometry0, long inGeometry1);

  private static native long nativeSetZAndM(long inGeometry, double z, double m);

  private static native long nativeConvexHullCollection(long inCollection, boolean inMergeIfPossible);

  private static native long nativeSimplify(long inGeometry);

  private static native boolean nativeRelate(long inGeometry0, long inGeometry1, String inRelation);

  private static native long nativeDensifyGeodetic(long inGeometry, double inMaxSegmentLength, long inLinearUnit,
                                                   int inCurveType);

  private static native long nativeNormalizeCentralMeridian(long inGeometry);

  private static native long nativeRemoveZAndM(long inGeometry);

  private static native long nativeAutoComplete(long inGeometryVector, long inCutterVector);

  private static native long nativeCombineExtents(long inGeometry0, long inGeometry1);

  private static native double nativeFractionAlong(long inMultipart, long inPoint, double inTolerance);

  private static native long nativeGeneralize(long inGeometry, double inMaxDeviation, boolean inRemoveDegenerateParts);

  private static native double nativeLength(long inGeometry);

  private static native long nativeSetM(long inGeometry, double m);

  private static native long nativeRemoveM(long inGeometry);

  private static native double nativeAreaGeodetic(long inGeometry, long inUnit, int inGeodeticCurveType);

  private static native long nativeIntersection(long inGeometry0, long inGeometry1);

  private static native long nativeCombineExtentsCollection(long inCollection);

  private static native long nativeCut(long inGeometry, long inCutter);

  private static native boolean nativeOverlaps(long inGeometry0, long inGeometry1);

  private static native boolean nativeIntersects(long inGeometry0, long inGeometry1);

  private static native long nativeNearestCoordinateGeodetic(long inGeometry, long inPoint, double inTolerance,
                                                             long inUnit);

  private static native long nativeRemoveZ(long inGeometry);

  private static native long nativeCreatePointAlong(long inMultipart, double inDistance);

  private static native long nativeDensify(long inGeometry, double inMaxSegmentLength);

  private static native long nativeBufferCollection(long inCollection, long inDistances, boolean inOutsideOnly);

  private static native long nativeLabelPoint(long inPolygon);

  private static native long nativeExtend(long inExtendee, long inExtender, int inExtenderType);

  private static native boolean nativeIsSimple(long inGeometry);

  private static native double nativeLengthGeodetic(long inGeometry, long inUnit, int inGeodeticCurveType);

  private static native long nativeIntersections(long inGeometry0, long inGeometry1);

  private static native long nativeOffset(long inGeometry, double offsetDistance, int joinStyle,
                                          double miterLimitOrMinOffsetRatio, double flatnessTolerance);

  private static native long nativeNearestCoordinate(long inGeometry, long inPoint);

  private static native long nativeBuffer(long inGeometry, double inDistance);

  private static native long nativeProjectWithTransformation(long inGeometry, long inSpatialReference,
                                                             long inTransformation);

  private static native boolean nativeDisjoint(long inGeometry0, long inGeometry1);

  private static native boolean nativeCrosses(long inGeometry0, long inGeometry1);

  private static native long nativeBufferGeodetic(long inGeometry, double inDistance, long inLinearUnit,
                                                  double inMaximumDeviation, int inCurveType);

  private static native long nativeMoveGeodetic(long pointCollection, double distance, long inDistanceUnit,
                                                double azimuth, long inAzimuthUnit, int inGeodeticCurveType);

  private static native long nativeClip(long inGeometry, long inClipEnvelope);

  private static native long nativeDistanceGeodetic(long inStartPoint, long inEndPoint, long inDistanceUnit,
                                                    long inAzimuthUnit, int inGeodeticCurveType);

  private static native long nativeEllipseGeodesic(long inParameters);

  private static native long nativeProject(long inGeometry, long inSpatialReference);

  private static native long nativeReshape(long inMultipart, long inShape);
}
