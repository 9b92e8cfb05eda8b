/*
 * Wraps a native map image sublayer behind a long handle and forwards every property read and
 * write to a static native method keyed by that handle. Instances come from fromHandle, which
 * adopts an existing native object, or from the two public constructors, which ask native code to
 * create one from an id and, optionally, a sublayer source. Getters turn returned handles into
 * wrapper objects through each type's fromHandle, and turn returned UTF-8 byte arrays into
 * strings. Setters pass object arguments as their handles, with 0 standing for null.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreArcGISMapImageSublayer extends CoreArcGISSublayer {
  /**
   * Adopts an existing native handle rather than creating a new one. A 0 handle yields null
   * instead of an empty wrapper, so callers must null-check the result.
   */
  public static CoreArcGISMapImageSublayer fromHandle(long nativeHandle) {
    CoreArcGISMapImageSublayer coreArcGISMapImageSublayer = null;
    if (nativeHandle != 0) {
      coreArcGISMapImageSublayer = new CoreArcGISMapImageSublayer();
      // Releases any native object the no-argument construction may have attached before the field
      // is overwritten, so the adopted handle is the only one this wrapper holds.
      if (coreArcGISMapImageSublayer.handle != 0) {
        nativeDestroy(coreArcGISMapImageSublayer.handle);
      }
      coreArcGISMapImageSublayer.handle = nativeHandle;
    }
    return coreArcGISMapImageSublayer;
  }

  @Override
  public boolean getScaleSymbols() {
    return nativeGetScaleSymbols(getHandle());
  }

  @Override
  public String getDefinitionExpression() {
    // Native code hands back raw bytes, which are decoded here as UTF-8. A null array becomes a
    // null string rather than an empty one.
    byte[] tmp$bytes = nativeGetDefinitionExpression(getHandle());
    String tmp$string = null;
    if (tmp$bytes != null) {
      try {
        tmp$string = new String(tmp$bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Every Java platform must support UTF-8, so this branch is not expected to run. Wrapping
        // the checked exception in an ArcGISRuntimeException keeps it out of the method signature.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return tmp$string;
  }

  public CoreVector getLabelDefinitions() {
    return CoreVector.fromHandle(nativeGetLabelDefinitions(getHandle()));
  }

  @Override
  public boolean isLabelsEnabled() {
    return nativeGetLabelsEnabled(getHandle());
  }

  @Override
  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  @Override
  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  @Override
  public String getName() {
    // Decoded the same way as getDefinitionExpression: UTF-8 bytes from native code, with null
    // passed through as null.
    byte[] tmp$bytes = nativeGetName(getHandle());
    String tmp$string = null;
    if (tmp$bytes != null) {
      try {
        tmp$string = new String(tmp$bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return tmp$string;
  }

  @Override
  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }

  @Override
  public CoreRenderer getRenderer() {
    return CoreRenderer.fromHandle(nativeGetRenderer(getHandle()));
  }

  public CoreSublayerSource getSource() {
    return CoreSublayerSource.fromHandle(nativeGetSource(getHandle()));
  }

  public CoreServiceFeatureTable getTable() {
    return CoreServiceFeatureTable.fromHandle(nativeGetTable(getHandle()));
  }

  public void setDefinitionExpression(String definitionExpression) {
    // Unlike the getter, the string goes to native code as a Java String, so no byte encoding
    // happens on this side.
    nativeSetDefinitionExpression(getHandle(), definitionExpression);
  }

  public void setLabelDefinitions(CoreVector labelDefinitions) {
    // A null vector is sent as handle 0, which is how every object-valued setter and constructor
    // here tells native code that no value is given.
    nativeSetLabelDefinitions(getHandle(), labelDefinitions != null ? labelDefinitions.getHandle() : 0);
  }

  public void setLabelsEnabled(boolean labelsEnabled) {
    nativeSetLabelsEnabled(getHandle(), labelsEnabled);
  }

  public void setMaxScale(double maxScale) {
    nativeSetMaxScale(getHandle(), maxScale);
  }

  public void setMinScale(double minScale) {
    nativeSetMinScale(getHandle(), minScale);
  }

  public void setName(String name) {
    nativeSetName(getHandle(), name);
  }

  public void setOpacity(float opacity) {
    nativeSetOpacity(getHandle(), opacity);
  }

  public void setRenderer(CoreRenderer renderer) {
    nativeSetRenderer(getHandle(), renderer != null ? renderer.getHandle() : 0);
  }

  public void setScaleSymbols(boolean scaleSymbols) {
    nativeSetScaleSymbols(getHandle(), scaleSymbols);
  }

  private static native long nativeCreateWithId(long id);

  private static native long nativeCreateWithIdAndSublayerSource(long id, long source);

  private static native byte[] nativeGetDefinitionExpression(long handle);

  private static native long nativeGetLabelDefinitions(long handle);

  private static native boolean nativeGetLabelsEnabled(long handle);

  private static native double nativeGetMaxScale(long handle);

  private static native double nativeGetMinScale(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native float nativeGetOpacity(long handle);

  private static native long nativeGetRenderer(long handle);

  private static native boolean nativeGetScaleSymbols(long handle);

  private static native long nativeGetSource(long handle);

  private static native long nativeGetTable(long handle);

  private static native void nativeSetDefinitionExpression(long handle, String definitionExpression);

  private static native void nativeSetLabelDefinitions(long handle, long labelDefinitions);

  private static native void nativeSetLabelsEnabled(long handle, boolean labelsEnabled);

  private static native void nativeSetMaxScale(long handle, double maxScale);

  private static native void nativeSetMinScale(long handle, double minScale);

  private static native void nativeSetName(long handle, String name);

  private static native void nativeSetOpacity(long handle, float opacity);

  private static native void nativeSetRenderer(long handle, long renderer);

  private static native void nativeSetScaleSymbols(long handle, boolean scaleSymbols);

  /**
   * Used only by fromHandle, which fills in the handle itself after construction.
   */
  private CoreArcGISMapImageSublayer() {
  }

  public CoreArcGISMapImageSublayer(long id) {
    // Asks native code to create a sublayer for this id and keeps the returned handle as this
    // wrapper's handle.
    handle = nativeCreateWithId(id);
  }

  public CoreArcGISMapImageSublayer(long id, CoreSublayerSource source) {
    // A null source is passed as handle 0, so this constructor also accepts no source.
    handle = nativeCreateWithIdAndSublayerSource(id, source != null ? source.getHandle() : 0);
  }

}
