/*
 * Sends a native request to the static request method of one class, picked by an integer index
 * fixed at construction, and passes along the stored target object. Each case casts the target to
 * the class it calls. The target therefore has to be an instance of the class that goes with its
 * index, or the cast throws ClassCastException when a request arrives.
 */
package com.esri.arcgisruntime.arcade;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.symbology.PictureFillSymbolLayerImpl;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.NetworkAnalysisHandler;
import com.esri.arcgisruntime.layers.OgcFeatureService;
import com.esri.arcgisruntime.mapping.floor.FloorManager;
import com.esri.arcgisruntime.ogc.kml.KmlDataset;
import com.esri.arcgisruntime.ogc.wmts.WmtsService;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.symbology.ModelSceneSymbol;
import com.esri.arcgisruntime.symbology.SymbolStyle;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDataFile;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncTask;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesTask;

/**
 * Routes a core request to the static request handler of the target object's class,
 * chosen by index.
 */
public final class RequestDispatcher implements RequestListener {

	/**
	 * Picks the handler: 0 to 12 each have their own case, and every other value uses the default
	 * branch.
	 */
	public final int index;
	/**
	 * The object handed to the chosen static method; its runtime class has to match the index.
	 */
	public final Object target;

	public RequestDispatcher(final Object target, final int index) {
		this.index = index;
		this.target = target;
	}

	@Override
	public final void onRequest(final CoreRequest request) {
		// For example, index 4 with an OgcFeatureService target calls
		// OgcFeatureService.processRequestFor with that service and the request.
		switch (this.index) {
			case 0:
				ArcadeEvaluator.forwardRequest((ArcadeEvaluator) target, request);
				break;
			case 1:
				FeatureTable.dispatchTableRequest((FeatureTable) target, request);
				break;
			case 2:
				PictureFillSymbolLayerImpl.forwardRequest((PictureFillSymbolLayerImpl) target, request);
				break;
			case 3:
				NetworkAnalysisHandler.forwardRequest((NetworkAnalysisHandler) target, request);
				break;
			case 4:
				OgcFeatureService.processRequestFor((OgcFeatureService) target, request);
				break;
			case 5:
				FloorManager.handleRequestFor((FloorManager) target, request);
				break;
			case 6:
				KmlDataset.forwardRequest((KmlDataset) target, request);
				break;
			case 7:
				WmtsService.forwardRequest((WmtsService) target, request);
				break;
			case 8:
				PortalItem.handleLoadRequest((PortalItem) target, request);
				break;
			case 9:
				ModelSceneSymbol.attachRequest((ModelSceneSymbol) target, request);
				break;
			case 10:
				SymbolStyle.handleRequestFor((SymbolStyle) target, request);
				break;
			case 11:
				GeoprocessingDataFile.handleRequest((GeoprocessingDataFile) target, request);
				break;
			case 12:
				OfflineMapSyncTask.routeRequest((OfflineMapSyncTask) target, request);
				break;
			// Any index other than 0 to 12, including negative values or 13 and above, reaches
			// this branch and casts the target to ExportVectorTilesTask.
			default:
				ExportVectorTilesTask.forwardRequest((ExportVectorTilesTask) target, request);
				break;
		}
	}
}
