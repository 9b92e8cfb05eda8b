/*
 * Header row for one group of feature search results. It is titled from the first result's layer
 * name or table name, with the result count added when there is not exactly one result. The parent
 * always receives true as its second argument.
 */
package app.search2;

import android.content.Context;
import app.search.FeatureSearchResult;
import app.ui.TitledToggleItem;
import kotlin.jvm.internal.Intrinsics;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.fieldmaps.R;
import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class FeatureLayerHeaderItem extends TitledToggleItem {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public FeatureLayerHeaderItem(Context context, Collection<FeatureSearchResult> collection) {
        super(createLayerName(context, collection), true);
    }

    /**
     * The collection must be non-null; an empty collection yields "" because there is no first
     * result.
     */
    private static String createLayerName(Context context, Collection<FeatureSearchResult> collection) {
        String str = null;
        Intrinsics.checkNotNullParameter(collection, "results");
        Companion.getClass();
        Iterable<FeatureSearchResult> iterable = collection;
        Layer layer;
        FeatureTable featureTable;
        FeatureSearchResult featureSearchResult;
        Feature feature;
        // Prefer the layer name, then the table's display name, then its table name.
        featureSearchResult = CollectionsKt.firstOrNull(iterable);
        // Any null along the chain of result, feature, table, layer or layer name leaves str null,
        // so the table's display name is tried next.
        if (featureSearchResult != null && (feature = featureSearchResult.feature) != null && (featureTable = feature.getFeatureTable()) != null && (layer = featureTable.getLayer()) != null) {
            str = layer.getName();
        }
        if (str == null) {
            featureSearchResult = CollectionsKt.firstOrNull(iterable);
            str = featureSearchResult != null && (feature = featureSearchResult.feature) != null && (featureTable = feature.getFeatureTable()) != null ? featureTable.getDisplayName() : null;
            if (str == null) {
                featureSearchResult = CollectionsKt.firstOrNull(iterable);
                str = featureSearchResult != null && (feature = featureSearchResult.feature) != null && (featureTable = feature.getFeatureTable()) != null ? featureTable.getTableName() : null;
                // When no name is found, "" is returned without the count.
                if (str == null) {
                    return "";
                }
            }
        }
        // Example: three results from a layer named Parcels pass Parcels and 3 to the
        // search_result_feature_layer_name format, while a single result keeps the bare name.
        int size = collection.size();
        if (size != 1) {
            Object[] objArr = new Object[2];
            objArr[0] = str;
            objArr[1] = Integer.valueOf(size);
            String string = context.getString(R.string.search_result_feature_layer_name);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026esult_feature_layer_name)");
            // String.format uses the default locale.
            str = String.format(string, objArr);
        }
        return str;
    }
}
