package app.tilecount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.esri.arcgisruntime.arcgisservices.LevelOfDetail;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;
import com.esri.tilecounter.VectorTileInfo;
import com.esri.tilecounter.VectorTileMap;
import com.esri.tilecounter.VectorTileUtility;
import com.esri.tilecounter.shadows.ShadowVectorTileMap;
import com.esri.tilecounter.shadows.ShadowVectorTileUtility;

import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowVectorTileMap.class, ShadowVectorTileUtility.class})
public class VectorMaxAreaSearchTest {

    // JUnit's own timeout, which fails a search that never ends; Robolectric's @Test(timeout) only
    // interrupts the test's thread, which the search never looks at
    @Rule
    public final Timeout timeout = Timeout.seconds(20);

    @Test
    public void aCountThatStepsOverTheAcceptedBandEndsWithTheLargestAreaThatFits() throws Exception {
        // level 0: one 512-unit tile, x 0..512, y 0..512; level 1: its four quarters
        VectorTileMap tileMap = new VectorTileMap("{\"index\":[1,1,1,1]}".getBytes(StandardCharsets.UTF_8));
        VectorTileInfo tileInfo = new VectorTileInfo(512, 512, 0.0, 512.0, 1.0);
        // a square centred on the upper left quarter holds 2 tiles up to 256 units wide and all 5
        // beyond, so with 4 tiles exported at most no size gives 4 (the band above 95%)
        Envelope input = new Envelope(-72.0, 184.0, 328.0, 584.0, null);
        VectorMaxAreaSearch search = new VectorMaxAreaSearch(input,
                new ArcGISVectorTiledLayer("http://127.0.0.1/arcgis/rest/services/Streets/VectorTileServer"), 4,
                new TileCountEstimator(null), new LevelOfDetail(1, 1.0, 1.0), tileInfo, tileMap);

        Envelope area = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> search.calculate(scope, continuation));

        assertNotNull(area);
        assertEquals(256.0, area.getWidth(), 1e-6);
        assertEquals(256.0, area.getHeight(), 1e-6);
        assertEquals(128.0, area.getCenter().getX(), 1e-6);
        assertEquals(384.0, area.getCenter().getY(), 1e-6);
        com.esri.tilecounter.Envelope counted = new com.esri.tilecounter.Envelope(area.getXMin(), area.getXMax(), area.getYMin(), area.getYMax());
        assertTrue(VectorTileUtility.INSTANCE.computeTileCount(counted, 1, tileInfo, tileMap) <= 4);
    }
}
