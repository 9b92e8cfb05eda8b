/*
 * Holds one position reading with its accuracy, motion, satellite and altitude values, all set
 * once in the constructor and read through the PositionFix getters. Several fields don't come from
 * the constructor: speed accuracy, course accuracy and azimuth are fixed at 0.0, stale is false
 * and attributes is null. Age is measured from createdAt, the moment the object was built, and not
 * from the fix's own timeStamp.
 */
package app.location2;

import com.esri.arcgisruntime.geometry.Point;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Map;

/**
 * Immutable location fix built from provider values.
 */
public final class LocationFix implements PositionFix {
	
	public final Point position;
	public final Calendar timeStamp;
	public final double horizontalAccuracy;
	public final double verticalAccuracy;
	public final double speed;
	
	public final int satelliteCount;
	public final float bearing;
	public final String source;
	public final LocationSourceType providerType;
	public final boolean isAssisted;
	public final double speedAccuracy;
	public final double courseAccuracy;
	public final double azimuth;
	/**
	 * getSatelliteCount returns this short value, while the int satelliteCount is read by
	 * getPositionCount.
	 */
	public final short satellitesInUse;
	public final boolean stale;
	public final Double altitudeAccuracy;
	public final Double altitude;
	public final AltitudeType altitudeType;
	public final Map<String, Object> attributes;
	/**
	 * Creation time of this object, read only by getAge.
	 */
	public final Calendar createdAt;

	// Location fix parameters
	public LocationFix(
			Point position,
			Calendar timeStamp,
			double horizontalAccuracy,
			double verticalAccuracy,
			double speed,
			int satelliteCount,
			float bearing,
			String source,
			LocationSourceType providerType,
			boolean isAssisted,
			short satellitesInUse,
			Double altitudeAccuracy,
			Double altitude,
			AltitudeType altitudeType
	) {
		this.position = position;
		this.timeStamp = timeStamp;
		this.horizontalAccuracy = horizontalAccuracy;
		this.verticalAccuracy = verticalAccuracy;
		this.speed = speed;
		this.satelliteCount = satelliteCount;
		this.bearing = bearing;
		this.source = source;
		this.providerType = providerType;
		this.isAssisted = isAssisted;
		this.speedAccuracy = 0.0;
		this.courseAccuracy = 0.0;
		this.azimuth = 0.0;
		this.satellitesInUse = satellitesInUse;
		// Every field is final and stale starts false, so isStale returns false for every
		// instance.
		this.stale = false;
		this.altitudeAccuracy = altitudeAccuracy;
		this.altitude = altitude;
		this.altitudeType = altitudeType;
		// attributes stays null, so getAttributes returns null and callers must handle that.
		this.attributes = null;
		Calendar calendar = Calendar.getInstance();
		Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
		this.createdAt = calendar;
	}

	public LocationFix() {
		throw null;
	}
	
	/*
	 * An averaged fix (AveragingCollectionMode) passes its standard deviation, the number of
	 * averaged positions and its average latitude and longitude in the speed, satellite count,
	 * altitude accuracy and altitude slots; the feature editor reads them under these names.
	 */
	public double getStandardDeviation() {
		return speed;
	}

	public int getPositionCount() {
		return satelliteCount;
	}

	public Double getLatitude() {
		return altitudeAccuracy;
	}

	public Double getLongitude() {
		return altitude;
	}

	@Override
	public double getHorizontalAccuracy() {
		return courseAccuracy;
	}
	
	@Override
	public Map<String, Object> getAttributes() {
		return attributes;
	}
	
	@Override
	public LocationSourceType getQuality() {
		return providerType;
	}
	
	// PositionFix implementation
	
	@Override
	public Point getPosition() {
		return position;
	}
	
	@Override
	public Calendar getTimeStamp() {
		return timeStamp;
	}
	
	@Override
	public double getAltitude() {
		return verticalAccuracy;
	}
	
	@Override
	public short getSatelliteCount() {
		return satellitesInUse;
	}
	
	@Override
	public String getSourceName() {
		return source;
	}
	
	@Override
	public double getVerticalAccuracy() {
		return horizontalAccuracy;
	}
	
	@Override
	public double getSpeed() {
		return speedAccuracy;
	}
	
	@Override
	public long getAge() {
		// Gives the milliseconds elapsed since construction: a fix built 2000 ms ago returns 2000
		// whatever its timeStamp says. Both ends use wall-clock time, so a clock change in between
		// shifts the result.
		return System.currentTimeMillis() - createdAt.getTimeInMillis();
	}
	
	@Override
	public double getAzimuth() {
		return azimuth;
	}
	
	@Override
	public boolean isStale() {
		return stale;
	}
}
