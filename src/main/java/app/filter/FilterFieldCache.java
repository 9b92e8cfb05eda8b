/*
 * Keeps a process-wide map from feature table to field name to a list of recent values, and looks
 * up the list for one field of one table.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.data.FeatureTable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FilterFieldCache {
    public static final LinkedHashMap<FeatureTable, Map<String, List<RecentValue>>> cache = new LinkedHashMap<>();

    /**
     * Returns null when the table has no entry or its map has no list for that field. A null field
     * name throws.
     */
    public static List<RecentValue> findFieldCache(String str, FeatureTable featureTable) {
        Intrinsics.checkNotNullParameter(str, "fieldName");
        Map<String, List<RecentValue>> map = cache.get(featureTable);
        if (map != null) {
            return map.get(str);
        }
        return null;
    }
}
