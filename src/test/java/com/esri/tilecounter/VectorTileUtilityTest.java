package com.esri.tilecounter;

import static org.junit.Assert.assertEquals;

import com.esri.tilecounter.shadows.ShadowVectorTileMap;
import com.esri.tilecounter.shadows.ShadowVectorTileUtility;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowVectorTileMap.class, ShadowVectorTileUtility.class})
public class VectorTileUtilityTest {

    @Test
    public void countsTheTileMapsTilesInTheExtentDownToTheLevel() {
        // level 0: one 512-unit tile, x 0..512, y 0..512; level 1: its upper left and lower left
        // quarters (256 units); level 2: the lower left quarter's two upper tiles (128 units).
        VectorTileMap tileMap = new VectorTileMap(
                "{\"index\":[1,0,[1,1,0,0],0]}".getBytes(StandardCharsets.UTF_8));
        VectorTileInfo tileInfo = new VectorTileInfo(512, 512, 0.0, 512.0, 1.0);
        // x 0..200, y 100..600 meets the level 0 tile, both level 1 tiles and both level 2 tiles
        Envelope extent = new Envelope(0.0, 200.0, 100.0, 600.0);
        assertEquals(5L, VectorTileUtility.INSTANCE.computeTileCount(extent, 2, tileInfo, tileMap));
        assertEquals(3L, VectorTileUtility.INSTANCE.computeTileCount(extent, 1, tileInfo, tileMap));
        // x 300..500 misses the level 1 tiles, which lie in x 0..256
        assertEquals(1L, VectorTileUtility.INSTANCE.computeTileCount(new Envelope(300.0, 500.0, 0.0, 512.0), 2, tileInfo, tileMap));
    }
}
