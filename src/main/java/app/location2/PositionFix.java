package app.location2;

import com.esri.arcgisruntime.geometry.Point;

import java.util.Calendar;
import java.util.Map;

/**
 * A single position fix together with its accuracy, satellite count and source details.
 */
public interface PositionFix {
    /**
     * The fix's vertical accuracy in meters (GnssLocation.verticalAccuracy), not its altitude.
     */
    double getAltitude();

    Map<String, Object> getAttributes();

    double getAzimuth();

    /**
     * The fix's course (GnssLocation.course), not an accuracy.
     */
    double getHorizontalAccuracy();

    long getAge();

    LocationSourceType getQuality();

    Point getPosition();

    short getSatelliteCount();

    double getSpeed();

    Calendar getTimeStamp();

    /**
     * The fix's horizontal accuracy in meters (GnssLocation.horizontalAccuracy).
     */
    double getVerticalAccuracy();

    /**
     * Whether the fix counts as out of date.
     */
    boolean isStale();

    String getSourceName();
}
