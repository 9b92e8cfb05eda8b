/*
 * Holds a native record that pairs an attribute name and a parameter name with a value given as a
 * CoreElement. The public constructor creates an empty native record. Setters push the names and
 * the element's handle. Getters read the names back as UTF-8 bytes and wrap the value's handle in
 * a new CoreElement. The wrapper owns its handle and releases it once on finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAttributeParameterValue
{

  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  // Wraps an existing native handle; a zero handle yields null.
  public static CoreAttributeParameterValue fromHandle(final long handle) {
    CoreAttributeParameterValue object = null;
    if (handle != 0) {
      object = new CoreAttributeParameterValue();
      // The no-argument constructor always calls nativeCreate, so this freshly created record is
      // destroyed here; without this step each adoption would leak one native record.
      if (object.handle != 0) {
        nativeDestroy(object.handle);
      }
      object.handle = handle;
    }
    return object;
  }

  protected long handle;

  public CoreAttributeParameterValue() {
    handle = nativeCreate();
  }

  private static native long nativeCreate();

  public static native void nativeDestroy(long handle);

  private static native byte[] nativeGetAttributeName(long handle);

  private static native byte[] nativeGetParameterName(long handle);

  private static native long nativeGetParameterValue(long handle);

  private static native void nativeSetAttributeName(
    long handle, String attributeName);

  private static native void nativeSetParameterName(
    long handle, String parameterName);

  private static native void nativeSetParameterValue(
    long handle, long parameterValue);

  public long getHandle() {
    return this.handle;
  }

  public String getAttributeName() {
    String returnValue = null;
    final byte[] byteArray = nativeGetAttributeName(getHandle());
    // Null from native code yields null, not an empty string.
    if (null != byteArray) {
      try {
        returnValue = new String(byteArray, "UTF-8");
      } catch (final UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex
        );
      }
    }
    return returnValue;
  }

  public String getParameterName() {
    String returnValue = null;
    final byte[] byteArray = nativeGetParameterName(getHandle());
    if (null != byteArray) {
      try {
        returnValue = new String(byteArray, "UTF-8");
      } catch (final UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex
        );
      }
    }
    return returnValue;
  }

  public CoreElement getParameterValue() {
    // Each call wraps the returned handle in a new CoreElement instead of returning a cached
    // object.
    return CoreElement.fromHandle(nativeGetParameterValue(getHandle()));
  }

  public void setAttributeName(final String attributeName) {
    nativeSetAttributeName(getHandle(), attributeName);
  }

  public void setParameterName(final String parameterName) {
    nativeSetParameterName(getHandle(), parameterName);
  }

  public void setParameterValue(final CoreElement parameterValue) {
    // A null element is sent to native code as handle 0.
    nativeSetParameterValue(getHandle(),
        parameterValue!= null?parameterValue.getHandle():0
    );
  }

  private void dispose() {
    // Only the first caller destroys the native record and later calls do nothing; zeroing handle
    // means any later getter passes 0 instead of a freed handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (final Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreAttributeParameterValue.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
