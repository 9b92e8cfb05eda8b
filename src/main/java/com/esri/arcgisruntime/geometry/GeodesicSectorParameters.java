package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeodesicSectorParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Settings for creating a geodesic sector.
 */
public final class GeodesicSectorParameters {

	private Point mCenter;

	/**
	 * Creates a default set of geodesic sector parameters.
	 */
	public GeodesicSectorParameters() {
		// Wraps a fresh core object. All getters and setters read or write it directly; the center
		// is the only value held in a Java field.
		this(new CoreGeodesicSectorParameters());
	}

	/**
	 * Creates a new set of parameters for the specified sector.
	 * 
	 * @param axisDirection the direction of the semi-axis of length semiAxis1Length
	 * @param angularUnit the angular unit for the angles, may be null
	 * @param center the center of the sector
	 * @param linearUnit the linear unit for the semiAxis1Length and semiAxis2Length parameters, may be null
	 * @param maxPointCount the maximum number of points of the generated geometry
	 * @param maxSegmentLength the maximum segment length of the generated geometry
	 * @param geometryType the type of generated geometry
	 * @param semiAxis1Length the length of the first semi-axis
	 * @param semiAxis2Length the length of the second semi-axis
	 * @param sectorAngle the angle of sector
	 * @param startDirection the start direction of the sector
	 */
	public GeodesicSectorParameters(double axisDirection, AngularUnit angularUnit, Point center, LinearUnit linearUnit,
			long maxPointCount, double maxSegmentLength, GeometryType geometryType, double semiAxis1Length, double semiAxis2Length,
			double sectorAngle, double startDirection) {
		// The static builder runs first, so a null center or geometry type fails before any
		// wrapper exists.
		this(createInternalParameters(axisDirection, angularUnit, center, linearUnit, maxPointCount, maxSegmentLength, geometryType,
				semiAxis1Length, semiAxis2Length, sectorAngle, startDirection));
	}

	/**
	 * Creates a new set of parameters for the specified sector.
	 * 
	 * @param center the center of the sector
	 * @param semiAxis1Length the length of the first semi-axis
	 * @param semiAxis2Length the length of the second semi-axis
	 * @param sectorAngle the angle of sector
	 * @param startDirection the start direction of the sector
	 */
	public GeodesicSectorParameters(Point center, double semiAxis1Length, double semiAxis2Length, double sectorAngle,
			double startDirection) {
		// Validation lives in a static helper because Java allows no statements before this(...).
		// The center check runs while the argument is evaluated.
		this(createInternalFromCenter(center, semiAxis1Length, semiAxis2Length, sectorAngle, startDirection));
	}

	/**
	 * Constructor with specified CoreGeodesicSectorParameters
	 * 
	 * @param coreGeodesicSectorParameters
	 */
	private GeodesicSectorParameters(CoreGeodesicSectorParameters coreGeodesicSectorParameters) {
		mCoreGeodesicSectorParameters = coreGeodesicSectorParameters;
	}

	/**
	 * Constructs a new CoreGeodesicSectorParameters using the specified parameters. The units may be null; the center and the
	 * geometry type are mandatory.
	 */
	private static CoreGeodesicSectorParameters createInternalParameters(double axisDirection, AngularUnit angularUnit,
			Point center, LinearUnit linearUnit, long maxPointCount, double maxSegmentLength, GeometryType geometryType,
			double semiAxis1Length, double semiAxis2Length, double sectorAngle, double startDirection) {
		ArgumentChecks.checkNotNull(center, "center");
		ArgumentChecks.checkNotNull(geometryType, "geometryType");

		CoreGeodesicSectorParameters internalGeodesicSectorParameters;

		// A null unit is passed to the core object as null rather than being replaced by a default
		// here.
		internalGeodesicSectorParameters = new CoreGeodesicSectorParameters(axisDirection, angularUnit == null ? null
				: angularUnit.getInternal(), center.getInternal(), linearUnit == null ? null : linearUnit.getInternal(),
				maxPointCount, maxSegmentLength, CoreConverter.toCoreGeometryType(geometryType), semiAxis1Length, semiAxis2Length,
				sectorAngle, startDirection);

		return internalGeodesicSectorParameters;
	}

	private static CoreGeodesicSectorParameters createInternalFromCenter(Point center, double semiAxis1Length,
			double semiAxis2Length, double sectorAngle, double startDirection) {
		ArgumentChecks.checkNotNull(center, "center");
		// Only the center is checked. The semi-axis lengths, sector angle and start direction are
		// passed through unvalidated.
		return new CoreGeodesicSectorParameters(center.getInternal(), semiAxis1Length, semiAxis2Length, sectorAngle,
				startDirection);
	}

	/**
	 * Creates a new {@link GeodesicSectorParameters} based on a {@link CoreGeodesicSectorParameters}.
	 * 
	 * @param coreGeodesicSectorParameters
	 * @return the new parameters, or null if coreGeodesicSectorParameters is null
	 */
	public static GeodesicSectorParameters createFromInternal(CoreGeodesicSectorParameters coreGeodesicSectorParameters) {
		// A null core object yields null rather than a wrapper around null.
		return coreGeodesicSectorParameters != null ? new GeodesicSectorParameters(coreGeodesicSectorParameters) : null;
	}

	/**
	 * Gets the angular unit of the geodesic sector parameters.
	 */
	public AngularUnit getAngularUnit() {
		return AngularUnit.createFromInternal(mCoreGeodesicSectorParameters.getAngularUnit());
	}

