/*
 * Wraps a native dictionary symbol style configuration, exposing its name, info text, domain array
 * and an element value that can be read and replaced. Instances normally come from fromHandle,
 * which returns null for a zero handle. Strings are decoded from UTF-8 bytes, with null bytes
 * giving a null string. The finalizer calls release, which frees the native object at most once
 * and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDictionarySymbolStyleConfiguration {
   private final AtomicBoolean mDisposed = new AtomicBoolean();

  static {
    // Initializes the runtime environment when the class loads, before any native method is used.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;

  public static CoreDictionarySymbolStyleConfiguration fromHandle(long handle) {
    CoreDictionarySymbolStyleConfiguration instance = null;

    if (handle != 0) {
      instance = new CoreDictionarySymbolStyleConfiguration();

      if (instance.handle != 0) {
        nativeDestroy(instance.handle);
      }

      instance.handle = handle;
    }

    return instance;
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeGetDomain(long handle);

  public CoreArray getDomain()
  {
    return CoreArray.fromHandle( nativeGetDomain( this.getHandle() ) );
  }

  public long getHandle() {
    return handle;
  }

  private static native byte[] nativeGetInfo(long handle);

  public String getInfo()
  {
    String charsetName = "UTF-8";

    byte[] bytes = nativeGetInfo(this.getHandle());
    String nativeString = null;
    
    if (bytes != null) {
      try {
        nativeString = new String(bytes, charsetName);
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return nativeString;
  }

  private static native byte[] nativeGetName(long handle);

  public String getName()
  {
    String charsetName = "UTF-8";

    byte[] bytes = nativeGetName(this.getHandle());
    String nativeString = null;
    
    if (bytes != null) {
      try {
        nativeString = new String(bytes, charsetName);
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return nativeString;
  }

  private static native long nativeGetValue(long handle);

  public CoreElement getValue()
  {
    return CoreElement.fromHandle( nativeGetValue(this.getHandle()) );
  }

  private static native void nativeSetValue(long handle,long value);

  public void setValue(CoreElement value)
  {
    // A null value is passed to native code as handle zero.
    nativeSetValue( this.getHandle(), (value == null) ? 0 : value.getHandle() );
  }

  private void release() {
    // Only the first call gets past compareAndSet, so the native object is destroyed once even if
    // release runs again.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from release are printed instead of propagated, and super.finalize still runs in
    // the finally block.
    try {
      release();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDictionarySymbolStyleConfiguration.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
