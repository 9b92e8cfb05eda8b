/*
 * Routes each native request to a static dispatch method on its target's type, with the integer
 * selector fixed at construction choosing among six handlers. Each case casts the target, so the
 * caller must pair a selector with a target of the matching type.
 */
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.layers.ArcGISSublayer;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalUser;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingTask;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea;
import com.esri.arcgisruntime.utilitynetworks.SoldaNia;

public final class UtilityRequestDispatcher implements RequestListener {

  public final Loadable target;
  public final int selector;

  /**
   * Both fields are public and final, so the pairing of target and selector cannot change after
   * construction.
   */
  public UtilityRequestDispatcher(Loadable t, int selector) {
    this.selector = selector;
    target = t;
  }

  @Override
  public final void onRequest(CoreRequest request) {
    switch (selector) {
      case 2:
        PortalUser.runRequest((PortalUser) target, request);
        break;
      case 1:
        ArcGISSublayer.dispatchRequest((ArcGISSublayer) target, request);
        break;
      case 3:
        GeoprocessingTask.dispatchRequest((GeoprocessingTask) target, request);
        break;
      case 0:
        PictureMarkerSymbolImpl.forwardRequest((PictureMarkerSymbolImpl) target, request);
        break;
      case 4:
        PreplannedMapArea.dispatchRequest((PreplannedMapArea) target, request);
        break;
      // Selectors outside 0 to 4 are treated as a SoldaNia; a mismatched target throws
      // ClassCastException.
      default:
        SoldaNia.dispatchRequest((SoldaNia) target, request);
        break;
    }
  }
}
