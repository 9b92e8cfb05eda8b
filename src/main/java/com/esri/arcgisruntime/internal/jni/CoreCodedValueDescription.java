package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/** Coded value description. */

public class CoreCodedValueDescription {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Wraps an existing native handle; returns null for a zero handle. */
  public static CoreCodedValueDescription fromHandle(long _handle) {
    CoreCodedValueDescription description;
    if (_handle != 0L) {
      description = new CoreCodedValueDescription();
      long previousHandle = description.handle;
      if (previousHandle != 0L) {
        nativeDestroy(previousHandle);
      }
      description.handle = _handle;
    } else {
      description = null;
    }
    return description;
  }

  private static native long nativeCreateWithNameAndValue(String name, long valueHandle);

  private static native byte[] nativeGetName(long handle);

  private static native long nativeGetValue(long handle);

  private static native void nativeSetName(long handle, String name);

  private static native void nativeSetValue(long handle, long valueHandle);

  public static native void nativeDestroy(long handle);


  public long getHandle() {
    return handle;
  }

  /**
   * Constructs a coded value description.
   *
   * @param name name of the coded value description.
   * @param value value of the coded value description.
   */
  public CoreCodedValueDescription(String name, CoreElement value) {
    // A null value is passed to native code as handle 0.
    handle = nativeCreateWithNameAndValue(name, value != null ? value.getHandle() : 0L);
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System
        .err
        .println("Error - exception thrown in finalizer of CoreCodedValueDescription.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public String getName() {
    String returnValue = null;
    byte[] _returnValue = nativeGetName(getHandle());
    try {
      if (_returnValue != null) {
        returnValue = new String(_returnValue, "UTF-8");
      }
    } catch (java.io.UnsupportedEncodingException e) {
      throw new com.esri.arcgisruntime.ArcGISRuntimeException(
              ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
              com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return returnValue;
  }

  public CoreElement getValue() {
    long _handle = nativeGetValue(getHandle());
    CoreElement returnValue = CoreElement.fromHandle(_handle);
    return returnValue;
  }

  /**
   * Public default constructor.
   */
  public CoreCodedValueDescription() {}

  /**
   * Sets the name of the coded value description.
   *
   * @param value name of the coded value description.
   */
  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }

  /**
   * Set the value of the coded value description.
   *
   * @param value value of the coded value description.
   */
  public void setValue(CoreElement value) {
    // Passing null clears the value by sending handle 0.
    nativeSetValue(getHandle(), value != null ? value.getHandle() : 0L);
  }

  private void dispose() {
    // Runs only once per wrapper; a zero handle skips the native destroy.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }
}
