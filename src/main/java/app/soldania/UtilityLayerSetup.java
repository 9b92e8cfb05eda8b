package app.soldania;

import android.content.Context;

import app.map.VisibleAreaProvider;

import com.esri.arcgisruntime.data.FeatureCollection;
import com.esri.arcgisruntime.data.FeatureCollectionTable;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.layers.FeatureCollectionLayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.LayerList;
import com.esri.arcgisruntime.symbology.SimpleRenderer;
import com.esri.arcgisruntime.utilitynetworks.SoldaNia;
import com.esri.fieldmaps.R;

import kotlinx.coroutines.CoroutineScope;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Creates a connections table and an attachments table that will be shown in the map to visualize a utility network,
 * combined in a [FeatureCollectionLayer] that is added to the map's list of operational layers.
 *
 * Also lazily creates the [connectivityController] and [attachmentController].
 *
 * @property map containing a utility network
 * @property network the utility network layer is a manifestation of
 * @property polygonProvider a supplier of polygons that define where in the map to fetch and display utility network data
 */
public final class UtilityLayerSetup {

    public UtilityLayerSetup(ArcGISMap map, SoldaNia network, VisibleAreaProvider polygonProvider, CoroutineScope viewModelScope, Context context) {
        this.network = network;
        this.polygonProvider = polygonProvider;

        // Both tables share one text field of length 100 and use the map's spatial reference, so
        // their polylines line up with the map.
        Field field = Field.createString("NetworkID", "NetworkID", 100);
        FeatureCollectionTable connectivityTable = new FeatureCollectionTable((Iterable) kotlin.collections.CollectionsKt.listOf(field), GeometryType.POLYLINE, map.getSpatialReference());
        connectivityTable.setRenderer(new SimpleRenderer(LineSymbols.redLine));
        connectivityTable.setDisplayName(context.getString(R.string.network_connections_title));
        FeatureCollectionTable attachmentTable = new FeatureCollectionTable((Iterable) kotlin.collections.CollectionsKt.listOf(field), GeometryType.POLYLINE, map.getSpatialReference());
        attachmentTable.setRenderer(new SimpleRenderer(LineSymbols.greenLine));
        attachmentTable.setDisplayName(context.getString(R.string.network_attachments_title));
        // The tables are added in this order, connections first, then attachments.
        FeatureCollectionLayer collectionLayer = new FeatureCollectionLayer(new FeatureCollection((Iterable) kotlin.collections.CollectionsKt.listOf(new FeatureCollectionTable[] {connectivityTable, attachmentTable})));
        LayerList operationalLayers = map.getOperationalLayers();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(operationalLayers, "map.operationalLayers");
        List layers = kotlin.collections.CollectionsKt.reversed(operationalLayers);
        Iterator iterator = layers.iterator();
        int index = 0;

        // Find the first layer in the list that is not a point feature layer.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            Layer layer = (Layer) iterator.next();
            FeatureLayer featureLayer = layer instanceof FeatureLayer ? (FeatureLayer) layer : null;
            GeometryType geometryType = null;
            if (featureLayer != null) {
                FeatureTable featureTable = featureLayer.getFeatureTable();
                if (featureTable != null) {
                    geometryType = featureTable.getGeometryType();
                }
            }
            // A layer that is not a feature layer, or has no table, has a null geometry type and
            // also stops the search.
            if (geometryType != GeometryType.POINT) {
                break;
            }
            index++;
        }
        // The insert position is counted from the end of the list. With 5 layers and the first
        // non-point layer at index 2, the new layer goes in at 5 - 2 = 3. A result of -1 is raised
        // to 0, so the layer is then added at the end.
        int insertIndex = ((Collection) layers).size() - Integer.max(index, 0);
        map.getOperationalLayers().add(insertIndex, collectionLayer);

        // Both factories read operationalLayer through the owner, so it must be set before either
        // controller is first created.
        operationalLayer = collectionLayer;

        AttachmentControllerFactory attachmentControllerFactory = new AttachmentControllerFactory(this, viewModelScope, context);
        // Wrapping each factory in a lazy holder means a controller is built only when it is first
        // asked for.
        attachmentController = kotlin.LazyKt.lazy(attachmentControllerFactory);

        ConnectivityControllerFactory controllerFactory = new ConnectivityControllerFactory(this, viewModelScope, context);
        connectivityController = kotlin.LazyKt.lazy(controllerFactory);
    }

    public final SoldaNia network;
    public final kotlin.jvm.functions.Function0<Polygon> polygonProvider;

    /** The layer which holds the connections and attachments tables. */
    public final FeatureCollectionLayer operationalLayer;

    // Create and save lazy controllers which produce collections of layers depicting the content of a utility network.
    public final kotlin.Lazy attachmentController;
    public final kotlin.Lazy connectivityController;
}
