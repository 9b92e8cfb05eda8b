package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLImageCoordinate;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Image coordinate for image, point, icon and hot spot coordinates, with
 * separate units for the x and y axes.
 */

public final class KmlImageCoordinate {

	/**
	 * Creates a new image coordinate.
	 *
	 * @param x x-coordinate
	 * @param y y-coordinate
	 * @param xUnitsType x-axis units
	 * @param yUnitsType y-axis units
	 */
	public KmlImageCoordinate(double x, double y, KmlUnitsType xUnitsType, KmlUnitsType yUnitsType) {
		// Validation and conversion happen in a static helper because the delegating this() call
		// must be the first statement.
		this(createCoreImageCoordinate(x, y, xUnitsType, yUnitsType));
	}

	private static CoreKMLImageCoordinate createCoreImageCoordinate(double x, double y, KmlUnitsType xUnitsType,
			KmlUnitsType yUnitsType) {
		// Both unit types are required because the converter needs a value to map; x and y
		// themselves are passed unchecked.
		ArgumentChecks.checkNotNull(xUnitsType, "xUnitsType");
		ArgumentChecks.checkNotNull(yUnitsType, "yUnitsType");
		return new CoreKMLImageCoordinate(x, y, CoreConverter.toCoreUnitsType(xUnitsType), CoreConverter.toCoreUnitsType(yUnitsType));
	}

	private final CoreKMLImageCoordinate mCoreKMLImageCoordinate;

	/**
	 * Only reachable through the public constructor or createFromInternal; the core coordinate is
	 * never replaced afterwards.
	 */
	private KmlImageCoordinate(CoreKMLImageCoordinate coreKMLImageCoordinate) {
		this.mCoreKMLImageCoordinate = coreKMLImageCoordinate;
	}

	/**
	 * Create a KmlImageCoordinate from an internal image coordinate.
	 *
	 * @param coreKMLImageCoordinate the internal KMLImageCoordinate
	 * @return a KmlImageCoordinate, or null if the internal image coordinate is null
	 *
	 */
	public static KmlImageCoordinate createFromInternal(CoreKMLImageCoordinate coreKMLImageCoordinate) {
		return coreKMLImageCoordinate != null ? new KmlImageCoordinate(coreKMLImageCoordinate) : null;
	}

	/**
	 * Gets the internal image coordinate.
	 *
	 * @return the internal image coordinate
	 */
	public CoreKMLImageCoordinate getInternal() {
		return mCoreKMLImageCoordinate;
	}

	/**
	 * Gets the x-coordinate.
	 *
	 * @return x-coordinate of this image coordinate
	 *
	 */
	public double getX() {
		return mCoreKMLImageCoordinate.getX();
	}

	/**
	 * Gets the x-axis units.
	 *
	 * @return x-axis units of this image coordinate
	 *
	 */
	public KmlUnitsType getXUnits() {
		// Units are converted on every call rather than cached, so this always reflects the
		// current core value.
		return CoreConverter.toUnitsType(mCoreKMLImageCoordinate.getXUnits());
	}

	/**
	 * Gets the y-coordinate.
	 *
	 * @return y-coordinate of this image coordinate
	 *
	 */
	public double getY() {
		return mCoreKMLImageCoordinate.getY();
	}

	/**
	 * Gets the y-axis units.
	 *
	 * @return y-axis units of this image coordinate
	 *
	 */
	public KmlUnitsType getYUnits() {
		return CoreConverter.toUnitsType(mCoreKMLImageCoordinate.getYUnits());
	}
}
