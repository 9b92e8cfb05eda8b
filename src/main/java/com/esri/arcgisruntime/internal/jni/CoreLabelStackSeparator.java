/*
 * Wraps a native label stack separator and exposes its separator text, break position, and forced
 * and visible flags through static native accessors keyed by the handle, plus JSON conversion in
 * both directions. A wrapper either allocates its own native object through the public constructor
 * or adopts one through fromHandle or fromJSON. The finalizer frees that object at most once,
 * through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelStackSeparator {

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle = 0;

  /**
   * A zero handle yields null. Otherwise the native object that the constructor just created is
   * destroyed first, so it does not leak, and then the given handle is adopted; the wrapper owns
   * that handle and will destroy it when finalized.
   */
  public static CoreLabelStackSeparator fromHandle(long handle) {
    CoreLabelStackSeparator instance = null;
    if (handle != 0) {
      instance = new CoreLabelStackSeparator();
      long oldHandle = instance.getHandle();
      if (oldHandle != 0) {
        nativeDestroy(oldHandle);
      }
      instance.handle = handle;
    }
    return instance;
  }

  private static native long nativeCreate();

  public long getHandle() {
    return this.handle;
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeFromJSON(String json);

  /**
   * If the native parse returns 0, the result is null rather than an exception.
   */
  public static CoreLabelStackSeparator fromJSON(String json) {
    return fromHandle(nativeFromJSON(json));
  }

  private static native int nativeGetBreakPosition(long objectHandle);

  public LabelStackSeparatorBreakPosition getBreakPosition() {
    LabelStackSeparatorBreakPosition propertyVal = LabelStackSeparatorBreakPosition
        .fromValue(nativeGetBreakPosition(this.getHandle()));
    return propertyVal;
  }

  private static native boolean nativeGetForced(long objectHandle);

  public boolean isForced() {
    boolean propertyVal = nativeGetForced(this.getHandle());
    return propertyVal;
  }

  private static native byte[] nativeGetSeparator(long objectHandle);

  /**
   * A null byte array yields null; a decoding failure becomes an ArcGISRuntimeException with the
   * original exception as its cause.
   */
  public String getSeparator() {
    String propertyVal = null;
    final byte[] propertyValBytes = nativeGetSeparator(this.getHandle());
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

  private static native long nativeGetUnknownJSON(long objectHandle);

  public CoreDictionary getUnknownJSON() {
    CoreDictionary propertyVal = CoreDictionary.fromHandle(nativeGetUnknownJSON(this.getHandle()));
    return propertyVal;
  }

  private static native long nativeGetUnsupportedJSON(long objectHandle);

  public CoreDictionary getUnsupportedJSON() {
    CoreDictionary propertyVal = CoreDictionary.fromHandle(nativeGetUnsupportedJSON(this.getHandle()));
    return propertyVal;
  }

  private static native boolean nativeGetVisible(long objectHandle);

  public boolean isVisible() {
    boolean propertyVal = nativeGetVisible(this.getHandle());
    return propertyVal;
  }

  private static native void nativeSetBreakPosition(long objectHandle, int value);

  /**
   * The value must not be null, since getValue() is called on it before the native call.
   */
  public void setBreakPosition(LabelStackSeparatorBreakPosition value) {
    nativeSetBreakPosition(this.getHandle(), value.getValue());
  }

  private static native void nativeSetForced(long objectHandle, boolean value);

  public void setForced(boolean value) {
    nativeSetForced(this.getHandle(), value);
  }

  private static native void nativeSetSeparator(long objectHandle, String value);

  /**
   * Passed straight to native code as a Java String, null included.
   */
  public void setSeparator(String value) {
    nativeSetSeparator(this.getHandle(), value);
  }

  private static native void nativeSetVisible(long objectHandle, boolean value);

  public void setVisible(boolean value) {
    nativeSetVisible(this.getHandle(), value);
  }

  private static native byte[] nativeToJSON(long objectHandle);

  /**
   * Decoded like getSeparator, so a null array from native code gives a null result.
   */
  public String toJSON() {
    String propertyVal = null;
    final byte[] propertyValBytes = nativeToJSON(this.getHandle());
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
   * Allocates the native object; fromHandle also calls this constructor and then destroys the
   * object it creates.
   */
  public CoreLabelStackSeparator() {
    handle = nativeCreate();
  }

  /**
   * compareAndSet admits only the first caller, and zeroing the handle afterwards makes later
   * calls pass 0 instead of a released address.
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
   * Errors from dispose are printed and swallowed, so super.finalize still runs.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLabelStackSeparator.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

}
