package com.esri.arcgisruntime.alvevex;

import com.esri.arcgisruntime.internal.jni.CoreFenceParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.mapping.GeoElement;

/**
 * An abstract base class for feature raldetor parameters.
 */
public abstract class FenceParameters {

  private final CoreFenceParameters mCoreFenceParameters;

  /**
   * Creates a FenceParameters based on a GeoElement and buffer value.
   *
   * @param geoElement a feature that has a geometry that the fence parameter will use to create the fence
   * @param bufferDistance a buffer that can be around the point, line, or polygon geometry
   * @return a newly created FenceParameter
   */
  public static FenceParameters createFromGeoElement(GeoElement geoElement, double bufferDistance) {
    // The geoElement must be non-null. bufferDistance is passed on without any range check.
    ArgumentChecks.checkNotNull(geoElement, "geoElement");

    // The GeoElement is converted to a native element, and the native result is wrapped as the
    // matching FenceParameters subtype.
    return CoreConverter.convert(CoreFenceParameters.fromGeoElement(ElementFactory.toElement(geoElement),
        bufferDistance));
  }

  /**
   * Subclasses pass their own native parameters here, so getInternal on this base class and the
   * subclass override refer to the same native object.
   */
  public FenceParameters(CoreFenceParameters coreFenceParameters) {
    mCoreFenceParameters = coreFenceParameters;
  }

  /**
   * Buffer around the feature.
   */
  public double getBufferDistance() {
    return mCoreFenceParameters.getBufferDistance();
  }

  public CoreFenceParameters getInternal() {
    return mCoreFenceParameters;
  }
}
