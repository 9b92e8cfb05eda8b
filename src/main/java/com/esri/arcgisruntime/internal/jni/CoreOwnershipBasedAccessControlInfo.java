/*
 * Exposes read-only ownership-based access flags of a native object held by a long handle: whether
 * anonymous users may update or delete, and whether other users may query, update or delete. No
 * constructor is declared, so the implicit one leaves the handle at zero and instances get a real
 * handle only through fromHandle. Each getter forwards the handle to a static native function, and
 * the finalizer destroys the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOwnershipBasedAccessControlInfo
{
  protected long handle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  public static native void nativeDestroy(long handle);

  private static native boolean nativeGetAllowAnonymousToDelete(long handle);
  public boolean getAllowAnonymousToDelete()
  {
    return nativeGetAllowAnonymousToDelete(getHandle());
  }

  private static native boolean nativeGetAllowAnonymousToUpdate(long handle);
  public boolean getAllowAnonymousToUpdate()
  {
    return nativeGetAllowAnonymousToUpdate(getHandle());
  }

  private static native boolean nativeGetAllowOthersToDelete(long handle);
  public boolean getAllowOthersToDelete()
  {
    return nativeGetAllowOthersToDelete(getHandle());
  }

  private static native boolean nativeGetAllowOthersToQuery(long handle);
  public boolean getAllowOthersToQuery()
  {
    return nativeGetAllowOthersToQuery(getHandle());
  }

  private static native boolean nativeGetAllowOthersToUpdate(long handle);
  public boolean getAllowOthersToUpdate()
  {
    return nativeGetAllowOthersToUpdate(getHandle());
  }

  public long getHandle()
  {
    return handle;
  }

  // Wraps an existing native handle, releasing the one made by the default constructor.
  public static CoreOwnershipBasedAccessControlInfo fromHandle(long handle)
  {
    if (handle != 0)
    {
      // The implicit constructor creates no native object, so the handle is still zero and the
      // destroy branch below is skipped.
      CoreOwnershipBasedAccessControlInfo impl = new CoreOwnershipBasedAccessControlInfo();

      if (impl.handle != 0)
      {
        nativeDestroy(impl.handle);
      }

      impl.handle = handle;

      return impl;
    }

    return null;
  }

  private void dispose()
  {
    // Guards against destroying the same native object twice if dispose runs again.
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
      // Any exception is printed to standard error and swallowed, and the finally block still runs
      // the superclass finalizer.
      dispose();
    }
    catch (Exception e)
    {
      System.err.println(
          "Error - exception thrown in finalizer of CoreOwnershipBasedAccessControlInfo.\n" +
          e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
}
