package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeodesicEllipseParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Settings for creating a geodesic ellipse.
 */
public final class GeodesicEllipseParameters {

	private Point mCenter;

	/**
	 * Creates a default set of geodesic ellipse parameters.
	 */
	public GeodesicEllipseParameters() {
		// Wraps a fresh core object. Every getter and setter reads or writes that object directly;
		// the center is the only value held in a Java field.
		this(new CoreGeodesicEllipseParameters());
	}

	/**
	 * Validation lives in a static helper because Java allows no statements before this(...). The
	 * check runs while the constructor argument is evaluated. Only the center is checked; both
	 * lengths are passed through unvalidated.
	 */
	private static CoreGeodesicEllipseParameters createInternalFromCenter(Point center, double semiAxis1Length,
			double semiAxis2Length) {
		ArgumentChecks.checkNotNull(center, "center");
		return new CoreGeodesicEllipseParameters(center.getInternal(), semiAxis1Length, semiAxis2Length);
	}

	/**
	 * Creates a new set of parameters for the specified ellipse.
	 * 
	 * @param axisDirection the direction of the semi-axis of length semiAxis1Length
	 * @param angularUnit the angular unit for the axisDirection, may be null
	 * @param center the center of the ellipse
	 * @param linearUnit the linear unit for the semiAxis1Length and semiAxis2Length parameters, may be null
	 * @param maxPointCount the maximum number of points of the generated geometry
	 * @param maxSegmentLength the maximum segment length of the generated geometry
	 * @param geometryType the type of generated geometry
	 * @param semiAxis1Length the length of the first semi-axis
	 * @param semiAxis2Length the length of the second semi-axis
	 */
	public GeodesicEllipseParameters(double axisDirection, AngularUnit angularUnit, Point center,
			LinearUnit linearUnit, int maxPointCount, double maxSegmentLength, GeometryType geometryType,
			double semiAxis1Length, double semiAxis2Length) {
		// The static builder runs first, so a null center or geometry type fails before any
		// wrapper exists.
		this(createInternalParameters(axisDirection, angularUnit, center, linearUnit, maxPointCount,
				maxSegmentLength, geometryType, semiAxis1Length, semiAxis2Length));
	}

	/**
	 * Creates a new set of parameters for the specified ellipse.
	 * 
	 * @param center the center of the ellipse
	 * @param semiAxis1Length the length of the first semi-axis
	 * @param semiAxis2Length the length of the second semi-axis
	 */
	public GeodesicEllipseParameters(Point center, double semiAxis1Length, double semiAxis2Length) {
		this(createInternalFromCenter(center, semiAxis1Length, semiAxis2Length));
	}

	/**
	 * Constructs a new CoreGeodesicEllipseParameters using the specified parameters. The units may be null; the center and the
	 * geometry type are mandatory.
	 */
	private static CoreGeodesicEllipseParameters createInternalParameters(double axisDirection, AngularUnit angularUnit,
			Point center, LinearUnit linearUnit, int maxPointCount, double maxSegmentLength, GeometryType geometryType,
			double semiAxis1Length, double semiAxis2Length) {
		ArgumentChecks.checkNotNull(center, "center");
		ArgumentChecks.checkNotNull(geometryType, "geometryType");

		CoreGeodesicEllipseParameters internalGeodesicEllipseParameters;

		// A null unit is passed to the core object as null rather than being replaced by a default
		// here.
		internalGeodesicEllipseParameters = new CoreGeodesicEllipseParameters(axisDirection,
				angularUnit == null ? null : angularUnit.getInternal(), center.getInternal(),
				linearUnit == null ? null : linearUnit.getInternal(), maxPointCount, maxSegmentLength,
				CoreConverter.toCoreGeometryType(geometryType), semiAxis1Length, semiAxis2Length);

		return internalGeodesicEllipseParameters;
	}

	/**
	 * The Core representation
	 */
	private final CoreGeodesicEllipseParameters mCoreGeodesicEllipseParameters;

	/**
	 * Constructor with specified CoreGeodesicEllipseParameters
	 * 
	 * @param coreGeodesicEllipseParameters
	 */
	private GeodesicEllipseParameters(CoreGeodesicEllipseParameters coreGeodesicEllipseParameters) {
		mCoreGeodesicEllipseParameters = coreGeodesicEllipseParameters;
	}

	/**
	 * Gets the internal {@link CoreGeodesicEllipseParameters} of this GeodesicEllipseParameters.
	 * 
	 * @return internal {@link CoreGeodesicEllipseParameters} for this GeodesicEllipseParameters
	 */
	public CoreGeodesicEllipseParameters getInternal() {
		// Returns the live core object itself, so changes made through it are seen by this
		// wrapper.
		return mCoreGeodesicEllipseParameters;
	}

	/**
	 * Creates a new {@link GeodesicEllipseParameters} based on a {@link CoreGeodesicEllipseParameters}.
	 * 
	 * @param coreGeodesicEllipseParameters internal {@link CoreGeodesicEllipseParameters} to convert
	 * @return the new parameters, or null if coreGeodesicEllipseParameters is null
	 */
	public static GeodesicEllipseParameters createFromInternal(CoreGeodesicEllipseParameters coreGeodesicEllipseParameters) {
		// A null core object yields null rather than a wrapper around null.
		return coreGeodesicEllipseParameters != null ? new GeodesicEllipseParameters(coreGeodesicEllipseParameters) : null;
	}

