package com.esri.arcgisruntime.internal.jni;

/**
 * The native Latitude-Longitude grid object.
 *
 */
public class CoreLatitudeLongitudeGrid extends CoreGrid {

  private static native void nativeSetLabelFormat(long gridHandle, int value);

  /**
   * Sets the Format for Grid Labels.
   *
   * @param labelFormat
   *          the new LatLonGridLabelFormat
   */
  public void setLabelFormat(LatLonGridLabelFormat labelFormat) {
    // A null format throws NullPointerException before the native call.
    nativeSetLabelFormat(getHandle(), labelFormat.getValue());
  }

  private static native long nativeCreate();

  public CoreLatitudeLongitudeGrid() {
    // Sets the handle field of CoreGrid to a new native latitude-longitude grid.
    handle = nativeCreate();
  }

  private static native int nativeGetLabelFormat(long gridHandle);

  /**
   * Gets the Format for Grid Labels.
   *
   * @return the Format for Grid Labels
   */
  public LatLonGridLabelFormat getLabelFormat() {
    // fromValue must be able to map every int the native side returns.
    return LatLonGridLabelFormat.fromValue(nativeGetLabelFormat(getHandle()));
  }
}
