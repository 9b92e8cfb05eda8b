/*
 * Adapts a graphics-overlay identify result to the IdentifyResult interface. Popups are read from
 * the wrapped result on every call, so count and isEmpty always reflect that result, and no
 * sublayer breakdown is offered.
 */
package app.identify2;

import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GraphicsIdentifyResult implements IdentifyResult {
  public final IdentifyGraphicsOverlayResult graphicsResult;

  public GraphicsIdentifyResult(IdentifyGraphicsOverlayResult result){
    this.graphicsResult = result;
  }

  @Override
  public final List<Popup> getPopups() {
    List<Popup> popups = this.graphicsResult.getPopups();
    Intrinsics.checkNotNullExpressionValue(popups, "result.popups");
    return popups;
  }

  @Override
  public final List<SublayerIdentifyResult> getSublayers() {
    // Returns null rather than an empty list, so callers must null-check before iterating
    // sublayers.
    return null;
  }

  @Override
  public final int count() {
    return getPopups().size();
  }

  @Override
  public final boolean isEmpty(){
    return getPopups().isEmpty();
  }
}
