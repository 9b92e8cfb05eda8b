/*
 * Decodes a web map's search settings with kotlinx.serialization and checks how a search field's
 * service type name becomes a runtime Field.Type. An exact name such as esriFieldTypeSmallInteger
 * gives SHORT, and a name with different letter case reads as UNKNOWN instead of failing the
 * decode.
 */
package app.search;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.esri.arcgisruntime.data.Field;
import com.esri.search.MapSearchConfiguration;
import com.esri.search.SearchField;

import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FieldTypeSerializerTest {
    private static SearchField field(String type) {
        // a map's search settings as the web map stores them
        String json = "{\"enabled\":true,\"layers\":[{\"id\":\"parcels\",\"field\":{\"name\":\"APN\",\"exactMatch\":true,\"type\":\"" + type + "\"}}]}";
        MapSearchConfiguration config = Json.Default.decodeFromString(MapSearchConfiguration.Companion.serializer(), json);
        return config.layers.iterator().next().field;
    }

    @Test
    public void searchFieldTypeIsReadFromServiceName() {
        SearchField field = field("esriFieldTypeSmallInteger");
        assertEquals("APN", field.name);
        assertEquals(Field.Type.SHORT, field.type);
    }

    @Test
    public void unlistedOrMiscasedNameReadsAsUnknown() {
        assertEquals(Field.Type.UNKNOWN, field("esriFieldTypestring").type);
    }
}
