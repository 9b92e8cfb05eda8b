package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.jni.CoreGenerateLayerOption;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Parameters for a specific layer when generating a geodatabase.
 *
 * <p>
 * Use this object when configuring the {@link GenerateGeodatabaseParameters} object. The {@code
 * GenerateLayerOption} object contains the layerId, whereClause, useGeometry, includeRelated and queryOption
 * parameters.
 * </p>
 */
public final class GenerateLayerOption {
  // private field to which we delegate work
  private final CoreGenerateLayerOption mCoreGenerateLayerOption;

  /**
   * Creates a new, empty GenerateLayerOption.
   */
  public GenerateLayerOption() {
    // The core object is created here, and every accessor delegates to it; no state is held in
    // this class.
    mCoreGenerateLayerOption = new CoreGenerateLayerOption();
  }

  /**
   * Creates a new GenerateLayerOption with the layer ID specified.
   *
   * @param layerId the ID of the layer to include.
   */
  public GenerateLayerOption(long layerId) {
    // The core constructor overloads set only the given values; other options keep the core
    // defaults.
    mCoreGenerateLayerOption = new CoreGenerateLayerOption(layerId);
  }

  /**
   * Creates a new GenerateLayerOption with the layer ID specified and if it should use the specified geometry
   * to filter the download.
   *
   * @param layerId ID of the layer to include.
   * @param useGeometry for the layer. When enabled, this works in conjunction with the extent of
   *                       {@link GenerateGeodatabaseParameters}.
   */
  public GenerateLayerOption(long layerId, boolean useGeometry) {
    mCoreGenerateLayerOption = new CoreGenerateLayerOption(layerId, useGeometry);
  }

  /**
   * Creates a new GenerateLayerOption with the layer ID and whereClause specified.
   *
   * @param layerId ID of the layer to include.
   * @param whereClause for the layer.
   */
  public GenerateLayerOption(long layerId, String whereClause) {
    mCoreGenerateLayerOption = new CoreGenerateLayerOption(layerId, whereClause);
  }

  /**
   * Private constructor to use on creating from core.
   *
   * @param coreGenerateLayerOption core generate layer option.
   */
  private GenerateLayerOption(CoreGenerateLayerOption coreGenerateLayerOption) {
    // Used only by createFromInternal, which screens out a null core option.
    mCoreGenerateLayerOption = coreGenerateLayerOption;
  }

  /**
   * Returns a new instance of {@link GenerateLayerOption} from core.
   *
   * @param coreGenerateLayerOption core generate layer option.
   */
  public static GenerateLayerOption createFromInternal(
      CoreGenerateLayerOption coreGenerateLayerOption) {
    // Null in, null out, so no wrapper ever holds a null core.
    return coreGenerateLayerOption != null ?
        new GenerateLayerOption(coreGenerateLayerOption) : null;
  }

  /**
   * Gets the CoreGenerateLayerOption from the lower api level.
   *
   * @return the CoreGenerateLayerOption for this GenerateLayerOption.
   */
  public CoreGenerateLayerOption getInternal() {
    return mCoreGenerateLayerOption;
  }

  /**
   * The unique ID of the layer or table for which options are being set.
   *
   * @return Layer ID.
   */
  public long getLayerId() {
    return mCoreGenerateLayerOption.getLayerId();
  }

  /**
   * States whether or not to return all features, no features, or just the features that the filter (where
   * clause and/or geometry) returns.
   *
   * @return queryOption that specifies how to pull records from feature tables for the layer.
   */
  public QueryOption getQueryOption() {
    // Converted on each call; the result is not cached here.
    return CoreConverter.toQueryOption(mCoreGenerateLayerOption.getQueryOption());
  }

  /**
   * Get where clause by to filter features the layer which will be selected from the layer.
   *
   * @return example of where clause for a layer {"BlockID = 01234567-abcd-1234-a1b2-abc123def45"}
   */
  public String getWhereClause() {
    return mCoreGenerateLayerOption.getWhereClause();
  }

  /**
   * States whether or not to include related features.
   *
   * @return isIncludeRelated indicating whether or not to include related features.
   */
  public boolean isIncludeRelated() {
    return mCoreGenerateLayerOption.getIncludeRelated();
  }

  /**
   * States whether or not the query is filtered by the extent geometry.
   *
   * @return isUseGeometry indicating whether or not the query is filtered by the geometry if it is set.
   */
  public boolean isUseGeometry() {
    return mCoreGenerateLayerOption.getUseGeometry();
  }

  /**
   * Sets whether or not to include related features.
   *
   * @param includeRelated set to true to include related features, false otherwise.
   */
  public void setIncludeRelated(boolean includeRelated) {
    mCoreGenerateLayerOption.setIncludeRelated(includeRelated);
  }

  /**
   * The unique ID of the layer or table for which options are being set.
   *
   * @param layerId ID.
   */
  public void setLayerId(long layerId) {
    mCoreGenerateLayerOption.setLayerId(layerId);
  }

  /**
   * States whether or not to return all features, no features, or just the features that the filter (where
   * clause and/or geometry) returns.
   *
   * @param queryOption specifies how to pull records from feature tables for the layer.
   */
  public void setQueryOption(QueryOption queryOption) {
    // Checked so the converter never receives null.
    ArgumentChecks.checkNotNull(queryOption, "queryOption");
    mCoreGenerateLayerOption.setQueryOption(CoreConverter.toCoreQueryOption(queryOption));
  }

  /**
   * States whether or not the query should also be filtered by the geometry provided by {@link
   * GenerateGeodatabaseParameters#setExtent}, if set.
   *
   * @param useGeometry set to true to filter by {@link GenerateGeodatabaseParameters#getExtent()}, false
   *                                              otherwise.
   */
  public void setUseGeometry(boolean useGeometry) {
    // Only takes effect together with an extent set on GenerateGeodatabaseParameters.
    mCoreGenerateLayerOption.setUseGeometry(useGeometry);
  }

  /**
   * Set where clause that will be applied to this layer.
   *
   * @param whereClause for this individual layer/table, {"BlockID = 01234567-abcd-1234-a1b2-abc123def45"}
   */
  public void setWhereClause(String whereClause) {
    // Not checked for null; the value goes to the core as given.
    mCoreGenerateLayerOption.setWhereClause(whereClause);
  }

  /**
   * Defines what features will be taken to the local geodatabase.
   */
  public enum QueryOption {
    /** All features are returned. */
    ALL,
    /** No features are returned. */
    NONE,
    /** Only features matching the filter are returned. */
    USE_FILTER
  }
}