	/**
	 * Gets the axis direction of the geodesic sector parameters, measured in the angular unit.
	 */
	public double getAxisDirection() {
		return mCoreGeodesicSectorParameters.getAxisDirection();
	}

	/**
	 * Gets the center point of the geodesic sector parameters.
	 */
	public Point getCenter() {
		// The point is built from the core center on the first call and then reused. Only
		// setCenter clears it, so a center changed through the object from getInternal() is not
		// seen here until setCenter is called.
		if (mCenter == null) {
			mCenter = Point.createFromInternal(mCoreGeodesicSectorParameters.getCenter());
		}
		return mCenter;
	}

	/**
	 * Gets the geometry type of the generated geometry.
	 */
	public GeometryType getGeometryType() {
		return CoreConverter.toGeometryType(mCoreGeodesicSectorParameters.getGeometryType());
	}

	/**
	 * Gets the coreGeodesicSectorParameters.
	 */
	public CoreGeodesicSectorParameters getInternal() {
		// Returns the live core object itself, so changes made through it are seen by this
		// wrapper.
		return mCoreGeodesicSectorParameters;
	}

	/**
	 * Gets the linear unit in the geodesic sector parameters.
	 */
	public LinearUnit getLinearUnit() {
		return LinearUnit.createFromInternal(mCoreGeodesicSectorParameters.getLinearUnit());
	}

	/**
	 * Gets the maximum point count of the generated geometry.
	 */
	public long getMaxPointCount() {
		return mCoreGeodesicSectorParameters.getMaxPointCount();
	}

	/**
	 * Gets the maximum segment length of the generated geometry.
	 */
	public double getMaxSegmentLength() {
		return mCoreGeodesicSectorParameters.getMaxSegmentLength();
	}

	/**
	 * Gets the angle of the sector.
	 */
	public double getSectorAngle() {
		return mCoreGeodesicSectorParameters.getSectorAngle();
	}

	/**
	 * Gets the length of the first semi-axis of the sector.
	 */
	public double getSemiAxis1Length() {
		return mCoreGeodesicSectorParameters.getSemiAxis1Length();
	}

	/**
	 * Gets the length of the second semi-axis of the sector.
	 */
	public double getSemiAxis2Length() {
		return mCoreGeodesicSectorParameters.getSemiAxis2Length();
	}

	/**
	 * Gets the start direction of the sector.
	 */
	public double getStartDirection() {
		return mCoreGeodesicSectorParameters.getStartDirection();
	}

	/**
	 * Sets the angular unit of the geodesic sector parameters.
	 */
	public void setAngularUnit(AngularUnit angularUnit) {
		// The full constructor accepts a null unit, but this setter throws on null.
		ArgumentChecks.checkNotNull(angularUnit, "angularUnit");
		mCoreGeodesicSectorParameters.setAngularUnit(angularUnit.getInternal());
	}

	/**
	 * Sets the axis direction of the geodesic sector parameters, measured in the angular unit.
	 */
	public void setAxisDirection(double angle) {
		mCoreGeodesicSectorParameters.setAxisDirection(angle);
	}

	/**
	 * Sets center point of the geodesic sector parameters.
	 */
	public void setCenter(Point center) {
		ArgumentChecks.checkNotNull(center, "center");
		// The core center is replaced before the cache is cleared, so the next getCenter()
		// rebuilds the point from the new value.
		mCoreGeodesicSectorParameters.setCenter(center.getInternal());

		// Clear the cached value
		mCenter = null;
	}

	/**
	 * Sets the geometry type of the generated geometry.
	 */
	public void setGeometryType(GeometryType geometryType) {
		ArgumentChecks.checkNotNull(geometryType, "geometryType");
		mCoreGeodesicSectorParameters.setGeometryType(CoreConverter.toCoreGeometryType(geometryType));
	}

	/**
	 * Sets linear unit of the geodesic sector parameters.
	 * 
	 * @param linearUnit
	 */
	public void setLinearUnit(LinearUnit linearUnit) {
		// The full constructor accepts a null unit, but this setter throws on null.
		ArgumentChecks.checkNotNull(linearUnit, "linearUnit");
		mCoreGeodesicSectorParameters.setLinearUnit(linearUnit.getInternal());
	}

	/**
	 * Sets the maximum point count of the generated geometry.
	 */
	public void setMaxPointCount(int maxPointCount) {
		// Takes an int, while the full constructor takes a long and getMaxPointCount returns a
		// long.
		mCoreGeodesicSectorParameters.setMaxPointCount(maxPointCount);
	}

	/**
	 * Sets the maximum segment length of the generated geometry.
	 */
	public void setMaxSegmentLength(double segmentLength) {
		mCoreGeodesicSectorParameters.setMaxSegmentLength(segmentLength);
	}

	/**
	 * Sets the angle of the sector.
	 */
	public void setSectorAngle(double sectorAngle) {
		mCoreGeodesicSectorParameters.setSectorAngle(sectorAngle);
	}

	/**
	 * Sets the length of the first semi-axis of the sector.
	 */
	public void setSemiAxis1Length(double length) {
		mCoreGeodesicSectorParameters.setSemiAxis1Length(length);
	}

	/**
	 * Sets the length of the second semi-axis of the sector.
	 */
	public void setSemiAxis2Length(double length) {
		mCoreGeodesicSectorParameters.setSemiAxis2Length(length);
	}

	/**
	 * Sets the start direction of the sector.
	 */
	public void setStartDirection(double angle) {
		mCoreGeodesicSectorParameters.setStartDirection(angle);
	}

	/**
	 * The Core representation
	 */
	private final CoreGeodesicSectorParameters mCoreGeodesicSectorParameters;

}
