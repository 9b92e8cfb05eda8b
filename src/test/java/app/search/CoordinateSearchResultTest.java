package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.portal.CoordinateFormat;
import app.portal.CoordinateFormatOptions;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreDictionary;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Coordinates typed in the search: latitude and longitude, in decimal degrees or in degrees, minutes and
 * seconds, are found as a place in the map's extent and titled in the map's coordinate format; other text finds none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreGraphic.class, ShadowCoreDictionary.class, ShadowCoreElement.class})
public class CoordinateSearchResultTest {
    /** The map's extent: Los Angeles, in Web Mercator. */
    private final Envelope extent = new Envelope(-13200000, 4000000, -13100000, 4070000, SpatialReferences.getWebMercator());
    private final CoordinateFormatOptions options = new CoordinateFormatOptions(6, CoordinateFormat.Automatic, SpatialReferences.getWebMercator());

    private List<CoordinateSearchResult> search(String text) throws InterruptedException {
        Collection<?> results = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                CoordinateSearchResult.Companion.results(RuntimeEnvironment.getApplication(), text, extent, options, null, continuation));
        List<CoordinateSearchResult> found = new ArrayList<>();
        for (Object result : results) found.add((CoordinateSearchResult) result);
        return found;
    }

    @Test
    public void typedCoordinatesAreFoundInTheMapsExtent() throws Exception {
        List<CoordinateSearchResult> found = search("34.05, -118.25");
        assertEquals(1, found.size());
        assertEquals("34.050000°N 118.250000°W", found.get(0).title);
        assertEquals(-13163529.8, found.get(0).getPoint().getX(), 0.1);
        assertEquals(SpatialReferences.getWebMercator(), found.get(0).getPoint().getSpatialReference());

        found = search("34°03'00\"N 118°15'00\"W");
        assertEquals(1, found.size());
        assertEquals("34.050000°N 118.250000°W", found.get(0).title);

        // outside the map's extent, or no coordinates at all: nothing
        assertTrue(search("40.7, -74.0").isEmpty());
        assertTrue(search("hydrant 12").isEmpty());
    }
}
