package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Drawing information for a feature layer or feature collection.
 */
public class CoreDrawingInfo {

  static {
    // Static initialization of the runtime comes before any native call in this class.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Zero gives null. The implicit constructor creates no native object, so the handle is 0 and the
   * given one is adopted without a destroy.
   */
  public static CoreDrawingInfo fromHandle(long handle) {

    CoreDrawingInfo ret = null;
    if(0 != handle) {
      ret = new CoreDrawingInfo();
      if(0 != ret.handle) {
        nativeDestroy(ret.handle);
      }
      ret.handle = handle;
    }
    return ret;
  }

	/**
	 * Get the labeling definitions.
	 * 
	 * @return Array of label definitions
	 */
  public CoreArray getLabelingInfo() {

    return CoreArray.fromHandle(nativeGetLabelingInfo(getHandle()));
  }

	/**
	 * Get the renderer to use for drawing the feature layer.
	 * 
	 * @return Renderer
	 */
  public CoreRenderer getRenderer() {

    return CoreRenderer.fromHandle(nativeGetRenderer(getHandle()));
  }

	/**
	 * True to scale symbols, otherwise false.
	 * 
	 * @return True if symbols are scaled, otherwise false
	 */
  public boolean getScaleSymbols() {

    return nativeGetScaleSymbols(getHandle());
  }

	/**
	 * True to show labels, otherwise false.
	 * 
	 * @return True if labels are shown, otherwise false
	 */
  public boolean getShowLabels() {

    return nativeGetShowLabels(getHandle());
  }

  public long getHandle() {
    return handle;
  }

  private void dispose() {
    // compareAndSet makes disposal run only once, even if finalize and another caller race. The
    // handle is 0 afterwards.
    if(mDisposed.compareAndSet(false, true)) {
      if(0 != getHandle()) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  @Override
  public void finalize()throws Throwable
  {
    // Errors thrown by disposal are only printed, so finalization never propagates them, and
    // super.finalize always runs.
    try {
      dispose();
    } catch(Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDrawingInfo.\n" + e.getMessage());
            e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

	/**
	 * The amount of transparency applied to drawings for this feature layer.
	 * 
	 * @return Transparency
	 */
  public double getTransparency() {

    return nativeGetTransparency(getHandle());
  }

  public static native void nativeDestroy(long ptr);

  private static native long nativeGetLabelingInfo(long ptr);

  private static native long nativeGetRenderer(long ptr);

  private static native boolean nativeGetScaleSymbols(long ptr);

  private static native boolean nativeGetShowLabels(long ptr);

  private static native double nativeGetTransparency(long ptr);

}
