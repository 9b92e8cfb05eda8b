/*
 * A no-argument Kotlin function that copies the owner's map view scale into owner.lastMapScale,
 * storing null when the owner has no map view.
 */
package app.snapping;

import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Stores the map view's current scale on the owner.
public final class UpdateMapScaleAction extends Lambda<Unit> implements Function0<Unit> {
   public final SnappingCache owner;

   public UpdateMapScaleAction(SnappingCache owner) {
      // The argument is the function's arity, which is zero for Function0.
      super(0);
      this.owner = owner;
   }

   @Override
   public final Unit invoke() {
      SnappingCache owner = this.owner;
      MapView mapView = owner.mapView;
      owner.lastMapScale = mapView != null ? Double.valueOf(mapView.getMapScale()) : null;
      return Unit.INSTANCE;
   }
}
