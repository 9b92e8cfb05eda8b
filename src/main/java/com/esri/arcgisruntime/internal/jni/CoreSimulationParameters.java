/*
 * Owns a native simulation-parameters object through nativePointer. The constructors allocate it,
 * the accessors pass the pointer to static native methods, and the finalizer releases it once. The
 * start time crosses the boundary as a CoreDateTime handle, with null sent as 0, while velocity
 * and the two accuracies are plain doubles.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSimulationParameters
{
  /**
   * Runs the runtime environment initialization when the class loads, so it comes before every
   * constructor and native call here.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long nativePointer;
  /**
   * Guards dispose so the native destroy runs at most once, even if dispose is reached again.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreSimulationParameters() {
    nativePointer = nativeCreate();
  }

  private static native long nativeCreate();
  private static native long nativeCreateWithArguments(long startTime, double velocity, double horizontalAccuracy, double verticalAccuracy);
  public static native void nativeDestroy(long pointer);
  private static native double nativeGetHorizontalAccuracy(long pointer);
  private static native long nativeGetStartTime(long pointer);
  private static native double nativeGetVelocity(long pointer);
  private static native double nativeGetVerticalAccuracy(long pointer);
  private static native void nativeSetHorizontalAccuracy(long pointer, double value);
  private static native void nativeSetStartTime(long pointer, long value);
  private static native void nativeSetVelocity(long pointer, double value);
  private static native void nativeSetVerticalAccuracy(long pointer, double value);

  public CoreSimulationParameters(CoreDateTime startTime, double velocity, double horizontalAccuracy, double verticalAccuracy) {
    nativePointer = nativeCreateWithArguments(startTime != null ? startTime.getHandle() : 0, velocity, horizontalAccuracy, verticalAccuracy);
  }

  public void setHorizontalAccuracy(double horizontalAccuracy) {
    nativeSetHorizontalAccuracy(getHandle(), horizontalAccuracy);
  }

  public long getHandle() {
    return nativePointer;
  }

  public double getHorizontalAccuracy() {
    return nativeGetHorizontalAccuracy(getHandle());
  }

  public void setStartTime(CoreDateTime startTime) {
    nativeSetStartTime(getHandle(), (startTime != null ? startTime.getHandle() : 0));
  }

  public void setVelocity(double velocity) {
    nativeSetVelocity(getHandle(), velocity);
  }

  public void setVerticalAccuracy(double verticalAccuracy) {
    nativeSetVerticalAccuracy(getHandle(), verticalAccuracy);
  }

  public CoreDateTime getStartTime() {
    return CoreDateTime.fromHandle(nativeGetStartTime(getHandle()));
  }

  public double getVelocity() {
    return nativeGetVelocity(getHandle());
  }

  public double getVerticalAccuracy() {
    return nativeGetVerticalAccuracy(getHandle());
  }

  /**
   * compareAndSet lets only the first caller through. The pointer is destroyed only if it is
   * nonzero and is then set to 0, so getHandle returns 0 afterward.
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
      System.err.println("Error - exception thrown in finalizer of CoreSimulationParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
