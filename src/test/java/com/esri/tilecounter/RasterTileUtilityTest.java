package com.esri.tilecounter;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RasterTileUtilityTest {
    private static final TileInfo TILE = new TileInfo(256.0, 256.0);

    @Test
    public void countsTilesOverEveryResolution() {
        // 1000 x 500 map units, 256-unit tiles; per resolution round(span / res / 256 + 1.5):
        // res 1: x 1000/256 = 3.906 -> round(5.406) = 5, y 500/256 = 1.953 -> round(3.453) = 3: 15 tiles
        // res 4: x 250/256 = 0.977 -> round(2.477) = 2, y 125/256 = 0.488 -> round(1.988) = 2: 4 tiles
        // total 15 + 4 = 19
        Envelope envelope = new Envelope(0.0, 1000.0, 0.0, 500.0);
        List<Double> resolutions = Arrays.asList(1.0, 4.0);
        assertEquals(19L, RasterTileUtility.INSTANCE.computeTileCount(envelope, resolutions, TILE));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsNaNSpan() {
        // a zero span at resolution 0 gives 0 / 0 = NaN tiles
        RasterTileUtility.INSTANCE.computeTileCount(new Envelope(0.0, 0.0, 0.0, 0.0), Arrays.asList(0.0), TILE);
    }
}
