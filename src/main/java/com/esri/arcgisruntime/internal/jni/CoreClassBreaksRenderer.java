/*
 * Extends the renderer wrapper with the class breaks settings, reading and writing each one
 * through a static native function keyed by the inherited handle. Text comes back as UTF-8 bytes,
 * which the local toString decodes. Symbols and the list of class breaks come back as handles
 * wrapped by CoreSymbol.fromHandle and CoreArray.fromHandle, and the enum settings cross as their
 * integer values. The class holds no disposal code of its own; the handle field and nativeDestroy
 * belong to CoreRenderer.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper of a native class breaks renderer.
 */
public class CoreClassBreaksRenderer extends CoreRenderer {

  /**
   * Creates a new native class breaks renderer and returns its address.
   */
  private static native long nativeCreate();

  public CoreClassBreaksRenderer() {
    // Stores the address in the handle field declared by CoreRenderer.
    handle = nativeCreate();
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreClassBreaksRenderer fromHandle(long handle) {
    CoreClassBreaksRenderer object = null;
    if (handle != 0) {
      object = new CoreClassBreaksRenderer();
      // the new object made a native renderer of its own, which the adopted handle replaces
      if (object.handle != 0) {
        CoreRenderer.nativeDestroy(object.handle);
      }
      // After the swap, the wrapper refers only to the adopted renderer.
      object.handle = handle;
    }
    return object;
  }

  /**
   * The getters receive text as UTF-8 bytes, while the setters pass Java strings directly.
   */
  private static native byte[] nativeGetDefaultLabel(long handle);
  private static native byte[] nativeGetFieldName(long handle);
  private static native double nativeGetMinValue(long handle);
  private static native byte[] nativeGetNormalizationField(long handle);
  private static native double nativeGetNormalizationTotal(long handle);
  private static native void nativeSetDefaultLabel(long handle, String value);
  private static native void nativeSetFieldName(long handle, String value);
  private static native void nativeSetMinValue(long handle, double value);
  private static native void nativeSetNormalizationField(long handle, String value);
  private static native void nativeSetNormalizationTotal(long handle, double value);

  public String getDefaultLabel() {
    return toString(nativeGetDefaultLabel(getHandle()));
  }

  public String getFieldName() {
    return toString(nativeGetFieldName(getHandle()));
  }

  public double getMinValue() {
    return nativeGetMinValue(getHandle());
  }

  public String getNormalizationField() {
    return toString(nativeGetNormalizationField(getHandle()));
  }

  public double getNormalizationTotal() {
    return nativeGetNormalizationTotal(getHandle());
  }

  public void setDefaultLabel(String value) {
    nativeSetDefaultLabel(getHandle(), value);
  }

  public void setFieldName(String value) {
    nativeSetFieldName(getHandle(), value);
  }

  public void setMinValue(double value) {
    nativeSetMinValue(getHandle(), value);
  }

  public void setNormalizationField(String value) {
    nativeSetNormalizationField(getHandle(), value);
  }

  public void setNormalizationTotal(double value) {
    nativeSetNormalizationTotal(getHandle(), value);
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }

  private static native long nativeGetBackgroundFillSymbol(long handle);
  private static native long nativeGetDefaultSymbol(long handle);
  private static native void nativeSetBackgroundFillSymbol(long handle, long value);

  public CoreSymbol getBackgroundFillSymbol() {
    // Whatever handle native code returns is wrapped as is; a zero handle is handled by
    // CoreSymbol.fromHandle.
    return CoreSymbol.fromHandle(nativeGetBackgroundFillSymbol(getHandle()));
  }

  public CoreSymbol getDefaultSymbol() {
    return CoreSymbol.fromHandle(nativeGetDefaultSymbol(getHandle()));
  }

  public void setBackgroundFillSymbol(CoreSymbol value) {
    // A null symbol is sent to native code as address 0.
    nativeSetBackgroundFillSymbol(getHandle(), value != null ? value.getHandle() : 0);
  }

  private static native long nativeGetClassBreaks(long handle);

  public CoreArray getClassBreaks() {
    // The class breaks come back as one native array wrapped by CoreArray.fromHandle.
    return CoreArray.fromHandle(nativeGetClassBreaks(getHandle()));
  }

  private static native void nativeSetDefaultSymbol(long handle, long value);
  private static native int nativeGetNormalizationType(long handle);
  private static native void nativeSetNormalizationType(long handle, int value);
  private static native int nativeGetClassificationMethod(long handle);

  public void setDefaultSymbol(CoreSymbol value) {
    nativeSetDefaultSymbol(getHandle(), value != null ? value.getHandle() : 0);
  }

  public RendererNormalizationType getNormalizationType() {
    // fromValue maps the native integer back to the enum constant.
    return RendererNormalizationType.fromValue(nativeGetNormalizationType(getHandle()));
  }

  public void setNormalizationType(RendererNormalizationType value) {
    // getValue is called on value before the native call, so a null value throws
    // NullPointerException and nothing is written.
    nativeSetNormalizationType(getHandle(), value.getValue());
  }

  public RendererClassificationMethod getRendererClassificationMethod() {
    // Read-only here, since this class declares no setter for the classification method.
    return RendererClassificationMethod.fromValue(nativeGetClassificationMethod(getHandle()));
  }
}
