package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreIdentifyLayerResult;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The result of an identify operation on a single layer.
 */
@SuppressWarnings("WeakerAccess")
public final class IdentifyLayerResult {
  /**
   * Wraps the native identify result; every getter reads from it, and the lists and layer content
   * are converted on first request and cached.
   */
  private final CoreIdentifyLayerResult mCoreIdentifyLayerResult;

  private List<GeoElement> mGeoElements;
  private List<Popup> mPopups;
  private List<IdentifyLayerResult> mSublayerIdentifyResults;
  private LayerContent mLayerContent;

  private IdentifyLayerResult(CoreIdentifyLayerResult coreIdentifyLayerResult) {
    mCoreIdentifyLayerResult = coreIdentifyLayerResult;
  }

  /**
   * Returns null for a null core result, so the sublayer loop can add null entries for missing
   * elements.
   */
  public static IdentifyLayerResult createFromInternal(CoreIdentifyLayerResult coreIdentifyLayerResult) {
    if (coreIdentifyLayerResult == null) {
      return null;
    }

    return new IdentifyLayerResult(coreIdentifyLayerResult);
  }

  public CoreIdentifyLayerResult getInternal() {
    return mCoreIdentifyLayerResult;
  }

  /**
   * Returns the collection of <code>GeoElement</code>s that were identified.
   *
   * @return A collection of <code>GeoElement</code>s identified by the identify
   * operation.
   */
  public List<GeoElement> getElements() {
    // Converted once and cached; later changes to the native result are not picked up.
    if (mGeoElements == null) {
      mGeoElements = ListConverter.toList(mCoreIdentifyLayerResult.getGeoElements());
    }
    return mGeoElements;
  }

  /**
   * Returns the error for the identify operation. If the call was successful, the error will be null.
   * @return ArcGISRuntimeException if an error occurred in the identify operation, null otherwise.
   */
  public ArcGISRuntimeException getError() {
    // Not cached; a new wrapper is built from the native error on each call.
    return ArcGISRuntimeException.createFromInternal(mCoreIdentifyLayerResult.getError());
  }
  
  /**
   * Gets the layer content that this result corresponds to.
   *
   * @return The LayerContent for this identify result.
   */
  public LayerContent getLayerContent() {
    if (mLayerContent == null) {
      CoreElement coreElement = mCoreIdentifyLayerResult.getLayerContent();
      if (coreElement != null) {
        // The wrapper is created before the element is disposed, so it must not depend on that
        // element handle staying alive.
        mLayerContent = (LayerContent) ElementFactory.create(coreElement);
        coreElement.dispose();
      }
    }

    return mLayerContent;
  }

  /**
   * Returns the collection of <code>Popup</code>s that were identified.
   *
   * @return A collection of <code>Popup</code>s identified by the identify
   * operation.
   */
  public List<Popup> getPopups() {
    if (mPopups == null) {
      mPopups = ListConverter.toList(mCoreIdentifyLayerResult.getPopups());
    }
    return mPopups;
  }

  /**
   * Returns all IdentifyLayerResult instances from the sublayers that were identified.
   *
   * @return A collection of sublayer IdentifyLayerResult instances
   */
  public List<IdentifyLayerResult> getSublayerResults() {
    // Built once. A null native array yields an empty list, and a null element yields a null
    // entry, so the size still matches the native array.
    if (mSublayerIdentifyResults == null) {
      List<IdentifyLayerResult> list = new ArrayList<>();
      CoreArray coreList = mCoreIdentifyLayerResult.getSublayerResults();
      if (coreList != null) {
        for (long i = 0; i < coreList.getSize(); i++) {
          CoreElement element = coreList.getElement(i);
          CoreIdentifyLayerResult identifyLayerResult = null;
          if (element != null) {
            identifyLayerResult = element.getIdentifyLayerResult();
            element.dispose();
          }

          list.add(createFromInternal(identifyLayerResult));
        }
        // The array is disposed only after every element has been read.
        coreList.dispose();
      }

      // Wrapped as unmodifiable because the same cached list is returned on every call.
      mSublayerIdentifyResults = Collections.unmodifiableList(list);
    }

    return mSublayerIdentifyResults;
  }

  /**
   * Returns <code>true</code> if the identify operation returned the maximum
   * number of results allowed.
   *
   * @return <code>true</code> if the identify operation returned the maximum
   * number of results allowed, otherwise, <code>false</code>.
   */
  public boolean isTransferLimitExceeded() {
    return mCoreIdentifyLayerResult.getTransferLimitExceeded();
  }
}
