/*
 * Wraps a native dimension layer object held by a long handle and forwards each Java call to a
 * static native method with that handle. Instances come from three constructors, which build a
 * native layer from a feature table, from a portal item plus layer id, or from a URI. They can
 * also come from fromHandle, which adopts an existing handle. Object arguments are passed as their
 * handles, with null sent as 0, and enums cross as int codes that fromValue turns back into
 * constants. Text comes back as UTF-8 bytes decoded into Strings, and asynchronous calls return a
 * CoreTask built from the native task handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreDimensionLayer extends CoreLayer {
  /**
   * A zero handle gives null. Otherwise an instance is built through the private no-argument
   * constructor, any handle that construction left behind is destroyed, and the given handle is
   * stored in its place.
   */
  public static CoreDimensionLayer fromHandle(long handle) {
    CoreDimensionLayer obj = null;
    if( handle != 0 ) {
      obj = new CoreDimensionLayer();
      if (obj.handle != 0) {
        nativeDestroy(obj.handle);
      }
      obj.handle = handle;
    }
    return obj;
  }
  /**
   * A null value throws NullPointerException at getValue before the native call, and the layer
   * receives the enum's int code.
   */
  public void setBarrierWeight(LabelBarrierWeight2 value) {
    nativeSetBarrierWeight(getHandle(),value.getValue());
  }
  private CoreDimensionLayer(){}
  public CoreDimensionLayer(CoreArcGISFeatureTable featureTable) {
    // A null feature table is not rejected in Java; it is sent as handle 0.
    handle = nativeCreateWithFeatureTable((featureTable != null) ? featureTable.getHandle() : 0);
  }
  public void selectFeature(CoreFeature feature){
    nativeSelectFeature(getHandle(), (feature != null) ? feature.getHandle() : 0);
  }
  public void selectFeatures(CoreArray features){
    nativeSelectFeatures(getHandle(), (features != null) ? features.getHandle() : 0);
  }
  public CoreDimensionLayer(CoreItem portalItem, long layerId) {
    handle = nativeCreateWithItem((portalItem != null) ? portalItem.getHandle() : 0, layerId);
  }
  public CoreTask selectFeaturesAsync(CoreQueryParameters queryParameters, EditOperationType editOperationType){
    // A null query is sent as 0, but editOperationType must be non-null because its getValue is
    // called. The returned native task handle is wrapped by CoreTask.fromHandle.
    return CoreTask.fromHandle(nativeSelectFeaturesAsync(getHandle(), (queryParameters != null) ? queryParameters.getHandle() : 0, editOperationType.getValue()));
  }
  public void setFeatureVisible(CoreFeature feature, boolean isVisible){
    nativeSetFeatureVisible(getHandle(), (feature != null) ? feature.getHandle() : 0, isVisible);
  }
  public void unselectFeature(CoreFeature feature){
    nativeUnselectFeature(getHandle(), (feature != null) ? feature.getHandle() : 0);
  }
  public CoreDimensionLayer(String layerUri) {
    handle = nativeCreateWithURI(layerUri);
  }
  public void setFeaturesVisible(CoreArray features, boolean isVisible){
    nativeSetFeaturesVisible(getHandle(), (features != null) ? features.getHandle() : 0, isVisible);
  }
  public void unselectFeatures(CoreArray features){
    nativeUnselectFeatures(getHandle(), (features != null) ? features.getHandle() : 0);
  }
  private static native long nativeCreateWithFeatureTable(long featureTable);
  private static native int nativeGetBarrierWeight(long pNative);
  private static native long nativeCreateWithItem(long portalItem, long layerId);
  private static native void nativeSetBarrierWeight(long pNative, int value);
  private static native long nativeCreateWithURI(String layerUri);
  private static native long nativeGetFeatureTable(long pNative);
  private static native double nativeGetReferenceScale(long pNative);
  private static native void nativeSelectFeature(long pNative, long feature);
  private static native void nativeSelectFeatures(long pNative, long features);
  private static native long nativeSelectFeaturesAsync(long pNative, long queryParameters, int editOperationType);
  private static native void nativeSetFeatureVisible(long pNative, long feature, boolean isVisible);
  private static native void nativeSetFeaturesVisible(long pNative, long features, boolean isVisible);
  private static native void nativeUnselectFeature(long pNative, long feature);
  private static native void nativeUnselectFeatures(long pNative, long features);
  private static native byte[] nativeGetURI(long pNative);
  private static native void nativeSetDefinitionExpression(long pNative, String nativeDefinitionExpression);
  private static native long nativeGetLayerId(long pNative);
  private static native void nativeClearSelection(long pNative);
  private static native byte[] nativeGetDefinitionExpression(long pNative);
  private static native long nativeGetSelectedFeaturesAsync(long pNative);
  private static native void nativeResetFeaturesVisible(long pNative);
  public void clearSelection() {
    nativeClearSelection(getHandle());
  }
  public LabelBarrierWeight2 getBarrierWeight() {
    // The native int code is mapped back to a LabelBarrierWeight2 constant through fromValue.
    int native_value = nativeGetBarrierWeight(getHandle());
    LabelBarrierWeight2 enum_value = LabelBarrierWeight2.fromValue(native_value);
    return enum_value;
  }
  public String getDefinitionExpression() {
    String javaDefinitionExpression = null;
    byte[] definitionExpressionBytes = nativeGetDefinitionExpression(getHandle());
    // A null byte array from native gives a null result; otherwise the bytes are decoded as UTF-8.
    if(definitionExpressionBytes != null) {
      try {
        javaDefinitionExpression = new String(definitionExpressionBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Turns the checked encoding exception into an unchecked ArcGISRuntimeException with the
        // user-defined-failure code, so the method needs no throws clause.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return javaDefinitionExpression;
  }
  public CoreArcGISFeatureTable getFeatureTable() {
    // The generic feature-table factory result is cast, so a table of another subclass would throw
    // ClassCastException here.
    return (CoreArcGISFeatureTable) CoreFeatureTable.create(nativeGetFeatureTable(getHandle()));
  }
  public long getLayerId() {
    return nativeGetLayerId(getHandle());
  }
  public double getReferenceScale() {
    return nativeGetReferenceScale(getHandle());
  }
  public CoreTask getSelectedFeaturesAsync() {
    return CoreTask.fromHandle(nativeGetSelectedFeaturesAsync(getHandle()));
  }
  public String getUri() {
    String javaUri = null;
    byte[] uriBytes = nativeGetURI(getHandle());
    // Same null-to-null rule as the definition expression: missing bytes give null, and present
    // bytes are decoded as UTF-8.
    if(uriBytes != null) {
      try {
        javaUri = new String(uriBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return javaUri;
  }
  public void resetFeaturesVisible() {
    nativeResetFeaturesVisible(getHandle());
  }
  public void setDefinitionExpression(String definitionExpression) {
    // The expression goes to native as a Java String, while getDefinitionExpression reads it back
    // as UTF-8 bytes.
    nativeSetDefinitionExpression(getHandle(), definitionExpression);
  }

  private static native long nativeGetSelectedFeatures(long handle);

  public CoreTask getSelectedFeatures() {
    // Calls a different native entry point from getSelectedFeaturesAsync, though both return a
    // CoreTask wrapper.
    return CoreTask.fromHandle(nativeGetSelectedFeatures(getHandle()));
  }
}
