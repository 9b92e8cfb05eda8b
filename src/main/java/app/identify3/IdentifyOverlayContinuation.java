/*
 * Holds the suspended state of a markup identify call: the map view, the layer, the last resumed
 * result and a label for the resume point.
 */
package app.identify3;

import app.featureutils.ResultKt;
import app.markup2.MarkupLayer;

import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
  c = "com.esri.fieldmaps.markup.identify.IdentifiableMarkupGraphicsOverlayKt",
  f = "IdentifiableMarkupGraphicsOverlay.kt",
  l = { 69 },
  m = "identifyOverlay"
)
public final class IdentifyOverlayContinuation extends ContinuationImpl {
  public MapView mapView;
  public MarkupLayer layer;
  public Object result;
  public int label;

  public IdentifyOverlayContinuation(Continuation<? super IdentifyOverlayContinuation> continuation) {
      super((Continuation) continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The sign bit is set on label before the call is re-entered with this continuation, with
      // every other argument null, false or zero.
      this.label |= Integer.MIN_VALUE;
      return IdentifiableMarkupGraphicsOverlayKt.identifyMarkupLayer(null, null, null, 0.0, false, 0, this);
  }
}
