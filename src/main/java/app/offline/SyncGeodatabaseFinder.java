/*
 * Describes each distinct geodatabase a map uses by its service URL and sync ID. It gathers
 * geodatabase-backed tables from two places: the feature layers directly in the operational layer
 * list and the map's standalone tables. It then collapses these to distinct geodatabases.
 * getSyncGeodatabases is static and reads only the map it is given.
 */
package app.offline;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;

import app.offline.work.OfflineSyncWorkManager;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.offline.SyncGeodatabaseInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * Collects the service URL and sync ID of each distinct geodatabase behind the feature layers and
 * tables of a map.
 */
public final class SyncGeodatabaseFinder {

	/**
	 * Set from the OfflineSyncWorkManager passed to the constructor, which must therefore be an
	 * OfflineRepository.
	 */
	public final OfflineRepository store;

	public SyncGeodatabaseFinder(OfflineSyncWorkManager offlineSyncWorkManager) {
		this.store = offlineSyncWorkManager;
	}

	public static ArrayList<SyncGeodatabaseInfo> getSyncGeodatabases(ArcGISMap arcGISMap) {
		Intrinsics.checkNotNullParameter(arcGISMap, "map");
		Iterable<Layer> operationalLayers = arcGISMap.getOperationalLayers();
		Intrinsics.checkNotNullExpressionValue(operationalLayers, "map.operationalLayers");
		ArrayList arrayList = new ArrayList();
		// Only top-level entries are checked: a feature layer nested inside another layer is not
		// visited, and other layer types are skipped.
		for (Object obj : operationalLayers) {
			FeatureLayer featureLayer = obj instanceof FeatureLayer ? (FeatureLayer) obj : null;
			if (featureLayer != null) {
				arrayList.add(featureLayer);
			}
		}
		ArrayList arrayList2 = new ArrayList();
		for (FeatureLayer featureLayer2 : (ArrayList<FeatureLayer>) arrayList) {
			FeatureTable featureTable = featureLayer2.getFeatureTable();
			// Feature layers backed by anything other than a GeodatabaseFeatureTable, such as a
			// service table, add nothing.
			GeodatabaseFeatureTable geodatabaseFeatureTable = featureTable instanceof GeodatabaseFeatureTable ? (GeodatabaseFeatureTable) featureTable : null;
			if (geodatabaseFeatureTable != null) {
				arrayList2.add(geodatabaseFeatureTable);
			}
		}
		List<FeatureTable> tables = arcGISMap.getTables();
		Intrinsics.checkNotNullExpressionValue(tables, "map.tables");
		Iterable<FeatureTable> mapTables = tables;
		ArrayList arrayList3 = new ArrayList();
		for (Object obj2 : mapTables) {
			FeatureTable featureTable2 = obj2 instanceof GeodatabaseFeatureTable ? (GeodatabaseFeatureTable) obj2 : null;
			if (featureTable2 != null) {
				arrayList3.add(featureTable2);
			}
		}
		ArrayList mapAndLayerTables = CollectionUtils.plus(arrayList3, arrayList2);
		ArrayList arrayList4 = new ArrayList();
		for (Object obj3 : mapAndLayerTables) {
			// Tables with no geodatabase are skipped.
			Geodatabase geodatabase = ((GeodatabaseFeatureTable) obj3).getGeodatabase();
			if (geodatabase != null) {
				arrayList4.add(geodatabase);
			}
		}
		// Several tables from one geodatabase collapse to one entry by the geodatabase's own
		// equality; the result then follows hash-set iteration order, not map order.
		HashSet collection = CollectionUtils.toHashSet(arrayList4);
		ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
		Iterator it = collection.iterator();

		while (it.hasNext()) {
			Geodatabase geodatabase2 = (Geodatabase) it.next();
			String serviceUrl = geodatabase2.getServiceUrl();
			// A null service URL or sync ID throws here instead of producing an entry.
			Intrinsics.checkNotNullExpressionValue(serviceUrl, "it.serviceUrl");
			UUID syncId = geodatabase2.getSyncId();
			Intrinsics.checkNotNullExpressionValue(syncId, "it.syncId");
			arrayList5.add(new SyncGeodatabaseInfo(serviceUrl, syncId));
		}
		return arrayList5;
	}
}
