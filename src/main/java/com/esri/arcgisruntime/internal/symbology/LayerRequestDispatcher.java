/*
 * Routes each native request to a static handler on one of six target types, with the integer
 * selector fixed at construction choosing the handler. The target must be of the type the
 * selector's case casts to, or dispatch throws ClassCastException.
 */
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.ClosestFacilityTask;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.GeoModel;
import com.esri.arcgisruntime.ogc.wms.WmsService;
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseSyncTask;

public final class LayerRequestDispatcher implements RequestListener {

  public final Loadable target;
  public final int selector;

  public LayerRequestDispatcher(Loadable target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void onRequest(CoreRequest request) {
    switch (selector) {
      case 4:
        WmsService.forwardRequest((WmsService) target, request);
        break;
      case 2:
        Layer.dispatchRequest((Layer) target, request);
        break;
      case 1:
        ClosestFacilityTask.onRequest((ClosestFacilityTask) target, request);
        break;
      case 0:
        PictureFillSymbolImpl.forwardRequest((PictureFillSymbolImpl) target, request);
        break;
      case 3:
        GeoModel.submitRequestTo((GeoModel) target, request);
        break;
      // Any selector other than 0 to 4, negatives included, falls through to the geodatabase sync
      // task handler.
      default:
        GeodatabaseSyncTask.dispatchTaskRequest((GeodatabaseSyncTask) target, request);
        break;
    }
  }
}
