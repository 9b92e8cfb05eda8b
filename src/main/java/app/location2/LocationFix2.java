package app.location2;

import com.esri.arcgisruntime.geometry.Point;

import java.util.Calendar;
import java.util.Map;

/**
 * A single position fix together with its accuracy, satellite count and source details.
 */
public interface LocationFix2 {
    double getAltitude();

    Map<String, Object> getAttributes();

    double getAzimuth();

    double getHorizontalAccuracy();

    long getAge();

    LocationSourceType getQuality();

    Point getPosition();

    short getSatelliteCount();

    double getSpeed();

    Calendar getTimeStamp();

    double getVerticalAccuracy();

    /**
     * Whether the fix counts as out of date.
     */
    boolean isStale();

    String getSourceName();
}
