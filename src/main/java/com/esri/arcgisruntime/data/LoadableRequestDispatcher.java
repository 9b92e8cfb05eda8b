/*
 * Routes each core request to the static request handler of one of nine loadable types, chosen by
 * the index fixed at construction. The loadable must be of the type that index selects, because
 * each branch casts it. A mismatch is not caught at construction and only throws
 * ClassCastException when a request arrives.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.mapping.view.ImageFrameLoadable;
import com.esri.arcgisruntime.internal.symbology.PictureMarkerSymbolLayerLoadable;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.ElevationSource;
import com.esri.arcgisruntime.ogc.wfs.WfsService;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.raster.Raster;
import com.esri.arcgisruntime.tasks.geocode.LocatorTask;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheTask;

public final class LoadableRequestDispatcher implements RequestListener {
   /**
    * 0 geodatabase, 1 image frame, 2 picture marker symbol layer, 3 elevation source, 4 WFS
    * service, 5 portal group, 6 raster, 7 locator task; any other value, negative ones included,
    * selects the export tile cache task.
    */
   public final int index;
   public final Loadable loadable;
   public LoadableRequestDispatcher(Loadable loadable, int index) {
      this.index = index;
      this.loadable = loadable;
   }

   @Override
   public final void onRequest(CoreRequest coreRequest) {
      // Each case returns at once, so exactly one handler runs per request.
      switch(index) {
         case 0: Geodatabase.handleRequest((Geodatabase) loadable, coreRequest);  return;
         case 1: ImageFrameLoadable.dispatchRequest((ImageFrameLoadable) loadable, coreRequest); return;
         case 2: PictureMarkerSymbolLayerLoadable.onRequest((PictureMarkerSymbolLayerLoadable) loadable, coreRequest);  return;
         case 3: ElevationSource.forwardRequest((ElevationSource) loadable, coreRequest);        return;
         case 4: WfsService.forwardRequest((WfsService) loadable, coreRequest);        return;
         case 5: PortalGroup.dispatchGroupRequest((PortalGroup) loadable, coreRequest); return;
         case 6: Raster.dispatchRequest((Raster) loadable, coreRequest);           return;
         case 7: LocatorTask.forwardRequest((LocatorTask) loadable, coreRequest);         return;
         default: ExportTileCacheTask.dispatchRequest((ExportTileCacheTask) loadable, coreRequest);   return;
      }
   }
}
