/*
 * Wraps a native sort-by-field object, a field name plus a sort order, behind a long handle.
 * Objects are built with one of the two native create calls or adopted from an existing handle
 * through fromHandle. The getters pass the handle to static native functions and convert the
 * results to Java types. The finalizer destroys the native object once and then leaves the handle
 * at zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOrderBy
{
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected long handle;

  static
  {
    // Runs when the class is initialized, so the runtime environment is set up before any native
    // method of this class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  private static native long nativeCreate();
  private static native long nativeCreateWith(String fieldName, int order);

  public static native void nativeDestroy(long handle);

  private static native byte[] nativeGetFieldName(long handle);
  public String getFieldName()
  {
    // Stays null when the native side returns no bytes; otherwise the bytes are decoded as UTF-8.
    String fieldName = null;
    byte[] fieldName_ = nativeGetFieldName(getHandle());
    if (fieldName_ != null)
    {
      try
      {
        fieldName = new String(fieldName_, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        // Every Java platform is required to support UTF-8, so this wrap of the checked exception
        // is not expected to run.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE
                                             .getValue(),
                                         ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                                         null,
                                         null,
                                         e);
      }
    }
    return fieldName;
  }

  private static native int nativeGetSortOrder(long handle);
  public SortOrder getSortOrder()
  {
    return SortOrder.fromValue(nativeGetSortOrder(getHandle()));
  }

  public long getHandle()
  {
    return handle;
  }

  public CoreOrderBy()
  {
    handle = nativeCreate();
  }

  // Wraps an existing native handle, releasing the one made by the default constructor.
  public static CoreOrderBy fromHandle(long handle)
  {
    // A zero handle gives null instead of a wrapper.
    if (handle != 0)
    {
      CoreOrderBy impl = new CoreOrderBy();

      if (impl.handle != 0)
      {
        nativeDestroy(impl.handle);
      }

      impl.handle = handle;

      return impl;
    }

    return null;
  }

  public CoreOrderBy(String fieldName, SortOrder sortOrder)
  {
    handle = nativeCreateWith(fieldName, sortOrder.getValue());
  }

  private void dispose()
  {
    // compareAndSet lets only the first caller destroy the native object, so a repeated or
    // concurrent dispose cannot free it twice.
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
      {
        nativeDestroy(getHandle());
      }

      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable
  {
    try
    {
      dispose();
    }
    catch (Exception e)
    {
      System.err.println(
          "Error - exception thrown in finalizer of CoreOrderBy.\n" +
          e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
}
