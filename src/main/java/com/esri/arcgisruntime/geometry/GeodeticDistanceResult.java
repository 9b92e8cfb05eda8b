package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeodeticDistanceResult;

/**
 * The distance between two points along the shortest path on an ellipsoid.
 */
public final class GeodeticDistanceResult {

	/**
	 * Lazy caches for the unit wrappers. Each stays null until its getter is first called.
	 */
	private AngularUnit mAngularUnit;
	private LinearUnit mLinearUnit;

	/**
	 * The Core representation
	 */
	private final CoreGeodeticDistanceResult mCoreGeodeticDistanceResult;

	/**
	 * Constructor with specified CoreGeodeticDistanceResult.
	 * 
	 * @param coreGeodeticDistanceResult the {@link CoreGeodeticDistanceResult} to create the result from
	 */
	private GeodeticDistanceResult(CoreGeodeticDistanceResult coreGeodeticDistanceResult) {
		mCoreGeodeticDistanceResult = coreGeodeticDistanceResult;
	}

	/**
	 * Creates a new {@link GeodeticDistanceResult} based on a {@link CoreGeodeticDistanceResult}.
	 * 
	 * @param coreGeodeticDistanceResult internal {@link CoreGeodeticDistanceResult} to convert
	 * @return the new result, or null if coreGeodeticDistanceResult is null
	 */
	public static GeodeticDistanceResult createFromInternal(CoreGeodeticDistanceResult coreGeodeticDistanceResult) {
		// A null core object yields null rather than a wrapper around null.
		return coreGeodeticDistanceResult != null ? new GeodeticDistanceResult(coreGeodeticDistanceResult) : null;
	}

	/**
	 * Gets the azimuth of the line at the starting point.
	 */
	public double getAzimuth1() {
		return mCoreGeodeticDistanceResult.getAzimuth1();
	}

	/**
	 * Gets the azimuth of the line at the ending point.
	 */
	public double getAzimuth2() {
		return mCoreGeodeticDistanceResult.getAzimuth2();
	}

	/**
	 * Gets the azimuth unit of the azimuth values.
	 */
	public AngularUnit getAzimuthUnit() {
		// The unit is built once and cached. This class has no setters, so the cache never needs
		// clearing.
		if (mAngularUnit == null) {
			mAngularUnit = AngularUnit.createFromInternal(mCoreGeodeticDistanceResult.getAzimuthUnit());
		}
		return mAngularUnit;
	}

	/**
	 * Gets the distance between the two points along the shortest path on an ellipsoid, named a "geodesic".
	 */
	public double getDistance() {
		return mCoreGeodeticDistanceResult.getDistance();
	}

	/**
	 * Gets the unit of the distance value.
	 */
	public LinearUnit getDistanceUnit() {
		// Built once and cached like the azimuth unit, so repeated calls return the same wrapper.
		if (mLinearUnit == null) {
			mLinearUnit = LinearUnit.createFromInternal(mCoreGeodeticDistanceResult.getDistanceUnit());
		}
		return mLinearUnit;
	}

}
