/*
 * Common view of an identify result: its popups, their count, emptiness and a per-sublayer
 * breakdown.
 */
package app.identify2;

import com.esri.arcgisruntime.mapping.popup.Popup;

import java.util.List;

public interface IdentifyResult {

  int count();

  List<Popup> getPopups();

  List<SublayerIdentifyResult> getSublayers();

  boolean isEmpty();
}
