package com.esri.arcgisruntime.mapping.view;

import android.graphics.Point;

import com.esri.arcgisruntime.internal.jni.CoreLocationToScreenResult;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A thin wrapper over a core result. All values are read from the core on each call.
 */
public final class LocationToScreenResult {
  private final CoreLocationToScreenResult mCoreLocationToScreenResult;

  private LocationToScreenResult(CoreLocationToScreenResult coreLocationToScreenResult) {
    mCoreLocationToScreenResult = coreLocationToScreenResult;
  }

  /**
   * A null core result maps to a null wrapper, so callers must check the returned value for null.
   */
  public static LocationToScreenResult createFromInternal(CoreLocationToScreenResult coreLocationToScreenResult) {
    return coreLocationToScreenResult != null ? new LocationToScreenResult(coreLocationToScreenResult) : null;
  }

  /**
   * The screen point for the given locationOnScreen, or null if none is available.
   * @return android.graphics.Point, this property's value
   */
  public android.graphics.Point getScreenPoint() {
    double[] xy = mCoreLocationToScreenResult.getScreenCoordinates();
    // Anything other than exactly two coordinates, x and y, is treated as no screen point.
    if (xy == null || xy.length != 2) {
      return null;
    }
    // Casting to int truncates toward zero, so (12.7, -0.5) becomes (12, 0).
    return new android.graphics.Point((int) xy[0], (int) xy[1]);
  }

  /**
   * Whether the location on screen in this LocationToScreenResult is visible.
   * @return LocationToScreenResult.SceneLocationVisibility, this property's value
   */
  public LocationToScreenResult.SceneLocationVisibility getVisibility() {
    return CoreConverter.convertEnum(mCoreLocationToScreenResult.getVisibility(), SceneLocationVisibility.class);
  }

  public enum SceneLocationVisibility {
    /**
     * Location is visible on the screen.
     */
    VISIBLE, 
    /**
     * Location is hidden by the base surface in the Scene view.
     */
    HIDDEN_BY_BASE_SURFACE, 
    /**
     * Location is hidden by the Earth; that is, on the other side of the globe.
     */
    HIDDEN_BY_EARTH, 
    /**
     * Location is hidden by elevation (one or more elevation layers) in the Scene view.
     */
    HIDDEN_BY_ELEVATION, 
    /**
     * Location is not visible on the screen.
     */
    NOT_ON_SCREEN
  }
}
