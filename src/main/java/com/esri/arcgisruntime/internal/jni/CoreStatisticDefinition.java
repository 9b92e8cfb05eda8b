/*
 * Wraps a native statistic definition made of a field name, a statistic type and an output alias.
 * Strings go to native code as Java Strings and come back as UTF-8 bytes decoded here. The
 * statistic type crosses as the int from CoreStatisticType.getValue and is rebuilt with fromValue.
 * nativePointer is set by the three-argument constructor or by fromHandle, and the finalizer
 * destroys it at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreStatisticDefinition
{
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long nativePointer;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreStatisticDefinition() {
  }

  /**
   * Returns null for 0. The default constructor allocates nothing, so the pointer is adopted
   * without a prior destroy.
   */
  public static CoreStatisticDefinition fromHandle(long pointer) {
    CoreStatisticDefinition ret = null;
    if (pointer != 0)
    {
      ret = new CoreStatisticDefinition();
      if (ret.nativePointer != 0)
        nativeDestroy(ret.nativePointer);
      ret.nativePointer = pointer;
    }
    return ret;
  }

  private static native long nativeCreateWith(String onFieldName, int statisticType, String outputAlias);
  public static native void nativeDestroy(long pointer);
  private static native byte[] nativeGetOnFieldName(long pointer);
  private static native byte[] nativeGetOutputAlias(long pointer);
  private static native int nativeGetStatisticType(long pointer);
  private static native void nativeSetOnFieldName(long pointer, String value);
  private static native void nativeSetOutputAlias(long pointer, String value);
  private static native void nativeSetStatisticType(long pointer, int value);

  /**
   * statisticType must be non-null, or getValue throws a NullPointerException before the native
   * object exists.
   */
  public CoreStatisticDefinition(String onFieldName, CoreStatisticType statisticType, String outputAlias) {
    nativePointer = nativeCreateWith(onFieldName, statisticType.getValue(), outputAlias);
  }

  public long getHandle() {
    return nativePointer;
  }

  /**
   * Null bytes from native code give null. Otherwise the bytes are decoded as UTF-8, and an
   * encoding failure is rethrown as an ArcGISRuntimeException with the user-defined failure code.
   */
  public String getOnFieldName() {
    String ret = null;
    byte[] retBytes = nativeGetOnFieldName(getHandle());
    if (retBytes != null)
    {
      try
      {
        ret = new String(retBytes, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
            null, null, e);
      }
    }
    return ret;
  }

  /**
   * Uses the same decoding as getOnFieldName: null stays null, and bytes become a UTF-8 String.
   */
  public String getOutputAlias() {
    String ret = null;
    byte[] retBytes = nativeGetOutputAlias(getHandle());
    if (retBytes != null)
    {
      try
      {
        ret = new String(retBytes, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
            null, null, e);
      }
    }
    return ret;
  }

  public CoreStatisticType getStatisticType() {
    return CoreStatisticType.fromValue(nativeGetStatisticType(getHandle()));
  }

  public void setOnFieldName(String onFieldName) {
    nativeSetOnFieldName(getHandle(), onFieldName);
  }

  public void setOutputAlias(String outputAlias) {
    nativeSetOutputAlias(getHandle(), outputAlias);
  }

  /**
   * A null type throws a NullPointerException here, before the native setter is reached.
   */
  public void setStatisticType(CoreStatisticType statisticType) {
    nativeSetStatisticType(getHandle(), statisticType.getValue());
  }

  /**
   * compareAndSet lets one call through. That call destroys a nonzero pointer and then zeroes it.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {

      if (getHandle() != 0)
        nativeDestroy(getHandle());


      nativePointer = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreStatisticDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
