package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreAngularUnit;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEngine;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnit;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * The GeometryEngine contains static methods for analysis operations.
 */
public final class GeometryEngine {

    /**
     * Wraps a result of the core engine in the public geometry class of its kind.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Geometry> T toGeometry(CoreGeometry coreGeometry) {
        return (T) Geometry.createFromInternal(coreGeometry);
    }

    /**
     * Core engine handle; getInternal is the only member that reads it.
     */
    private CoreGeometryEngine mCoreGeometryEngine;

    public GeometryEngine(CoreGeometryEngine coreGeometryEngine) {
    }

    public static GeometryEngine createFromInternal(CoreGeometryEngine coreGeometryEngine) {
        return null;
    }

    public CoreGeometryEngine getInternal() {
        return mCoreGeometryEngine;
    }

    /**
     * Returns the area of the given envelope in the unit of the envelope's spatial reference.
     *
     * @param envelope the envelope of which to retrieve the area
     * @return the area value, in square units
     * @throws NullPointerException if {@code envelope} is {@code null}
     */
    public static double area(Envelope envelope) {
        // Fails with an explicit NullPointerException that names the parameter, before anything
        // reaches the native layer.
        if (envelope == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "envelope"));
        }
        // The result is in square units of the envelope's own spatial reference, so the figure
        // depends on which reference the envelope carries.
        return CoreGeometryEngine.area(envelope.getInternal());
    }

    /**
     * Returns the area of the given polygon in the unit of the polygon's spatial reference.
     *
     * @param polygon the polygon of which to retrieve the area
     * @return the area value, in square units
     * @throws NullPointerException if {@code polygon} is {@code null}
     */
    public static double area(Polygon polygon) {
        if (polygon == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "polygon"));
        }
        // The cast picks the CoreGeometry overload of area rather than the envelope one.
        return CoreGeometryEngine.area((CoreGeometry) polygon.getInternal());
    }

    /**
     * Uses geodetic calculations to find the area of the {@code geometry} in the given {@link AreaUnit} and {@link
     * GeodeticCurveType}.
     *
     * @param geometry the geometry
     * @param areaUnit the unit of measure for the returned value
     * @param curveType the curve type for the geodetic calculations
     * @return the geodetic area
     */
    public static double areaGeodetic(Geometry geometry, AreaUnit areaUnit, GeodeticCurveType curveType) {
        // Only geometry and curveType are required. A null areaUnit is forwarded as null.
        ArgumentChecks.checkNotNull(geometry, "geometry");
        ArgumentChecks.checkNotNull(curveType, "curveType");
        // The unit is unwrapped only when present, so a null areaUnit reaches the core call as
        // null.
        return CoreGeometryEngine.areaGeodetic(geometry.getInternal(), areaUnit == null ? null : areaUnit.getInternal(),
                                               CoreConverter.toCoreGeodeticCurveType(curveType));
    }

    /**
     * Buffers each of the geometries in `geometries` by the corresponding distance in `distances`, optionally
     * dissolving the results.
     *
     * @param geometries the geometries to buffer
     * @param distances distances of each geometry respectively
     * @param dissolve flag indicating if result should be a single dissolved polygon
     * @return polygons buffered at the distance about each geometry.
     */
    public static List<Polygon> buffer(Iterable<Geometry> geometries, Iterable<Double> distances, boolean dissolve) {
        // Only null is rejected for geometries, so an empty iterable is passed on. Distances, by
        // contrast, must be non-empty.
        ArgumentChecks.checkNotNull(geometries, "geometries");
        ArgumentChecks.checkNotEmpty(distances, "distances");
        // Both native vectors are built before the try block. If building the second one throws,
        // the first one is not disposed by the finally below.
        CoreVector geometriesArray = ElementFactory.toCoreVector(geometries, Geometry.class);
        CoreVector distancesArray = ElementFactory.toCoreVector(distances, Double.class);
        // This stays null only when the core call or the list conversion throws. That exception
        // then propagates, so a null is never returned from here.
        List<Polygon> bufferedGeometries = null;
        try {
            // Per the Javadoc, distances pair with geometries by position. With dissolve set, the
            // result is meant to be one merged polygon rather than one per input.
            CoreVector geoEngineResults = CoreGeometryEngine.bufferCollection(geometriesArray, distancesArray, dissolve);
            // The result list is built before the finally block runs, so the input vectors stay
            // valid for the whole core call.
            bufferedGeometries = ListConverter.toList(geoEngineResults);
        } finally {
            // The input vectors are disposed on both success and failure. The result vector is not
            // disposed here.
            geometriesArray.dispose();
            distancesArray.dispose();
        }
        return bufferedGeometries;
    }

    /**
     * Buffers each of the geometries in `geometries` by the corresponding distance in `distances`, using geodetic
     * calculations. The buffer distance units are specified by `distanceUnit`.
     *
     * @param geometries the geometries to buffer
     * @param distances distances of each geometry respectively
     * @param distanceUnit distance unit
     * @param maxDeviation maximum deviation in the units defined by `distanceUnit`
     * @param curveType the curve type for geodetic calculations
     * @param dissolve flag indicating if result should be a single dissolved polygon
     * @return polygons with buffered at the distance about each geometry.
     */
    public static List<Polygon> bufferGeodetic(
            Iterable<Geometry> geometries,
            Iterable<Double> distances,
            LinearUnit distanceUnit,
            double maxDeviation,
            GeodeticCurveType curveType,
            boolean dissolve) {
        // Same preconditions as the planar buffer, plus a required distanceUnit and curveType.
        // Distances are in distanceUnit, not the spatial reference's unit.
        ArgumentChecks.checkNotNull(geometries, "geometries");
        ArgumentChecks.checkNotEmpty(distances, "distances");
        ArgumentChecks.checkNotNull(distanceUnit, "distanceUnit");
        ArgumentChecks.checkNotNull(curveType, "curveType");

        // Native input vectors are released in the finally block below, whether or not the core
        // call succeeds.
        CoreVector geometryArray = ElementFactory.toCoreVector(geometries, Geometry.class);
        CoreVector distancesArray = ElementFactory.toCoreVector(distances, Double.class);
        List<Polygon> bufferedGeometries = null;
        try {
            // maxDeviation is passed through unchecked and is read in the units of distanceUnit.
            CoreVector geoEngineResults = CoreGeometryEngine.bufferGeodeticCollection(
                    geometryArray, distancesArray, distanceUnit.getInternal(), maxDeviation,
                    CoreConverter.toCoreGeodeticCurveType(curveType), dissolve);
            bufferedGeometries = ListConverter.toList(geoEngineResults);
        } finally {
            // Disposal happens after the result has been converted into a Java list.
            geometryArray.dispose();
            distancesArray.dispose();
        }
        return bufferedGeometries;
    }

    /**
     * Buffers a Geometry by a distance.
     * <p/>
     * Buffers {@code geometry} by the distance provided in {@code distance}. The distance unit is determined by
     * {@code geometry}'s spatial reference.
     *
     * @param geometry the geometry to buffer
     * @param distance distance to buffer
     * @return polygon buffered at the distance about the geometry.
     * @throws NullPointerException if {@code geometry} is {@code null}
     */
    public static Polygon buffer(Geometry geometry, double distance) {
        // Hand-written null check, so the exception message names the parameter.
        if (geometry == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry"));
        }
        // The distance is read in the unit of the geometry's spatial reference, not a
        // caller-supplied unit.
        return toGeometry(CoreGeometryEngine.buffer(geometry.getInternal(), distance));
    }

    /**
     * Buffers {@code geometry} by a distance in a geodesic measurement system.
     *
     * @param geometry the geometry to buffer
     * @param distance distance to buffer
     * @param distanceUnit distance unit
     * @param maxDeviation maximum deviation in the units defined by {@code distanceUnit}
     * @param curveType the curve type for geodetic calculations
     * @return polygon buffered at the distance about the geometry.
     */
    public static Polygon bufferGeodetic(Geometry geometry, double distance, LinearUnit distanceUnit,
            double maxDeviation, GeodeticCurveType curveType) {
        ArgumentChecks.checkNotNull(geometry, "geometry");
        ArgumentChecks.checkNotNull(distanceUnit, "distanceUnit");
        ArgumentChecks.checkNotNull(curveType, "curveType");
        return toGeometry(CoreGeometryEngine.bufferGeodetic(geometry.getInternal(), distance,
                distanceUnit.getInternal(), maxDeviation, CoreConverter.toCoreGeodeticCurveType(curveType)));
    }

    /**
     * Compositely combines the extent of two geometries and returns the result.
     *
     * @param geometry1 geometry1 to combine
     * @param geometry2 geometry2 to combine
     * @return the new envelope of the combination of the two geometries.
     */
    public static Envelope combineExtents(Geometry geometry1, Geometry geometry2) {
        // Both geometries are required; neither may be null.
        ArgumentChecks.checkNotNull(geometry1, "geometry1");
        ArgumentChecks.checkNotNull(geometry2, "geometry2");
        return toGeometry(CoreGeometryEngine.combineExtents(geometry1.getInternal(), geometry2.getInternal()));
    }

    /**
     * Compositely combines the extent all the geometries in the given {@code geometries} iterable and returns the
     * result.
     *
     * @param geometries an iterable of geometries to combine
     * @return the new envelope of the combination of the geometries
     */
    public static Envelope combineExtents(Iterable<Geometry> geometries) {
        // The geometries must be non-empty, unlike convexHull(Iterable, boolean), which only
        // rejects null.
        ArgumentChecks.checkNotEmpty(geometries, "geometries");
        // The native vector is disposed in the finally block after the envelope has been
        // converted.
        CoreVector geometriesArray = ElementFactory.toCoreVector(geometries, Geometry.class);
        // Returned as null only if the core call fails, and in that case the exception propagates
        // instead.
        Envelope mergedGeometryEnvelope = null;
        try {
            mergedGeometryEnvelope = GeometryEngine
                    .toGeometry(CoreGeometryEngine.combineExtentsCollection(geometriesArray));
        } finally {
            geometriesArray.dispose();
        }
        return mergedGeometryEnvelope;
    }

    /**
     * Returns a polygon that represents the convex hull of the geometry. See GeometryEngine.convexHull(Iterable,
     * boolean) for convex hulls based on more than one geometry.
     *
     * @param geometry the geometry to calculate the convex hull
     * @return polygon of the convex hull of the geometry.
     */
    public static Geometry convexHull(Geometry geometry) {
        // Any geometry type is accepted. The return type is Geometry, not Polygon.
        ArgumentChecks.checkNotNull(geometry, "geometry");
        return toGeometry(CoreGeometryEngine.convexHull(geometry.getInternal()));
    }

    /**
     * Calculates a single convex hull for all geometries combined or convex hulls for each of the geometries.
     *
     * @param geometries the geometries to use to calculate the convex hulls
     * @param mergeGeometries true to combine all geometries while computing the convex hull, false to compute the
     * convex hull of each geometry.
     * @return list of geometries of the convex hulls of the geometries.
     */
    public static List<Geometry> convexHull(Iterable<Geometry> geometries, boolean mergeGeometries) {
        // Only null is rejected, so an empty iterable reaches the core call.
        ArgumentChecks.checkNotNull(geometries, "geometries");
        // Released in the finally block after the results are converted to a list.
        CoreVector geometryArray = ElementFactory.toCoreVector(geometries, Geometry.class);
        List<Geometry> convexGeometries = null;
        try {
            CoreVector geoEngineResults = CoreGeometryEngine
                    .convexHullCollection(geometryArray, mergeGeometries);
            convexGeometries = ListConverter.toList(geoEngineResults);
        } finally {
            geometryArray.dispose();
        }
        return convexGeometries;
    }

    /**
     * Returns the difference of two geometries: the parts of {@code geometry1} that are not in {@code geometry2}.
     *
     * @param geometry1 the first geometry
     * @param geometry2 the other geometry
     * @throws NullPointerException if {@code geometry1} or {@code geometry2} is {@code null}
     * @return the difference of the two geometries
     */
    public static Geometry difference(Geometry geometry1, Geometry geometry2) {
        // Order matters for difference: the result is the parts of geometry1 that lie outside
        // geometry2.
        if (geometry1 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
        }
        if (geometry2 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
        }
        return toGeometry(CoreGeometryEngine.difference(geometry1.getInternal(), geometry2.getInternal()));
    }

    /**
     * Generates an elliptical or circular area, line, or set of points as a {@code Geometry}.
     *
     * @param parameters the parameters for the geodesic ellipse
     * @return the Geometry for the geodesic ellipse
     * @throws IllegalArgumentException if the GeometryType of {@code parameters} is not Polygon, Polyline, or
     * Multipoint
     */
    public static Geometry ellipseGeodesic(GeodesicEllipseParameters parameters) {
        ArgumentChecks.checkNotNull(parameters, "parameters");
        // The geometry type is read from the parameters and validated here, before a native
        // parameters object is created.
        GeometryType geometryType = parameters.getGeometryType();
        // Only MULTIPOINT, POLYLINE and POLYGON are accepted. Every other type, including null,
        // falls through to the exception.
        if (geometryType == GeometryType.MULTIPOINT || geometryType == GeometryType.POLYLINE
                || geometryType == GeometryType.POLYGON) {
            // createInternal builds the native parameters object on each call.
            return toGeometry(CoreGeometryEngine.ellipseGeodesic(parameters.getInternal()));
        }
        throw new IllegalArgumentException(
                "GeometryType " + geometryType + " is not valid to create a geodesic ellipse.");
    }

    /**
     * Returns {@code true} if {@code geometry1} is equal to {@code geometry2}.
     *
     * @param geometry1 the first geometry
     * @param geometry2 the other geometry
     * @throws NullPointerException if {@code geometry1} or {@code geometry2} is {@code null}
     * @return true if the geometries are equal, else false
     */
    public static boolean equals(Geometry geometry1, Geometry geometry2) {
        // Null checks come first, so the core comparison always receives two non-null geometries.
        if (geometry1 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
        }
        if (geometry2 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
        }
        return CoreGeometryEngine.geometryEquals(geometry1.getInternal(), geometry2.getInternal());
    }

    /**
     * Extends the polyline {@code toExtend} using {@code extender}, according to the given {@code options}.
     *
     * @param toExtend the polyline to be extended
     * @param extender the extender used to extend {@code toExtend}
     * @param options specifying how {@code toExtend} is being extended
     * @return the extended polyline
     * @throws IllegalArgumentException if {@code options} is empty, contains {@code null} or contains both
     * {@link ExtendOptions#KEEP_END_ATTRIBUTES} and {@link ExtendOptions#NO_END_ATTRIBUTES}
     */
    public static Polyline extend(Polyline toExtend, Polyline extender, ExtendOptions... options) {
        // The messages name "polyline" and "extendOptions" rather than the parameter names
        // toExtend and options.
        ArgumentChecks.checkNotNull(toExtend, "polyline");
        ArgumentChecks.checkNotNull(extender, "extender");
        ArgumentChecks.checkNotNull(options, "extendOptions");
        // A non-null but zero-length varargs array is rejected as well.
        if (options.length == 0) {
            throw new IllegalArgumentException("extendOptions must not be empty");
        }
        // enumSet will prevent duplicates
        EnumSet<ExtendOptions> enumSet = EnumSet.noneOf(ExtendOptions.class);
        for (ExtendOptions option : options) {
            // A null element is reported as IllegalArgumentException, not NullPointerException,
            // matching the Javadoc.
            if (option == null) {
                throw new IllegalArgumentException("extendOptions must not be null");
            }
            // Repeats collapse, so passing the same option twice yields a one-element set.
            enumSet.add(option);
        }
        // KEEP_END_ATTRIBUTES and NO_END_ATTRIBUTES are mutually exclusive, and this is checked
        // after duplicates have been removed.
        if (enumSet.contains(ExtendOptions.KEEP_END_ATTRIBUTES) && enumSet.contains(ExtendOptions.NO_END_ATTRIBUTES)) {
            throw new IllegalArgumentException("extendOptions contains options that are incompatible with each other");
        }
        // The core receives the deduplicated set, not the raw array.
        return GeometryEngine
                .toGeometry(CoreGeometryEngine.extend(toExtend.getInternal(), extender.getInternal(),
                        CoreConverter.toCoreExtendOptions(enumSet)));
    }

    /**
     * Returns the fraction along the line closest to {@code point}.
     *
     * @param line the line geometry that will be searched
     * @param point the point to search with
     * @param tolerance the tolerance for calculating the fraction
     * @return the fraction along the line
     */
    public static double fractionAlong(Polyline line, Point point, double tolerance) {
        // Tolerance is passed through without a range check.
        ArgumentChecks.checkNotNull(line, "line");
        ArgumentChecks.checkNotNull(point, "point");
        return CoreGeometryEngine.fractionAlong(line.getInternal(), point.getInternal(), tolerance);
    }

    /**
     * Generalizes {@code geometry} within the given maximum deviation.
     *
     * @param geometry the geometry to use to generalize
     * @param maxDeviation the maximum deviation value
     * @param removeDegenerateParts flag indicating if degenerate parts should be removed
     * @return the generalized geometry.
     */
    public static Geometry generalize(Geometry geometry, double maxDeviation, boolean removeDegenerateParts) {
        // maxDeviation is not validated here. removeDegenerateParts is forwarded unchanged.
        ArgumentChecks.checkNotNull(geometry, "geometry");
        return toGeometry(CoreGeometryEngine.generalize(geometry.getInternal(), maxDeviation, removeDegenerateParts));
    }

    /**
     * Returns a geometry which represents the shared portion of two geometries.
     *
     * @param geometry1 geometry to intersect
     * @param geometry2 geometry to intersect
     * @return the new geometry from the intersection of the two geometries.
     * @throws NullPointerException if {@code geometry1} or {@code geometry2} is {@code null}
     */
    public static Geometry intersection(Geometry geometry1, Geometry geometry2) {
        // The two checks run in order, so when both arguments are null the message names
        // geometry1.
        if (geometry1 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
        }
        if (geometry2 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
        }
        return toGeometry(CoreGeometryEngine.intersection(geometry1.getInternal(), geometry2.getInternal()));
    }

    /**
     * Finds the intersections of two {@code Geometry} objects.
     *
     * @param geometry1 geometry to intersect
     * @param geometry2 geometry to intersect
     * @return the new geometries from the intersection of the two geometries.
     */
    public static List<Geometry> intersections(Geometry geometry1, Geometry geometry2){
        // Unlike intersection, this returns a list of geometries rather than a single geometry.
        ArgumentChecks.checkNotNull(geometry1, "geometry1");
        ArgumentChecks.checkNotNull(geometry2, "geometry2");
        return ListConverter.toList(CoreGeometryEngine.intersections(geometry1.getInternal(), geometry2.getInternal()));
    }

    /**
     * Indicates if two geometries intersect.
     *
     * @param geometry1 the geometry to check for intersections
     * @param geometry2 the geometry to check against
     * @return true if the geometries intersect, else false
     * @throws NullPointerException if {@code geometry1} or {@code geometry2} is {@code null}
     */
    public static boolean intersects(Geometry geometry1, Geometry geometry2) {
        // Both arguments must be non-null before the native predicate is called.
        if (geometry1 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
        }
        if (geometry2 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
        }
        return CoreGeometryEngine.intersects(geometry1.getInternal(), geometry2.getInternal());
    }

    /**
     * Indicates if the geometry is simple.
     * @param geometry the geometry to test
     * @return true if a geometry is simple, else false.
     */
    public static boolean isSimple(Geometry geometry) {
        // The geometry is null-checked; the simplicity test itself is done by the core.
        ArgumentChecks.checkNotNull(geometry, "geometry");
        return CoreGeometryEngine.isSimple(geometry.getInternal());
    }

    /**
     * Creates a new point for labeling the polygon.
     *
     * @param polygon the polygon to use to calculate the label point
     * @return the label point
     */
    public static Point labelPoint(Polygon polygon) {
        // The core result is wrapped as a Point.
        ArgumentChecks.checkNotNull(polygon, "polygon");
        return Point.createFromInternal(CoreGeometryEngine.labelPoint(polygon.getInternal()));
    }

    /**
     * Returns the length of the polyline in the unit of the polyline's spatial reference.
     *
     * @param polyline the polyline of which to retrieve the length
     * @return the length value
     * @throws NullPointerException if {@code polyline} is {@code null}
     */
    public static double length(Polyline polyline) {
        // The length is in the unit of the polyline's spatial reference.
        if (polyline == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "polyline"));
        }
        return CoreGeometryEngine.length(polyline.getInternal());
    }

    /**
     * Uses geodetic calculations to find the length of the {@code geometry} in the unit of the
     * {@link LinearUnit} and {@link GeodeticCurveType}.
     *
     * @param geometry the geometry
     * @param linearUnit the unit of measure for the returned value
     * @param curveType the curve type for the geodetic calculations
     * @return the geodetic length
     */
    public static double lengthGeodetic(Geometry geometry, LinearUnit linearUnit, GeodeticCurveType curveType) {
        // linearUnit is optional and passes through as null when absent. curveType is required.
        ArgumentChecks.checkNotNull(geometry, "geometry");
        ArgumentChecks.checkNotNull(curveType, "curveType");
        return CoreGeometryEngine.lengthGeodetic(geometry.getInternal(),
                linearUnit == null ? null : linearUnit.getInternal(), CoreConverter.toCoreGeodeticCurveType(curveType));
    }


    /**
     * Finds the nearest coordinate in {@code geometry} to {@code point}.
     *
     * @param geometry the geometry to use. This must not be an {@link Envelope}
     * @param point the point to reference
     * @return the ProximityResult containing the nearest coordinate to {@code point}
     * @throws IllegalArgumentException if {@code geometry} is an {@link Envelope}.
     */
    public static ProximityResult nearestCoordinate(Geometry geometry, Point point) {
        // Nulls are checked before the type check, so a null geometry gives the not-null error
        // rather than the Envelope error.
        ArgumentChecks.checkNotNull(geometry, "geometry");
        ArgumentChecks.checkNotNull(point, "point");
        // Envelopes are rejected here with IllegalArgumentException before any native call.
        // Callers holding an Envelope must convert it first.
        if (geometry instanceof Envelope) {
            throw new IllegalArgumentException("Geometry must not be of type Envelope.");
        }
        return ProximityResult.createFromInternal(
                CoreGeometryEngine.nearestCoordinate(geometry.getInternal(), point.getInternal()));
    }

    /**
     * Finds the nearest coordinate in {@code geometry} to {@code point}, using geodetic distance.
     *
     * @param geometry the geometry to use
     * @param point the point to reference
     * @param maxDeviation the maximum deviation, in the linear units specified by {@code distanceUnit}
     * @param distanceUnit the unit of the linear distance to be calculated, may be {@code null}
     * @return the ProximityResult containing the nearest coordinate to {@code point}.
     */
    public static ProximityResult nearestCoordinateGeodetic(Geometry geometry, Point point, double maxDeviation,
            LinearUnit distanceUnit) {
        // Unlike nearestCoordinate, Envelope is not rejected here. distanceUnit may be null.
        ArgumentChecks.checkNotNull(geometry, "geometry");
        ArgumentChecks.checkNotNull(point, "point");
        return ProximityResult.createFromInternal(
                CoreGeometryEngine.nearestCoordinateGeodetic(geometry.getInternal(), point.getInternal(), maxDeviation,
                        distanceUnit == null ? null : distanceUnit.getInternal()));
    }

    /**
     * Finds the nearest vertex in {@code geometry} to {@code point}.
     *
     * @param geometry the geometry to use. This may not be an {@link Envelope}
     * @param point the point to reference
     * @return the ProximityResult containing the nearest vertex to {@code point}
     * @throws IllegalArgumentException if {@code geometry} is an {@link Envelope}.
     */
    public static ProximityResult nearestVertex(Geometry geometry, Point point) {
        ArgumentChecks.checkNotNull(geometry, "geometry");
        ArgumentChecks.checkNotNull(point, "point");
        // The same Envelope rejection as nearestCoordinate, applied before the native call.
        if (geometry instanceof Envelope) {
            throw new IllegalArgumentException("Geometry must not be of type Envelope.");
        }
        return ProximityResult.createFromInternal(
                CoreGeometryEngine.nearestVertex(geometry.getInternal(), point.getInternal()));
    }

    /**
     * Get moved geodetic geometry by {@code distance}, {@code distanceUnit}, {@code azimuth} and {@code azimuthUnit}.
     *
     * @param points the points to move
     * @param distance distance along the geodesic in the unit specified in {@code distanceUnit}
     * @param distanceUnit the unit of the linear distance
     * @param azimuth the azimuth
     * @param azimuthUnit the unit of the azimuth
     * @param curveType the geodetic curve type
     * @return new list of moved points
     */
    public static List<Point> moveGeodetic(List<Point> points, double distance, LinearUnit distanceUnit, double azimuth,
            AngularUnit azimuthUnit, GeodeticCurveType curveType) {
        // Both distanceUnit and azimuthUnit may be null and are forwarded as null. points and
        // curveType are required.
        ArgumentChecks.checkNotNull(points, "points");
        ArgumentChecks.checkNotNull(curveType, "curveType");

        final CoreLinearUnit linearUnit = distanceUnit != null ? distanceUnit.getInternal() : null;
        final CoreAngularUnit angularUnit = azimuthUnit != null ? azimuthUnit.getInternal() : null;

        // The native point vector is disposed in the finally block even though the return happens
        // inside the try block.
        final CoreVector toMove = ElementFactory.toCoreVector(points, Point.class);
        try {
            final CoreVector movedPoints = CoreGeometryEngine
                    .moveGeodetic(toMove, distance, linearUnit, azimuth, angularUnit,
                            CoreConverter.toCoreGeodeticCurveType(curveType));
            // The list is built before finally runs, so the input vector is still alive during the
            // conversion.
            return ListConverter.toList(movedPoints);
        } finally {
            toMove.dispose();
        }
    }

    /**
     * Moves a single point geodetically by {@code distance} and {@code azimuth}.
     *
     * @param point the point to move
     * @param distance distance along the geodesic in the unit specified in {@code distanceUnit}
     * @param distanceUnit the unit of the linear distance
     * @param azimuth the azimuth
     * @param azimuthUnit the unit of the azimuth
     * @param curveType the geodetic curve type
     * @return the moved point, or {@code null} if no point was returned
     */
    public static Point moveGeodetic(Point point, double distance, LinearUnit distanceUnit, double azimuth,
            AngularUnit azimuthUnit, GeodeticCurveType curveType) {
        ArgumentChecks.checkNotNull(point, "point");
        // Wraps the single point in a one-element list so the list overload does the work and the
        // disposal.
        ArrayList<Point> points = new ArrayList<>();
        points.add(point);
        List<Point> movedPoints = moveGeodetic(points, distance, distanceUnit, azimuth, azimuthUnit, curveType);
        // An empty result gives null rather than an exception. Otherwise only the first moved
        // point is returned.
        return !movedPoints.isEmpty() ? movedPoints.get(0) : null;
    }

    /**
     * Generates a geometry that represents the specified geometry normalized to the central meridian.
     *
     * @param geometry the Geometry to be normalized.
     * @return Normalized Geometry
     * @throws NullPointerException if {@code geometry} is {@code null}
     */
    public static Geometry normalizeCentralMeridian(Geometry geometry) {
        // Hand-written null check naming the parameter, like the other normalize-style methods.
        if (geometry == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry"));
        }
        return toGeometry(CoreGeometryEngine.normalizeCentralMeridian(geometry.getInternal()));
    }

    /**
     * Returns an offsetted geometry with the given distance and offset type.
     *
     * @param geometry the geometry to be offset
     * @param distance the offset distance.
     * @param offsetType the join handling for acute angles
     * @param bevelRatio the bevel ratio
     * @param flattenError maximum offset error between the geometry curved segment and the approximated line string
     * @return the offset geometry.
     */
    public static Geometry offset(Geometry geometry, double distance, GeometryOffsetType offsetType, double bevelRatio,
            double flattenError) {
        // offsetType must be non-null for the enum conversion. bevelRatio and flattenError are
        // forwarded unchecked.
        ArgumentChecks.checkNotNull(geometry, "geometry");
        ArgumentChecks.checkNotNull(offsetType, "offsetType");
        return GeometryEngine
                .toGeometry(CoreGeometryEngine.offset(geometry.getInternal(), distance,
                        CoreConverter.toCoreGeometryOffsetType(offsetType), bevelRatio, flattenError));
    }

    /**
     * Returns {@code true} if {@code geometry1} overlaps {@code geometry2}.
     *
     * @param geometry1 the geometry to check for overlapping
     * @param geometry2 the geometry to check for overlapping
     * @return true if the geometries overlap, else false
     */
    public static boolean overlaps(Geometry geometry1, Geometry geometry2) {
        // Both geometries are required; the overlap test is done by the core.
        ArgumentChecks.checkNotNull(geometry1, "geometry1");
        ArgumentChecks.checkNotNull(geometry2, "geometry2");
        return CoreGeometryEngine.overlaps(geometry1.getInternal(), geometry2.getInternal());
    }

    /**
     * Projects {@code geometry} to {@code spatialReference}.
     *
     * @param geometry the geometry to project
     * @param spatialReference the spatial reference to project to
     * @return the projected geometry
     * @throws NullPointerException if {@code geometry} or {@code spatialReference} is {@code null}
     */
    public static Geometry project(Geometry geometry, SpatialReference spatialReference) {
        // The message names spatialReference when only that argument is missing.
        if (geometry == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry"));
        }
        if (spatialReference == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "spatialReference"));
        }
        return toGeometry(CoreGeometryEngine.project(geometry.getInternal(), spatialReference.getInternal()));
    }

    /**
     * Projects {@code geometry} to {@code spatialReference} using the given datum transformation.
     *
     * @param geometry the geometry to project
     * @param spatialReference the spatial reference to project to
     * @param datumTransformation the datum transformation to use, may be {@code null}
     * @return the projected geometry
     */
    public static Geometry project(Geometry geometry, SpatialReference spatialReference,
            DatumTransformation datumTransformation) {
        // datumTransformation may be null and is then passed through as null. geometry and
        // spatialReference are required.
        ArgumentChecks.checkNotNull(geometry, "geometry");
        ArgumentChecks.checkNotNull(spatialReference, "spatialReference");
        return toGeometry(CoreGeometryEngine.projectWithTransformation(geometry.getInternal(),
                spatialReference.getInternal(), datumTransformation != null ? datumTransformation.getInternal() : null));
    }

    /**
     * Returns {@code true} if {@code geometry1} and {@code geometry2} are spatially related by the DE-9IM relation
     * string.
     *
     * @param geometry1 the first geometry to compare
     * @param geometry2 the other geometry to compare
     * @param relation the dimensionally extended 9 intersection model (DE-9IM) relationship to test
     * @return true if the geometries are related per the DE-9IM string, else false
     */
    public static boolean relate(Geometry geometry1, Geometry geometry2, String relation) {
        ArgumentChecks.checkNotNull(geometry1, "geometry1");
        ArgumentChecks.checkNotNull(geometry2, "geometry2");
        // The relation string must be non-empty; its DE-9IM content is not validated here.
        ArgumentChecks.checkNotEmpty(relation, "relation");
        return CoreGeometryEngine.relate(geometry1.getInternal(), geometry2.getInternal(), relation);
    }

    /**
     * Removes the measure values from {@code geometry} and returns the result. If {@code geometry} has no M values, it
     * will be returned in original form. This method is opposite {@link #setM(Geometry, double)}
     *
     * @param geometry geometry for which remove m values
     * @return new Geometry without any m values
     */
    public static Geometry removeM(Geometry geometry){
        ArgumentChecks.checkNotNull(geometry, "geometry");
        // Without M values, the argument itself is returned rather than a new geometry.
        if(!geometry.hasM()){
            return geometry;
        }
        return toGeometry(CoreGeometryEngine.removeM(geometry.getInternal()));
    }

    /**
     * Removes the z values from {@code geometry} and returns the result. If {@code geometry} has no Z values, it will
     * be returned in original form. This method opposite to {@link #setZ(Geometry, double)}.
     *
     * @param geometry geometry for which remove z values
     * @return new Geometry without any z values
     */
    public static Geometry removeZ(Geometry geometry){
        ArgumentChecks.checkNotNull(geometry, "geometry");
        // Without Z values, the argument itself is returned, so the result may be the same
        // instance as the input.
        if(!geometry.hasZ()){
            return geometry;
        }
        return toGeometry(CoreGeometryEngine.removeZ(geometry.getInternal()));
    }

    /**
     * Removes the z and m values from {@code geometry} and returns the result. If {@code geometry} has neither Z nor
     * M values, it will be returned in original form.
     *
     * @param geometry geometry for which remove z and m values
     * @return new Geometry without any z and m values
     */
    public static Geometry removeZAndM(Geometry geometry){
        ArgumentChecks.checkNotNull(geometry, "geometry");
        // The core is called only if at least one of Z or M is present. Otherwise the input
        // instance is returned.
        if(!geometry.hasZ() && !geometry.hasM()){
            return geometry;
        }
        return toGeometry(CoreGeometryEngine.removeZAndM(geometry.getInternal()));
    }

    /**
     * Reshapes {@code geometry} with the {@code reshaper} and returns the result.
     *
     * @param geometry the geometry to be reshaped.
     * @param reshaper the reshaping line
     * @return the reshaped geometry
     */
    public static Multipart reshape(Multipart geometry, Polyline reshaper) {
        // Both arguments are required.
        ArgumentChecks.checkNotNull(geometry, "geometry");
        ArgumentChecks.checkNotNull(reshaper, "reshaper");
        // The cast assumes the core returns a Multipart for a Multipart input.
        return (Multipart) toGeometry(CoreGeometryEngine.reshape(geometry.getInternal(), reshaper.getInternal()));
    }

    /**
     * Generates a geodetic sector.
     *
     * @param sectorParameters the parameters with which to create the sector
     * @throws IllegalArgumentException if the GeometryType of {@code sectorParameters} is not Polygon, Polyline, or
     * Multipoint
     * @return the geodesic sector
     */
    public static Geometry sectorGeodesic(GeodesicSectorParameters sectorParameters){
        // The null message names "parameters", not sectorParameters.
        ArgumentChecks.checkNotNull(sectorParameters, "parameters");
        GeometryType geometryType = sectorParameters.getGeometryType();
        // Only MULTIPOINT, POLYLINE and POLYGON pass. Any other type throws before the native
        // call.
        if (geometryType == GeometryType.MULTIPOINT || geometryType == GeometryType.POLYLINE
                || geometryType == GeometryType.POLYGON) {
            // Unlike ellipseGeodesic, this passes the parameters' existing internal object via
            // getInternal rather than building a new one.
            return toGeometry(CoreGeometryEngine.sectorGeodesic(sectorParameters.getInternal()));
        }
        throw new IllegalArgumentException(
                "GeometryType " + geometryType + " is not valid to create a geodesic sector.");
    }

    /**
     * Sets the M value for the {@link Geometry}. This method is opposite for {@link #removeM(Geometry)}
     *
     * @param geometry Geometry for which to set m
     * @param m M value to set to geometry
     * @return new Geometry with M values
     */
    public static Geometry setM(Geometry geometry, double m) {
        // Every call goes to the core, even when the geometry already has M values.
        ArgumentChecks.checkNotNull(geometry, "geometry");
        return toGeometry(CoreGeometryEngine.setM(geometry.getInternal(), m));
    }

    /**
     * Sets the Z value for the {@link Geometry}.
     *
     * @param geometry Geometry for which to set Z
     * @param z Z value to set to geometry
     * @return new Geometry with Z values
     */
    public static Geometry setZ(Geometry geometry, double z) {
        // The Z value is applied through the core; only null geometry is rejected here.
        ArgumentChecks.checkNotNull(geometry, "geometry");
        return toGeometry(CoreGeometryEngine.setZ(geometry.getInternal(), z));
    }

    /**
     * Sets the Z and M values for the {@link Geometry}.
     *
     * @param geometry Geometry for which to set Z and M
     * @param z Z value to set to geometry
     * @param m M value to set to geometry
     * @return new Geometry with Z and M values
     */
    public static Geometry setZAndM(Geometry geometry, double z, double m) {
        // Sets both values in one core call.
        ArgumentChecks.checkNotNull(geometry, "geometry");
        return toGeometry(CoreGeometryEngine.setZAndM(geometry.getInternal(), z, m));
    }

    /**
     * Simplifies {@code geometry}.
     *
     * @param geometry the Geometry to be simplified
     * @return the simplified geometry
     * @throws NullPointerException if {@code geometry} is {@code null}
     */
    public static Geometry simplify(Geometry geometry) {
        // Hand-written null check, so the exception message names the parameter.
        if (geometry == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry"));
        }

        return toGeometry(CoreGeometryEngine.simplify(geometry.getInternal()));
    }

    /**
     * Returns the symmetric difference of two geometries, also referred to as XOR. The result contains areas that
     * belong to either one of the geometries, but not both.
     *
     * @param geometry1 the first geometry
     * @param geometry2 the other geometry
     * @return the symmetric difference of two geometries
     */
    public static Geometry symmetricDifference(Geometry geometry1, Geometry geometry2) {
        // Both geometries are required.
        ArgumentChecks.checkNotNull(geometry1, "geometry1");
        ArgumentChecks.checkNotNull(geometry2, "geometry2");
        return toGeometry(CoreGeometryEngine.symmetricDifference(geometry1.getInternal(), geometry2.getInternal()));
    }

    /**
     * Returns a new geometry containing all of the geometries passed in.
     *
     * @param geometries the collection of geometries to union
     * @return the union of the geometries
     */
    public static Geometry union(Iterable<Geometry> geometries) {
        // The geometries must be non-empty. The native vector is disposed after the union has been
        // converted.
        ArgumentChecks.checkNotEmpty(geometries, "geometries");
        final CoreVector geometryArray = ElementFactory.toCoreVector(geometries, Geometry.class);
        // Returned as null only if the core call fails, and then the exception propagates.
        Geometry mergedGeometry = null;
        try {
            mergedGeometry = toGeometry(CoreGeometryEngine.unionCollection(geometryArray));
        } finally {
            geometryArray.dispose();
        }
        return mergedGeometry;
    }

    /**
     * Returns the union of two geometries.
     *
     * @param geometry1 the first geometry
     * @param geometry2 the other geometry
     * @return the union of two geometries.
     * @throws NullPointerException if {@code geometry1} or {@code geometry2} is {@code null}
     */
    public static Geometry union(Geometry geometry1, Geometry geometry2) {
        // Null checks run in argument order.
        if (geometry1 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
        }
        if (geometry2 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
        }
        return toGeometry(CoreGeometryEngine.union(geometry1.getInternal(), geometry2.getInternal()));
    }

    /**
     * Clips a geometry to the provided envelope.
     *
     * @param geometry the geometry to be clipped.
     * @param envelope the envelope to clip the geometry with.
     * @return a clipped geometry
     */
    public static Geometry clip(Geometry geometry, Envelope envelope) {
        // Both arguments are required.
        ArgumentChecks.checkNotNull(geometry, "geometry");
        ArgumentChecks.checkNotNull(envelope, "envelope");
        return toGeometry(CoreGeometryEngine.clip(geometry.getInternal(), envelope.getInternal()));
    }

    /**
     * Modifies polygons using polylines that outline new boundaries.
     *
     * @param existingBoundaries polygons to adjust using the polylines
     * @param newBoundaries polylines that outline new boundaries
     * @return the polygons resulting from the new boundaries
     */
    public static List<Polygon> autoComplete(Iterable<Polygon> existingBoundaries,
            Iterable<Polyline> newBoundaries) {
        // Both iterables are null-checked only; an empty one reaches the core.
        ArgumentChecks.checkNotNull(existingBoundaries, "existingBoundaries");
        ArgumentChecks.checkNotNull(newBoundaries, "newBoundaries");
        // If creating the second vector throws, the first one is not released by the finally
        // block.
        CoreVector existingBoundariesCollection = ElementFactory.toCoreVector(existingBoundaries, Polygon.class);
        CoreVector newBoundariesCollection = ElementFactory.toCoreVector(newBoundaries, Polyline.class);

        List<Polygon> autoCompletedBoundaries = null;
        try {
            CoreVector geoEngineResults = CoreGeometryEngine
                    .autoComplete(existingBoundariesCollection, newBoundariesCollection);
            // Results are converted before both input vectors are disposed.
            autoCompletedBoundaries = ListConverter.toList(geoEngineResults);
        } finally {
            existingBoundariesCollection.dispose();
            newBoundariesCollection.dispose();
        }
        return autoCompletedBoundaries;
    }

    /**
     * Returns the boundary of the geometry.
     *
     * @param geometry the geometry to get the boundary
     * @return the boundary of the geometry.
     */
    public static Geometry boundary(Geometry geometry) {
        // Only a null geometry is rejected here.
        ArgumentChecks.checkNotNull(geometry, "geometry");
        return toGeometry(CoreGeometryEngine.boundary(geometry.getInternal()));
    }

    /**
     * Splits {@code geometry} using {@code cutter}.
     *
     * @param geometry the geometry to be cut
     * @param cutter the cutter to 'scissor' cut the geometries
     * @return list of geometries resulting from the cut
     */
    public static List<Geometry> cut(Geometry geometry, Polyline cutter) {
        // Both arguments are required. The pieces are returned as a list.
        ArgumentChecks.checkNotNull(geometry, "geometry");
        ArgumentChecks.checkNotNull(cutter, "cutter");
        return ListConverter
                .toList(CoreGeometryEngine.cut(geometry.getInternal(), cutter.getInternal()));
    }

    /**
     * Adds vertices to a geometry along existing segments so the distance between vertices does not exceed the
     * specified value.
     *
     * @param geometry the geometry to be densified
     * @param maxSegmentLength the maximum distance, in the linear units of geometry, allowed between two vertices
     * @return the densified geometry
     */
    public static Geometry densify(Geometry geometry, double maxSegmentLength) {
        // maxSegmentLength is in the linear units of the geometry and is not range-checked.
        ArgumentChecks.checkNotNull(geometry, "geometry");
        return toGeometry(CoreGeometryEngine.densify(geometry.getInternal(), maxSegmentLength));
    }

    /**
     * Adds vertices to a geometry along geodesic segments so the distance between vertices does not exceed the
     * specified value.
     *
     * @param geometry the geometry to be densified
     * @param maxSegmentLength the maximum length for segments in the densified geometry, in {@code distanceUnit}
     * @param distanceUnit the unit of {@code maxSegmentLength}, may be {@code null}
     * @param curveType the GeodeticCurveType to use to densify the geometry segments
     * @return the densified geometry
     */
    public static Geometry densifyGeodetic(Geometry geometry, double maxSegmentLength, LinearUnit distanceUnit,
            GeodeticCurveType curveType) {
        // distanceUnit may be null and passes through as null. curveType is required.
        ArgumentChecks.checkNotNull(geometry, "geometry");
        ArgumentChecks.checkNotNull(curveType, "curveType");
        return toGeometry(CoreGeometryEngine.densifyGeodetic(geometry.getInternal(), maxSegmentLength,
                distanceUnit == null ? null : distanceUnit.getInternal(),
                CoreConverter.toCoreGeodeticCurveType(curveType)));
    }

    /**
     * Creates a new point that is a set distance along the polyline.
     *
     * @param polyline the polyline to create the point along
     * @param distance the distance along {@code polyline} to create the point
     * @return a new point object
     */
    public static Point createPointAlong(Polyline polyline, double distance) {
        // The distance is forwarded without a range check.
        ArgumentChecks.checkNotNull(polyline, "polyline");
        return Point.createFromInternal(CoreGeometryEngine.createPointAlong(polyline.getInternal(), distance));
    }

    /**
     * Indicates if {@code geometry1} crosses {@code geometry2}. This is determined using the DE-9IM matrix.
     *
     * @param geometry1 the first geometry
     * @param geometry2 the other geometry
     * @return If the geometries cross
     */
    public static boolean crosses(Geometry geometry1, Geometry geometry2) {
        // Both geometries are required.
        ArgumentChecks.checkNotNull(geometry1, "geometry1");
        ArgumentChecks.checkNotNull(geometry2, "geometry2");
        return CoreGeometryEngine.crosses(geometry1.getInternal(), geometry2.getInternal());
    }

    /**
     * Indicates if {@code geometry1} and {@code geometry2} share no common points. This is determined using the DE-9IM
     * matrix.
     *
     * @param geometry1 the first geometry
     * @param geometry2 the other geometry
     * @return If the geometries are disjoint
     */
    public static boolean disjoint(Geometry geometry1, Geometry geometry2) {
        // Both geometries are required.
        ArgumentChecks.checkNotNull(geometry1, "geometry1");
        ArgumentChecks.checkNotNull(geometry2, "geometry2");
        return CoreGeometryEngine.disjoint(geometry1.getInternal(), geometry2.getInternal());
    }

    /**
     * Returns the minimum distance between {@code geometry1} and {@code geometry2}.
     *
     * @param geometry1 the first geometry to use to calculate the distance
     * @param geometry2 the other geometry to use to calculate the distance
     * @return the distance between {@code geometry1} and {@code geometry2}
     * @throws NullPointerException if {@code geometry1} or {@code geometry2} is {@code null}
     */
    public static double distanceBetween(Geometry geometry1, Geometry geometry2) {
        // Hand-written checks so the message names the missing geometry.
        if (geometry1 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
        }
        if (geometry2 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
        }
        return CoreGeometryEngine.distance(geometry1.getInternal(), geometry2.getInternal());
    }

    /**
     * Returns the geodetic distance between two points, in a given unit. Also returns the forward and reverse azimuths
     * from {@code point1} to {@code point2}.
     *
     * @param point1 the starting point for the distance calculation
     * @param point2 the ending point for the distance calculation
     * @param linearUnit the unit for the returned linear value
     * @param angularUnit the unit for the azimuth value
     * @param curveType the curve type for the calculation
     * @return the GeodeticDistanceResult which includes the geodetic distance, forward azimuth, and reverse azimuth
     */
    public static GeodeticDistanceResult distanceGeodetic(Point point1, Point point2, LinearUnit linearUnit,
            AngularUnit angularUnit, GeodeticCurveType curveType) {
        ArgumentChecks.checkNotNull(point1, "point1");
        ArgumentChecks.checkNotNull(point2, "point2");
        // Both units are required here, unlike lengthGeodetic. The messages use the names
        // distanceUnit and azimuthUnit.
        ArgumentChecks.checkNotNull(linearUnit, "distanceUnit");
        ArgumentChecks.checkNotNull(angularUnit, "azimuthUnit");
        ArgumentChecks.checkNotNull(curveType, "curveType");
        return GeodeticDistanceResult
                .createFromInternal(CoreGeometryEngine.distanceGeodetic(point1.getInternal(), point2.getInternal(),
                        linearUnit.getInternal(), angularUnit.getInternal(),
                        CoreConverter.toCoreGeodeticCurveType(curveType)));
    }

    /**
     * Indicates that {@code container} contains {@code within}. This is determined using the DE-9IM matrix.
     *
     * @param container the geometry that contains {@code within}
     * @param within the geometry to be contained in {@code container}
     * @return true if the container contains {@code within}, else false
     * @throws NullPointerException if {@code container} or {@code within} is {@code null}
     */
    public static boolean contains(Geometry container, Geometry within) {
        // The argument order matters: container comes first here and second in within.
        if (container == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "container"));
        }
        if (within == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "within"));
        }
        return CoreGeometryEngine.contains(container.getInternal(), within.getInternal());
    }

    /**
     * Indicates that {@code within} is contained in {@code container}. This is determined using the DE-9IM matrix.
     *
     * @param within the geometry to be contained within {@code container}
     * @param container the geometry that contains {@code within}
     * @return true if the {@code within} is contained in the {@code container}, else false
     * @throws NullPointerException if {@code within} or {@code container} is {@code null}
     */
    public static boolean within(Geometry within, Geometry container) {
        // This is the mirror of contains, with parameters in the order within, container.
        if (within == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "within"));
        }
        if (container == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "container"));
        }
        return CoreGeometryEngine.within(within.getInternal(), container.getInternal());
    }

    /**
     * Indicates if {@code geometry1} touches {@code geometry2}. This is determined using the DE-9IM matrix.
     *
     * @param geometry1 the first geometry
     * @param geometry2 the other geometry
     * @return true if the geometries touch, else false
     * @throws NullPointerException if {@code geometry1} or {@code geometry2} are {@code null}
     */
    public static boolean touches(Geometry geometry1, Geometry geometry2) {
        // Both checks run before the native predicate.
        if (geometry1 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
        }
        if (geometry2 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
        }
        return CoreGeometryEngine.touches(geometry1.getInternal(), geometry2.getInternal());
    }

}
