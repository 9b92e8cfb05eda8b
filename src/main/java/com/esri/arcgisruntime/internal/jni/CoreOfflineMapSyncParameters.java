/*
 * Holds the settings for an offline-map sync in a native object: keeping geodatabase deltas,
 * rollback on failure, sync direction and the preplanned scheduled updates option. Each getter and
 * setter passes straight through to native code and converts enums to and from their int values
 * with getValue and fromValue, so the Java object keeps no copy of any setting. The public
 * constructor creates a new native object, while fromHandle adopts an existing one instead.
 * Finalize destroys whichever object is held, once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapSyncParameters
{
  protected long nativeHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private static native long nativeCreate();

  public static native void nativeDestroy(long paramLong);

  private static native boolean nativeGetKeepGeodatabaseDeltas(long paramLong);

  private static native int nativeGetPreplannedScheduledUpdatesOption(long paramLong);

  private static native boolean nativeGetRollbackOnFailure(long paramLong);

  private static native int nativeGetSyncDirection(long paramLong);

  private static native void nativeSetKeepGeodatabaseDeltas(long paramLong, boolean paramBoolean);

  private static native void nativeSetPreplannedScheduledUpdatesOption(long paramLong, int paramInt);

  private static native void nativeSetRollbackOnFailure(long paramLong, boolean paramBoolean);

  private static native void nativeSetSyncDirection(long paramLong, int paramInt);

  public CoreOfflineMapSyncParameters()
  {
    // Unlike the key and result wrappers, this no-arg constructor allocates its own native object,
    // which the instance owns until dispose runs.
    this.nativeHandle = nativeCreate();
  }

  private void dispose() {
    // Only the first call passes compareAndSet; later calls, including from finalize, do nothing.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      this.nativeHandle = 0L;
    }
  }

  public long getHandle()
  {
    return this.nativeHandle;
  }

  public boolean getKeepGeodatabaseDeltas()
  {
    return nativeGetKeepGeodatabaseDeltas(getHandle());
  }

  public PreplannedScheduledUpdatesOption getPreplannedScheduledUpdatesOption() {
    // The stored int is mapped back to the enum through fromValue.
    return PreplannedScheduledUpdatesOption.fromValue(nativeGetPreplannedScheduledUpdatesOption(getHandle()));
  }

  public boolean getRollbackOnFailure() {
    return nativeGetRollbackOnFailure(getHandle());
  }

  public SyncDirection getSyncDirection() {
    return SyncDirection.fromValue(nativeGetSyncDirection(getHandle()));
  }

  public void setKeepGeodatabaseDeltas(boolean paramBoolean) {
    nativeSetKeepGeodatabaseDeltas(getHandle(), paramBoolean);
  }

  public void setPreplannedScheduledUpdatesOption(PreplannedScheduledUpdatesOption paramPreplannedScheduledUpdatesOption) {
    // A null option throws NullPointerException from getValue before native code is reached.
    nativeSetPreplannedScheduledUpdatesOption(getHandle(), paramPreplannedScheduledUpdatesOption.getValue());
  }

  public void setRollbackOnFailure(boolean paramBoolean) {
    nativeSetRollbackOnFailure(getHandle(), paramBoolean);
  }

  public void setSyncDirection(SyncDirection paramSyncDirection) {
    // As with the scheduled-updates option, a null direction fails at getValue, and the native
    // setting stays unchanged.
    nativeSetSyncDirection(getHandle(), paramSyncDirection.getValue());
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapSyncParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static CoreOfflineMapSyncParameters fromHandle(long paramLong)
  {
    CoreOfflineMapSyncParameters localCoreOfflineMapSyncParameters = null;
    // For handle 0 this returns null without creating or destroying any native object.
    if (paramLong != 0L) {
      localCoreOfflineMapSyncParameters = new CoreOfflineMapSyncParameters();
      // The constructor created its own native object; release it before adopting the given handle.
      if (localCoreOfflineMapSyncParameters.nativeHandle != 0L) {
        nativeDestroy(localCoreOfflineMapSyncParameters.nativeHandle);
      }
      // From here the instance owns paramLong, and its finalizer will destroy that handle.
      localCoreOfflineMapSyncParameters.nativeHandle = paramLong;
    }
    return localCoreOfflineMapSyncParameters;
  }
}
