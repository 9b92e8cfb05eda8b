package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreIdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.mapping.popup.Popup;

import java.util.List;

/** The result of an identify operation on a {@link GraphicsOverlay}. */

public class IdentifyGraphicsOverlayResult {
  /**
   * Built only by createFromInternal; the lists and the overlay below are read from the core
   * lazily once each.
   */
  private final CoreIdentifyGraphicsOverlayResult mCoreIdentifyGraphicsOverlayResult;
  private List<Graphic> mGraphics;
  private GraphicsOverlay mGraphicOverlay;
  private List<Popup> mPopups;

  // Instances are created through createFromInternal.
  private IdentifyGraphicsOverlayResult (CoreIdentifyGraphicsOverlayResult coreIdentifyGraphicsOverlayResult){
    mCoreIdentifyGraphicsOverlayResult = coreIdentifyGraphicsOverlayResult;
  }

  public static IdentifyGraphicsOverlayResult createFromInternal(CoreIdentifyGraphicsOverlayResult identifyGraphicsOverlayResult) {
     // Null input gives null; unlike graphics and overlays, each call makes a new result wrapper.
     if (identifyGraphicsOverlayResult != null) {
       return new IdentifyGraphicsOverlayResult(identifyGraphicsOverlayResult);
     } else {
       return null;
     }
   }

  /** Provides the Error encountered during identification in the {@link GraphicsOverlay}.
   *
   * @return Error encountered during identification */
  public ArcGISRuntimeException getError() {
    // The core error goes through the exception factory; what an empty error gives back is left to
    // that factory.
    return ArcGISRuntimeException.createFromInternal(mCoreIdentifyGraphicsOverlayResult.getError());
  }

  /** Provides the list of identified Graphics contained within the {@link GraphicsOverlay}
   *
   * @return A list of identified Graphics contained within the {@link GraphicsOverlay} */
  public List<Graphic> getGraphics() {
    if (mGraphics == null) {
      mGraphics = ListConverter.toList(mCoreIdentifyGraphicsOverlayResult.getGraphics());
    }
    return mGraphics;
  }

  /** Provides the {@link GraphicsOverlay} on which the identify operation has been performed
   *
   * @return {@link GraphicsOverlay} on which the identify operation has been performed */
  public GraphicsOverlay getGraphicsOverlay() {
    if (mGraphicOverlay == null) {
      // Goes through the overlay wrapper cache, so this returns the GraphicsOverlay object already
      // known for that core overlay.
      mGraphicOverlay = GraphicsOverlay.createFromInternal(mCoreIdentifyGraphicsOverlayResult.getGraphicsOverlay());
    }
    return mGraphicOverlay;
  }

  public CoreIdentifyGraphicsOverlayResult getInternal(){
    return mCoreIdentifyGraphicsOverlayResult;
  }

  /** Provides popups contained within the {@link GraphicsOverlay}
   *
   * @return a list of popups contained within the {@link GraphicsOverlay} */
  public List<Popup> getPopups(){
    // Converted once and then reused; later calls return the same list object.
    if (mPopups == null) {
      mPopups = ListConverter.toList(mCoreIdentifyGraphicsOverlayResult.getPopups());
    }
    return mPopups;
  }
}
