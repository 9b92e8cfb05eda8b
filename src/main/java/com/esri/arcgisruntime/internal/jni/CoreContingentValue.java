/*
 * Base wrapper for native contingent values. fromHandle reads the native object type and
 * dispatches to the matching factory, so callers receive the most specific wrapper. Each instance
 * owns its handle, destroys it once through dispose when finalized, and caches its native instance
 * id on first request.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreContingentValue implements LongProvider {

  private volatile Long mInstanceId;
  protected long nativeHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreContingentValue fromHandle(long handle) {
    CoreContingentValue instance = null;
    if (handle != 0) {
      // The type is read from the raw handle before any wrapper exists, because the choice of
      // wrapper depends on it.
      CoreContingentValueType objectType = CoreContingentValueType.fromValue(nativeGetObjectType(handle));

      switch (objectType) {
        case CONTINGENTANYVALUE:
          instance = CoreContingentAnyValue.fromHandle(handle);
          break;
        case CONTINGENTCODEDVALUE:
          instance = CoreContingentCodedValue.fromHandle(handle);
          break;
        case CONTINGENTNULLVALUE:
          instance = ContingentValueHolder.fromHandle(handle);
          break;
        case CONTINGENTRANGEVALUE:
          instance = CoreContingentRangeValue.fromHandle(handle);
          break;
        // Any type without a branch here throws instead of falling back to a base wrapper.
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: "
              + objectType.toString());
      }
    }
    return instance;
  }

  private void dispose() {
    // Guarded so the handle is destroyed only once; afterwards the handle reads as 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      nativeHandle = 0;
    }
  }

  public native static void nativeDestroy(long handle);

  public long getHandle() {
    return nativeHandle;
  }

  public CoreContingentValueType getObjectType() {
    int rawValue = nativeGetObjectType(getHandle());
    CoreContingentValueType value = CoreContingentValueType.fromValue(rawValue);
    return value;
  }

  private native static int nativeGetObjectType(long handle);

  @Override
  public Long getLongValue() {
    // The id is fetched from the native side only while the cache is empty; the volatile field
    // makes a stored value visible to other threads.
    if (mInstanceId == null) {
      long result = nativeGetInstanceId(getHandle());
      mInstanceId = new Long(result);
    }
    return mInstanceId;
  }

  private native static long nativeGetInstanceId(long handle);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreContingentValue.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

}
