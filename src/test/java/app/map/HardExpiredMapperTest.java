package app.map;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HardExpiredMapperTest {
    @Test
    public void onlyCancelledLoadIsAHardExpiry() {
        // an expired package that forbids access ends the load as Cancelled
        HardExpiredMapper<MapLoadError, Boolean> mapper = new HardExpiredMapper<>();
        assertEquals(Boolean.TRUE, mapper.apply(new MapLoadError.Cancelled()));
        assertEquals(Boolean.FALSE, mapper.apply(MapLoadError.NotFound.INSTANCE));
    }
}
