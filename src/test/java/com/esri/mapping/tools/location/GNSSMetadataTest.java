/*
 * Checks that GNSSMetadata reads a feature's attributes, that its source type falls back to
 * Unknown, and that VertexMetadata survives a JSON round trip through kotlinx.serialization. It
 * also checks that the vertex key from hashTwoLongs depends on argument order.
 */
package com.esri.mapping.tools.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import app.location2.GnssUtilKt;

import java.util.HashMap;
import java.util.Map;

import kotlinx.serialization.json.Json;

import org.junit.Test;

/** The GNSS metadata the feature editor stores with a collected point or vertex. */
public class GNSSMetadataTest {

    @Test
    public void readsAFeaturesGnssAttributesWhateverTheirCase() {
        // Keys come in mixed case and values in mixed types: the string "12" must come back as a
        // short 12, and the integer 3 as ExternalGnssReceiver.
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("ESRIGNSS_RECEIVER", "Arrow 100");
        attributes.put("esrignss_h_rms", 0.42);
        attributes.put("EsriGnss_V_Rms", Double.NaN);
        attributes.put("esrignss_numsats", "12");
        attributes.put("esrignss_positionsourcetype", 3);
        GNSSMetadata metadata = new GNSSMetadata(attributes);
        assertEquals("Arrow 100", metadata.getReceiverModel());
        assertEquals(0.42, metadata.getHorizontalAccuracy(), 0.0);
        // A NaN measurement is stored as absent.
        assertNull(metadata.getVerticalAccuracy());
        assertEquals(Short.valueOf((short) 12), metadata.getNumberOfSatellites());
        assertEquals(GNSSMetadata.PositionSourceType.ExternalGnssReceiver, metadata.getPositionSourceType());
    }

    @Test
    public void withoutAPositionSourceTheSourceIsUnknown() {
        assertEquals(GNSSMetadata.PositionSourceType.Unknown, new GNSSMetadata(new HashMap<String, Object>()).getPositionSourceType());
    }

    @Test
    public void aVertexsMetadataSurvivesItsJsonAttachmentForm() {
        // The key is built from the coordinates 1 and 2; the metadata carries only a source type.
        VertexMetadata vertex = new VertexMetadata(GnssUtilKt.hashTwoLongs(1L, 2L),
                new GNSSMetadata(GNSSMetadata.PositionSourceType.Snapped));
        String json = Json.Default.encodeToString(VertexMetadata.$serializer.INSTANCE, vertex);
        // The comparison relies on VertexMetadata's equals after decoding.
        assertEquals(vertex, Json.Default.decodeFromString(VertexMetadata.$serializer.INSTANCE, json));
    }

    @Test
    public void theVertexKeyDependsOnTheOrderOfItsCoordinates() {
        assertEquals(GnssUtilKt.hashTwoLongs(7L, 9L), GnssUtilKt.hashTwoLongs(7L, 9L));
        // Swapping the two arguments gives a different key, so the hash is not symmetric.
        assertNotEquals(GnssUtilKt.hashTwoLongs(7L, 9L), GnssUtilKt.hashTwoLongs(9L, 7L));
    }
}
