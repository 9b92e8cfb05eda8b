/*
 * Forwards each core request to one of nine static handlers, chosen by an index fixed at
 * construction, and passes along the receiver stored with it. The receiver is typed as Object, so
 * nothing checks it until the branch casts it. A receiver that does not match the index throws
 * ClassCastException inside onRequest.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.alvevex.AlvevexInfo;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.ServiceAreaTask;
import com.esri.arcgisruntime.mapping.Surface;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchResult;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatures;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask;

public final class RequestDispatcher implements RequestListener {
   /**
    * 0 contingent values definition, 1 service geodatabase, 2 alvevex info, 3 service area task, 4
    * surface, 5 portal, 6 symbol style search result, 7 geoprocessing features; any other value
    * selects the offline map task.
    */
   public final int index;
   public final Object source;
   public RequestDispatcher(Object receiver, int index) {
      this.index = index;
      this.source = receiver;
   }

   @Override
   public final void onRequest(CoreRequest coreRequest) {
      switch(index) {
         case 0: ContingentValuesDefinition.dispatchRequest((ContingentValuesDefinition) source, coreRequest); return;
         case 1: ServiceGeodatabase.forwardRequestTo((ServiceGeodatabase) source, coreRequest);     return;
         case 2: AlvevexInfo.sendRequest((AlvevexInfo) source, coreRequest);       return;
         case 3: ServiceAreaTask.onCoreRequest((ServiceAreaTask) source, coreRequest);            return;
         case 4: Surface.dispatchSurfaceRequest((Surface) source, coreRequest);                  return;
         case 5: Portal.queuePendingRequestFor((Portal) source, coreRequest);            return;
         case 6: SymbolStyleSearchResult.handleRequestFor((SymbolStyleSearchResult) source, coreRequest);     return;
         case 7: GeoprocessingFeatures.handleRequest((GeoprocessingFeatures) source, coreRequest); return;
         default: OfflineMapTask.dispatchRequest((OfflineMapTask) source, coreRequest);   return;
      }
   }
}
