/*
 * Adapts a graphics-overlay identify result to IdentifyResult. It reads the wrapped result's popup
 * list on every call, so count, getPopups and isEmpty each reflect that list as it is at the
 * moment of the call.
 */
package app.search.identify;

import app.identify2.IdentifyResult;
import app.identify2.SublayerIdentifyResult;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;

import java.util.Collection;
import java.util.List;

public final class PopupResults implements IdentifyResult {
   public final IdentifyGraphicsOverlayResult result;

   public PopupResults(IdentifyGraphicsOverlayResult result) {
      this.result = result;
   }

   @Override
   public int count() {
      Collection<Popup> popups = this.result.getPopups();
      // The Kotlin check throws a NullPointerException here if the runtime hands back a null popup
      // list, instead of size() failing later.
      Intrinsics.checkNotNullExpressionValue(popups, "result.popups");
      return popups.size();
   }

   @Override
   public List<Popup> getPopups() {
      List<Popup> popups = this.result.getPopups();
      Intrinsics.checkNotNullExpressionValue(popups, "result.popups");
      return popups;
   }

   @Override
   public List<SublayerIdentifyResult> getSublayers() {
      return null;
   }

   @Override
   public boolean isEmpty() {
      return this.result.getPopups().isEmpty();
   }
}
