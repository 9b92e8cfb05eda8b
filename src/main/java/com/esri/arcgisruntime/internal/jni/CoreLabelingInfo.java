/*
 * Read-only wrapper over a native labeling-info handle. Each property is fetched through a static
 * native getter and converted: enum codes through fromValue, strings from UTF-8 bytes, and the
 * text symbol through CoreTextSymbol.fromHandle. No native object is created here, so a usable
 * instance comes from fromHandle, and the finalizer releases the adopted handle at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelingInfo {

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle = 0;

  /**
   * The implicit constructor leaves the handle at 0, so oldHandle is 0 here and nothing is
   * destroyed. For example, fromHandle(42) just stores 42 and returns the wrapper, while
   * fromHandle(0) returns null.
   */
  public static CoreLabelingInfo fromHandle(long handle) {
    CoreLabelingInfo instance = null;
    if (handle != 0) {
      instance = new CoreLabelingInfo();
      long oldHandle = instance.getHandle();
      if (oldHandle != 0) {
        nativeDestroy(oldHandle);
      }
      instance.handle = handle;
    }
    return instance;
  }

  public long getHandle() {
    return this.handle;
  }

  public static native void nativeDestroy(long handle);

  private static native byte[] nativeGetLabelExpression(long objectHandle);

  /**
   * Returns the expression as plain text, whereas CoreLabelDefinition hands it out as a
   * CoreLabelExpression object.
   */
  public String getLabelExpression() {
    String propertyVal = null;
    final byte[] propertyValBytes = nativeGetLabelExpression(this.getHandle());
    if (propertyValBytes != null) {
      try {
        propertyVal = new String(propertyValBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return propertyVal;
  }

  private static native int nativeGetLabelPlacement(long objectHandle);

  public LabelingPlacement getLabelPlacement() {
    LabelingPlacement propertyVal = LabelingPlacement.fromValue(nativeGetLabelPlacement(this.getHandle()));
    return propertyVal;
  }

  private static native double nativeGetMaxScale(long objectHandle);

  public double getMaxScale() {
    double propertyVal = nativeGetMaxScale(this.getHandle());
    return propertyVal;
  }

  private static native double nativeGetMinScale(long objectHandle);

  public double getMinScale() {
    double propertyVal = nativeGetMinScale(this.getHandle());
    return propertyVal;
  }

  private static native long nativeGetSymbol(long objectHandle);

  public CoreTextSymbol getSymbol() {
    CoreTextSymbol propertyVal = CoreTextSymbol.fromHandle(nativeGetSymbol(this.getHandle()));
    return propertyVal;
  }

  private static native boolean nativeGetUseCodedValues(long objectHandle);

  public boolean isUseCodedValues() {
    boolean propertyVal = nativeGetUseCodedValues(this.getHandle());
    return propertyVal;
  }

  private static native byte[] nativeGetWhere(long objectHandle);

  /**
   * Backed by nativeGetWhere; a null byte array yields null, and a decoding failure is rethrown as
   * an ArcGISRuntimeException.
   */
  public String getWhereClause() {
    String propertyVal = null;
    final byte[] propertyValBytes = nativeGetWhere(this.getHandle());
    if (propertyValBytes != null) {
      try {
        propertyVal = new String(propertyValBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return propertyVal;
  }

  /**
   * Only the first caller gets past compareAndSet, so the adopted handle is destroyed at most once
   * and is then reset to 0.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      long nativeHandle = 0;
      nativeHandle = this.getHandle();
      if (nativeHandle != 0) {
        // release the native object
        nativeDestroy(nativeHandle);
      }

      handle = 0;
    }
  }

  /**
   * Exceptions from dispose are printed and swallowed, so super.finalize still runs.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLabelingInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

}
