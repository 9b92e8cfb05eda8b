/*
 * Holds one stop as boxed latitude and longitude plus an optional address. It offers a display
 * label, value equality and a text form built on that label.
 */
package app.route;

import androidx.annotation.FloatRange;
import android.text.TextUtils;

/**
 * A single stop on a route.
 */
public final class RouteStop {

    public Double latitude;
    public Double longitude;
    public String address;

    /**
     * Creates a route stop located at the supplied lat/lon.
     */
    public RouteStop(@FloatRange(from = -90.0d, to = 90.0d) final double lat,
                     @FloatRange(from = -180.0d, to = 180.0d) final double lon) {
        // The FloatRange bounds are lint annotations only; values outside -90..90 or -180..180 are
        // stored unchanged.
        latitude = lat;
        longitude = lon;
        address = null;
    }

    public final String getLabel() {
        // A null or empty address falls back to the coordinates, e.g. 34.5 and -117.25 give "34.5,
        // -117.25".
        if (!TextUtils.isEmpty(address)) return address;
        else return latitude + ", " + longitude;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other != null && other instanceof RouteStop) {
            final RouteStop stop = (RouteStop) other;
            // A null coordinate counts as 0.0, so a stop with a null latitude equals one at
            // latitude 0.0; primitive == also makes 0.0 and -0.0 equal.
            final double lat = latitude == null ? 0.0 : latitude;
            final double otherLat = stop.latitude == null ? 0.0 : stop.latitude;
            final boolean latEqual = lat == otherLat;
            final double lon = longitude == null ? 0.0 : longitude;
            final double otherLon = stop.longitude == null ? 0.0 : stop.longitude;
            final boolean lonEqual = lon == otherLon;
            final boolean addyEqual = address == null ? stop.address == null : address.equals(stop.address);
            return latEqual && lonEqual && addyEqual;
        }
        return false;
    }

    @Override
    public final String toString() {
        // The label is followed by both coordinates, so a stop with no address at 34.5, -117.25
        // prints "34.5, -117.25,34.5,-117.25".
        return String.format("%s,%s,%s",
                getLabel(),
                Double.toString(latitude == null ? 0 : latitude),
                Double.toString(longitude == null ? 0 : longitude)
        );
    }
}
