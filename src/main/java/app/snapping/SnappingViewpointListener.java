/*
 * On each viewpoint change, while snapping is on and the scale is in range, snaps the centre of
 * the visible extent through the controller's SnapSource. A result that differs from
 * controller.snapPoint goes to updateSnapGraphic, an equal result changes nothing, and a null
 * result clears the graphic. When the centre cannot be read because the map, visible area or
 * extent is missing, the previous snap is left as it was.
 */
package app.snapping;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SnappingViewpointListener implements ViewpointChangedListener {
   public final SnappingController controller;

   public SnappingViewpointListener(SnappingController controller) {
      this.controller = controller;
   }

   @Override
   public final void viewpointChanged(ViewpointChangedEvent event) {
      SnappingController controller = this.controller;
      // When snapping is off or the map is zoomed out past the source's limit, the event is
      // ignored and any earlier snap graphic stays.
      if (controller.snappingEnabled && controller.isScaleValid()) {
         MapView mapView = controller.mapView;
         Envelope extent;
         Unit snapped = null;
         Point center;
         if (mapView != null) {
            Geometry visibleArea = mapView.getVisibleArea();
            if (visibleArea != null) {
               extent = visibleArea.getExtent();
            } else {
               extent = null;
            }

            if (extent != null) {
               center = extent.getCenter();
            } else {
               center = null;
            }
         } else {
            center = null;
         }

         if (center != null) {
            Point snapPoint = controller.snapSource.snapTo(center);
            if (snapPoint != null) {
               if (!Intrinsics.areEqual(controller.snapPoint, snapPoint)) {
                  controller.updateSnapGraphic(snapPoint);
               }

               snapped = Unit.INSTANCE;
            }

            if (snapped == null) {
               controller.updateSnapGraphic((Point)null);
            }
         }

      }
   }
}
