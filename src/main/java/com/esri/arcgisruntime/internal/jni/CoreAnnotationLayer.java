/*
 * Annotation layer wrapper that passes each operation to native code through the handle kept in
 * CoreLayer. Layers are built from a URI, from an item plus layer id, or from a feature table, or
 * they adopt an existing handle via fromHandle. Selection and visibility changes accept single
 * features or arrays, and async queries return CoreTask wrappers. String properties come back as
 * UTF-8 bytes decoded to strings, with null kept as null.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreAnnotationLayer extends CoreLayer {
  /**
   * Leaves the handle unset so fromHandle can assign one.
   */
  private CoreAnnotationLayer() {
  }

  private static native long nativeCreateWithURI(String uri);

  private static native long nativeCreateWithItem(long item, long layerId);

  private static native long nativeCreateWithFeatureTable(long table);

  private static native long nativeGetFeatureTable(long handle);

  private static native long nativeGetLayerId(long handle);

  private static native void nativeSetBarrierWeight(long handle, int weight);

  private static native int nativeGetBarrierWeight(long handle);

  private static native double nativeGetReferenceScale(long handle);

  private static native void nativeSetDefinitionExpression(long handle, String definitionExpressionPointer);

  private static native byte[] nativeGetDefinitionExpression(long handle);

  private static native long nativeGetSelectedFeaturesAsync(long handle);

  private static native void nativeSelectFeature(long handle, long annotationfeature);

  private static native void nativeUnselectFeature(long handle, long annotationfeature);

  private static native void nativeSelectFeatures(long handle, long features);

  private static native void nativeUnselectFeatures(long handle, long features);

  private static native long nativeSelectFeaturesAsync(long handle, long parameters, int editOperation);

  private static native void nativeSetFeaturesVisible(long handle, long annotationFeatures, boolean visible);

  private static native void nativeSetFeatureVisible(long handle, long feature, boolean visible);

  private static native void nativeClearSelection(long handle);

  private static native void nativeResetFeaturesVisible(long handle);

  private static native byte[] nativeGetURI(long handle);

  public static CoreAnnotationLayer fromHandle(long aHandle) {
    CoreAnnotationLayer localManagedObject = null;
    if (aHandle != 0) {
      localManagedObject = new CoreAnnotationLayer();
      // Destroys any handle the superclass constructor might already have made before taking
      // ownership of aHandle. A zero aHandle returns null.
      if (localManagedObject.handle != 0) {
        CoreLayer.nativeDestroy(localManagedObject.handle);
      }

      localManagedObject.handle = aHandle;
    }

    return localManagedObject;
  }

  public CoreAnnotationLayer(CoreArcGISFeatureTable arcGISFeatureTable) {
    // A null table, like the other null wrapper arguments in this class, is passed to native code
    // as handle zero.
    this.handle = nativeCreateWithFeatureTable(arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0);
  }

  public CoreAnnotationLayer(CoreItem item, long layerId) {
    this.handle = nativeCreateWithItem(item != null ? item.getHandle() : 0, layerId);
  }

  public CoreAnnotationLayer(String uri) {
    this.handle = nativeCreateWithURI(uri);
  }

  public CoreArcGISFeatureTable getFeatureTable() {
    // The table comes from the generic factory and is cast, so a table of another subtype would
    // throw ClassCastException here.
    return (CoreArcGISFeatureTable) CoreFeatureTable.create(nativeGetFeatureTable(getHandle()));
  }

  public long getLayerId() {
    return nativeGetLayerId(getHandle());
  }

  public void setBarrierWeight(LabelBarrierWeight2 weight) {
    // weight.getValue() is called directly, so a null weight throws NullPointerException before
    // any native call.
    nativeSetBarrierWeight(this.getHandle(), weight.getValue());
  }

  public LabelBarrierWeight2 getBarrierWeight() {
    return LabelBarrierWeight2.fromValue(nativeGetBarrierWeight(this.getHandle()));
  }

  public double getReferenceScale() {
    return nativeGetReferenceScale(this.getHandle());
  }

  public void setDefinitionExpression(String definitionExpression) {
    nativeSetDefinitionExpression(this.getHandle(), definitionExpression);
  }

  public String getDefinitionExpression() {

    String returnString;
    byte rawString[] = nativeGetDefinitionExpression(this.getHandle());
    // A null array from native code becomes a null string rather than an empty one. The UTF-8
    // catch wraps an exception that the Java platform, which must support UTF-8, does not raise.
    if (rawString != null) {
      try {
        returnString = new String(rawString, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
            null,
            null,
            e);
      }
    } else {
      returnString = null;
    }

    return returnString;
  }

  public CoreTask getSelectedFeaturesAsync() {
    // Native code starts the query and returns a task handle, which CoreTask.fromHandle wraps.
    long nResultHandle = nativeGetSelectedFeaturesAsync(this.getHandle());
    CoreTask ResultTask = CoreTask.fromHandle(nResultHandle);
    return ResultTask;
  }

  public void selectFeature(CoreFeature feature) {
    nativeSelectFeature(this.getHandle(), feature != null ? feature.getHandle() : 0);
  }

  public void unselectFeature(CoreFeature feature) {
    nativeUnselectFeature(this.getHandle(), feature != null ? feature.getHandle() : 0);
  }

  public void selectFeatures(CoreArray features) {
    nativeSelectFeatures(this.getHandle(), features != null ? features.getHandle() : 0);
  }

  public void unselectFeatures(CoreArray features) {
    nativeUnselectFeatures(this.getHandle(), features != null ? features.getHandle() : 0);
  }

  /**
   * editOperation is unwrapped with getValue, so it must not be null, while a null query is sent
   * as handle zero.
   */
  public CoreTask selectFeaturesAsync(CoreQueryParameters query, EditOperationType editOperation) {
    long nHandle = nativeSelectFeaturesAsync(this.getHandle(),
        query != null ? query.getHandle() : 0,
        editOperation.getValue());
    CoreTask ResultTask = CoreTask.fromHandle(nHandle);
    return ResultTask;
  }

  public void setFeaturesVisible(CoreArray annotationFeatures, boolean visible) {
    // Passes the whole array and one visibility flag in a single native call.
    nativeSetFeaturesVisible(this.getHandle(), annotationFeatures != null ? annotationFeatures.getHandle() : 0,
        visible);
  }

  public void setFeatureVisible(CoreFeature feature, boolean visible) {
    nativeSetFeatureVisible(this.getHandle(), feature != null ? feature.getHandle() : 0, visible);
  }

  public void clearSelection() {
    nativeClearSelection(this.getHandle());
  }

  public void resetFeaturesVisible() {
    nativeResetFeaturesVisible(this.getHandle());
  }

  public String getURI() {

    String returnString;
    byte rawString[] = nativeGetURI(this.getHandle());
    if (rawString != null) {
      try {
        returnString = new String(rawString, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
            null,
            null,
            e);
      }
    } else {
      returnString = null;
    }

    return returnString;
  }

  /**
   * Alias of getURI with the same decoding and null handling.
   */
  public String getUri() {
    return getURI();
  }
}
