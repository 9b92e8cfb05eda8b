package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingMultiValue;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;

/** Represents a list of GeoprocessingParameter instances. */
public final class GeoprocessingMultiValue extends GeoprocessingParameter {
  private final CoreGeoprocessingMultiValue mCoreGeoprocesingMultiValue;

  /**
   * Created lazily; the list is backed by the core's values.
   */
  private List<GeoprocessingParameter> mValues;

  /* Creates a new GeoprocessingMultiValue.
   * parameterType - the GeoprocessingParameter.Type of the values
   */
  public GeoprocessingMultiValue(GeoprocessingParameter.Type parameterType) {
    // The element type is fixed when the object is built; there is no setter for it.
    this(createCoreFromType(parameterType));
  }

  private GeoprocessingMultiValue(CoreGeoprocessingMultiValue coreGeoprocesingMultiValue) {
    super(coreGeoprocesingMultiValue);
    mCoreGeoprocesingMultiValue = coreGeoprocesingMultiValue;
  }

  // Creates a new CoreGeoprocessingMultiValue using the given parameters
  private static CoreGeoprocessingMultiValue createCoreFromType(GeoprocessingParameter.Type inputType) {
    // The name "geoprocessingParameterType" is the one reported in the error message.
    ArgumentChecks.checkNotNull(inputType, "geoprocessingParameterType");

    return new CoreGeoprocessingMultiValue(CoreConverter.parameterTypeToCore(inputType));
  }

  /**
   * Creates a {@code GeoprocessingMultiValue} from the {@code CoreGeoprocessingMultiValue} given.
   *
   * @param cgmv to wrap
   * @return the created {@code GeoprocessingMultiValue} or null
   */
  public static GeoprocessingMultiValue createFromInternal(CoreGeoprocessingMultiValue cgmv) {
    return cgmv != null ? new GeoprocessingMultiValue(cgmv) : null;
  }

  /**
   * Gets the interface type for the parameter's values.
   *
   * @return the valueParameterType
   */
  public GeoprocessingParameter.Type getValueParameterType() {
    return CoreConverter.toDataType(mCoreGeoprocesingMultiValue.getValueParameterType());
  }

  /**
   * Gets the values.
   *
   * @return the values
   */
  public List<GeoprocessingParameter> getValues() {
    if (mValues == null) {
      // Created once, so callers share one live list backed by the core.
      mValues = new CacheFileResolver<>(mCoreGeoprocesingMultiValue.getValues());
    }
    return mValues;
  }
}
