/*
 * Builds a GnssLocation around a Point, makes a copy with GnssLocation.copy, and checks that the
 * copy can be added to a HashSet and then found in it. Finding it depends on its hashCode and
 * equals agreeing. The native core point, geometry, vector and element classes behind Point run
 * under the Robolectric shadows listed in the config, so the Point can be made in a JVM test.
 */
package app.location2;

import static org.junit.Assert.assertTrue;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeometry;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePoint;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCorePoint.class, ShadowCoreGeometry.class, ShadowCoreVector.class, ShadowCoreElement.class})
public class GnssLocationTest {

    @Test
    public void aCopyKeepingOnlyThePositionCanBeKeptInASet() {
        Point point = new Point(8.0, 47.0);
        // The arguments are passed by position, in the order the constructor declares them.
        GnssLocation fix = new GnssLocation(point, Calendar.getInstance(), 2.0, 3.0, 0.0, 0.0, 1f, 1f, 1f, 0f, -1,
                NmeaFixType.STANDARD, (short) 8, (short) 12, NmeaAccuracyType.GST, 0f, AltitudeType.Hae,
                "Integrated", LocationSourceType.GoogleFusedApi, 47.0, 8.0);
        GnssLocation copy = GnssLocation.copy(fix, null, 2.0, 3.0, (short) 8, (short) 12, 0.0, AltitudeType.Hae,
                "Integrated", LocationSourceType.GoogleFusedApi, false, 0x1);

        Set<GnssLocation> fixes = new HashSet<>();
        // Adding stores the copy under its hashCode at that moment.
        fixes.add(copy);

        // Lookup must reach the same bucket and pass equals, so hashCode must give the same value
        // both times for the same copy.
        assertTrue(fixes.contains(copy));
    }
}