	/**
	 * Gets the angular unit of the geodesic ellipse parameters.
	 */
	public AngularUnit getAngularUnit() {
		return AngularUnit.createFromInternal(mCoreGeodesicEllipseParameters.getAngularUnit());
	}

	/**
	 * Gets the axis direction of the geodesic ellipse parameters, measured in the angular unit.
	 */
	public double getAxisDirection() {
		return mCoreGeodesicEllipseParameters.getAxisDirection();
	}

	/**
	 * Gets the center point of the geodesic ellipse parameters.
	 */
	public Point getCenter() {
		// The point is built from the core center on the first call and reused after that. Only
		// setCenter clears it, so a center changed through the object from getInternal() is not
		// seen here until setCenter is called.
		if (mCenter == null) {
			mCenter = Point.createFromInternal(mCoreGeodesicEllipseParameters.getCenter());
		}
		return mCenter;
	}

	/**
	 * Gets the geometry type of the generated geometry.
	 */
	public GeometryType getGeometryType() {
		return CoreConverter.toGeometryType(mCoreGeodesicEllipseParameters.getGeometryType());
	}

	/**
	 * Gets the linear unit in the geodesic ellipse parameters.
	 */
	public LinearUnit getLinearUnit() {
		return LinearUnit.createFromInternal(mCoreGeodesicEllipseParameters.getLinearUnit());
	}

	/**
	 * Gets the maximum point count of the generated geometry.
	 */
	public long getMaxPointCount() {
		// Returned as a long, although the constructor and setter take an int.
		return mCoreGeodesicEllipseParameters.getMaxPointCount();
	}

	/**
	 * Gets the maximum segment length of the generated geometry.
	 */
	public double getMaxSegmentLength() {
		return mCoreGeodesicEllipseParameters.getMaxSegmentLength();
	}

	/**
	 * Gets the length of the first semi-axis of the geodesic ellipse.
	 */
	public double getSemiAxis1Length() {
		return mCoreGeodesicEllipseParameters.getSemiAxis1Length();
	}

	/**
	 * Gets the length of the second semi-axis of the geodesic ellipse.
	 */
	public double getSemiAxis2Length() {
		return mCoreGeodesicEllipseParameters.getSemiAxis2Length();
	}

	/**
	 * Sets angular unit of the geodesic ellipse parameters.
	 */
	public void setAngularUnit(AngularUnit angularUnit) {
		// The full constructor accepts a null unit, but this setter throws on null.
		ArgumentChecks.checkNotNull(angularUnit, "angularUnit");
		mCoreGeodesicEllipseParameters.setAngularUnit(angularUnit.getInternal());
	}

	/**
	 * Sets the axis direction of the geodesic ellipse parameters, measured in the angular unit.
	 */
	public void setAxisDirection(double axisDirection) {
		mCoreGeodesicEllipseParameters.setAxisDirection(axisDirection);
	}

	/**
	 * Sets the center point.
	 */
	public void setCenter(Point center) {
		ArgumentChecks.checkNotNull(center, "center");
		// The core center is replaced before the cache is cleared, so the next getCenter()
		// rebuilds the point from the new value.
		mCoreGeodesicEllipseParameters.setCenter(center.getInternal());

		// Clear the cached value
		mCenter = null;
	}

	/**
	 * Sets the geometry type of the generated geometry.
	 */
	public void setGeometryType(GeometryType geometryType) {
		ArgumentChecks.checkNotNull(geometryType, "geometryType");
		mCoreGeodesicEllipseParameters.setGeometryType(CoreConverter.toCoreGeometryType(geometryType));
	}

	/**
	 * Sets the linear unit of the geodesic ellipse parameters.
	 **/
	public void setLinearUnit(LinearUnit linearUnit) {
		ArgumentChecks.checkNotNull(linearUnit, "linearUnit");
		mCoreGeodesicEllipseParameters.setLinearUnit(linearUnit == null ? null : linearUnit.getInternal());
	}

	/**
	 * Sets the maximum point count of the generated geometry.
	 */
	public void setMaxPointCount(int maxPointCount) {
		mCoreGeodesicEllipseParameters.setMaxPointCount(maxPointCount);
	}

	/**
	 * Sets the maximum segment length of the generated geometry.
	 */
	public void setMaxSegmentLength(double segmentLength) {
		mCoreGeodesicEllipseParameters.setMaxSegmentLength(segmentLength);
	}

	/**
	 * Sets length of the first semi-axis of the geodesic ellipse.
	 */
	public void setSemiAxis1Length(double length) {
		mCoreGeodesicEllipseParameters.setSemiAxis1Length(length);
	}

	/**
	 * Sets length of the second semi-axis of the geodesic ellipse.
	 */
	public void setSemiAxis2Length(double length) {
		mCoreGeodesicEllipseParameters.setSemiAxis2Length(length);
	}

}
