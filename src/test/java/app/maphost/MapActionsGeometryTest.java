/*
 * Checks MapActions.parseGeometry on a link's Geometry parameter. parse wraps the text in a
 * one-entry EnumMap keyed by ParamKey, so each call sees only that parameter. One test covers both
 * forms: geometry JSON carrying its own spatial reference, and comma-separated latitude, longitude
 * and z.
 */
package app.maphost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;

import java.util.EnumMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A link's geometry (an offset app's addVertex and the feature links): geometry JSON is read as it is, in its
 * own spatial reference; plain "latitude,longitude[,z]" text falls back to a WGS84 point.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapActionsGeometryTest {

    private static Geometry parse(String text) {
        Map<MapActions.ParamKey, String> params = new EnumMap<>(MapActions.ParamKey.class);
        params.put(MapActions.ParamKey.Geometry, text);
        return MapActions.parseGeometry(params, false);
    }

    @Test
    public void aLinksGeometryIsReadFromItsJsonOrFromLatitudeAndLongitude() {
        Geometry line = parse("{\"paths\":[[[-13163554,4035522],[-13163554,4036522]]],\"spatialReference\":{\"wkid\":102100}}");
        assertTrue(line instanceof Polyline);
        assertEquals(102100, line.getSpatialReference().getWkid());
        // Second vertex of the first path: the JSON coordinates come through unchanged, with no
        // reprojection.
        assertEquals(4036522, ((Polyline) line).getParts().get(0).getPoint(1).getY(), 0);

        // Latitude comes first in the text, so 34.05 becomes y and -118.25 becomes x, with 12.5 as
        // z.
        Point offset = (Point) parse("34.05,-118.25,12.5");
        assertEquals(-118.25, offset.getX(), 0);
        assertEquals(34.05, offset.getY(), 0);
        assertEquals(12.5, offset.getZ(), 0);
        assertEquals(SpatialReferences.getWgs84(), offset.getSpatialReference());
    }
}
