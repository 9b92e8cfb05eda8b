package app.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.account.UserService;
import app.location2.GnssServices;
import app.location2.PositionFix;
import app.location2.LocationSourceType;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.fieldmaps.MapScreenSetup;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Compass navigation to a feature: from the device's location, the compass leads to the nearest point of the
 * feature's geometry in the map's spatial reference, and tells the distance and direction to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompassViewModelTest {

    @After
    public void tearDown() throws Exception {
        GnssServices.locationStateAlias.setValue(null);
        UserService.publishUser(null);
    }

    private static PositionFix fixAt(Point position) {
        return new PositionFix() {
            public double getAltitude() { return Double.NaN; }
            public Map<String, Object> getAttributes() { return Collections.emptyMap(); }
            public double getAzimuth() { return Double.NaN; }
            public double getHorizontalAccuracy() { return Double.NaN; }
            public long getAge() { return 0; }
            public LocationSourceType getQuality() { return LocationSourceType.Nmea; }
            public Point getPosition() { return position; }
            public short getSatelliteCount() { return 9; }
            public double getSpeed() { return Double.NaN; }
            public Calendar getTimeStamp() { return Calendar.getInstance(); }
            public double getVerticalAccuracy() { return 3; }
            public boolean isStale() { return false; }
            public String getSourceName() { return "GPS"; }
        };
    }

    @Test
    public void theCompassLeadsToTheNearestPointOfTheFeatureAndTellsItsDistance() throws Exception {
        // a signed-in user (whose unit system the distance is told in)
        UserService.publishUser(MapScreenSetup.signedInUser(RuntimeEnvironment.getApplication(), "compass-user",
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getUnconfined())));
        CompassViewModel compass = new CompassViewModel();
        compass.setSpatialReference(SpatialReferences.getWebMercator());
        compass.getEnabled().setValue(true);
        compass.getResult().observeForever(line -> { });
        // a pipe running 1 km north, and the device 300 m east of its middle (in WGS84, as a receiver reports it)
        compass.getGeometry().setValue(new Polyline(new PointCollection(Arrays.asList(
                new Point(-13163554.0, 4035522.0), new Point(-13163554.0, 4036522.0)), SpatialReferences.getWebMercator())));
        Point device = new Point(Math.toDegrees(-13163254.0 / 6378137.0),
                Math.toDegrees(2 * Math.atan(Math.exp(4036022.0 / 6378137.0)) - Math.PI / 2), SpatialReferences.getWgs84());
        MutableLiveData<PositionFix> locations = new MutableLiveData<>();
        compass.setLocationSource(locations);
        locations.setValue(fixAt(device));
        GnssServices.locationStateAlias.setValue(fixAt(device));

        CompassNavigationLine line = compass.getResult().getValue();
        assertNotNull(line);
        assertEquals(-13163554.0, line.end.getX(), 1e-6);
        assertEquals(4036022.0, line.end.getY(), 1e-6);
        // 300 m of Web Mercator at 34° N are about 249 m on the ground, due west
        assertEquals(248.7, line.distanceResult.getValue().getDistance(), 0.5);
        // the sheet's text: the direction (azimuth 270°, west) and the distance in the user's units
        Application app = RuntimeEnvironment.getApplication();
        String direction = app.getString(com.esri.fieldmaps.R.string.compass_distance, "270", app.getString(com.esri.fieldmaps.R.string.west_abbreviation));
        String distance = app.getResources().getQuantityString(com.esri.fieldmaps.R.plurals.distance_meters_abbreviated, 248, "248.6");
        assertEquals(app.getString(com.esri.fieldmaps.R.string.compass_distance_with_direction, direction, distance),
                compass.formatDistance(app, compass.getGeometry().getValue()));
    }
}
