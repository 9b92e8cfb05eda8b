/*
 * Process-wide static registry of feature sources, looked up first by feature table and then by
 * string key.
 */
package app.editing;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.EmptyList;

public final class FeatureTableSourceRegistry {
    public static FeatureSource current;
    public static final LinkedHashMap registry = new LinkedHashMap();
    public static List<? extends FeatureSource> sources = EmptyList.INSTANCE;

    /**
     * Returns null when the table has no entry or the key is missing from its map. Tables are
     * matched as keys by their equals and hashCode.
     */
    public static List findSources(String str, ArcGISFeatureTable arcGISFeatureTable) {
        Map map = (Map) registry.get(arcGISFeatureTable);
        if (map != null) {
            return (List) map.get(str);
        }
        return null;
    }
}
