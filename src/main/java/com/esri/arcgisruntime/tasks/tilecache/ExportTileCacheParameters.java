package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheParameters;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;

/**
 * The parameters used for the export offline cache process.
 * <p>
 * Instances can be created using the
 * createDefaultExportTileCacheParametersAsync(...) method on a
 * {@link ExportTileCacheTask ExportTileCacheTask}. The area of interest can be set to an envelope or polygon. You may
 * use the
 * {@link ExportTileCacheTask#estimateTileCacheSize(ExportTileCacheParameters) ExportTileCacheTask.estimateTileCacheSize}
 * method to find out the file size and number of tiles for a set of parameters.
 *
 * @see ExportTileCacheTask
 */
public final class ExportTileCacheParameters {

  /**
   * Cached wrapper for the area of interest. setAreaOfInterest updates it so that
   * getAreaOfInterest does not return a stale geometry.
   */
  private Geometry mAreaOfInterest;
  /**
   * Built on first access and returned on every later call.
   */
  private List<Integer> mLevelIDs;

  private final CoreExportTileCacheParameters mCoreExportTileCacheParameters;

  /**
   * Constructs an ExportTileCacheParameters object.
   */
  public ExportTileCacheParameters() {

    // The public constructor starts from fresh internal parameters. The private one below wraps
    // parameters created elsewhere, such as the defaults from the task.
    mCoreExportTileCacheParameters = new CoreExportTileCacheParameters();
  }

  private ExportTileCacheParameters(
          CoreExportTileCacheParameters coreExportTileCacheParameters) {

    mCoreExportTileCacheParameters = coreExportTileCacheParameters;
  }

  public static ExportTileCacheParameters createFromInternal(
          CoreExportTileCacheParameters coreExportTileCacheParameters) {

    return (coreExportTileCacheParameters != null) ?
            new ExportTileCacheParameters(coreExportTileCacheParameters) :
            null;
  }

  /**
   * Gets an envelope or polygon geometry that defines a limiting area for the export.
   *
   * @return a geometry that defines a limiting area for the export.
   */
  public Geometry getAreaOfInterest() {

    // The internal geometry is converted only once. If it is null, the conversion runs again on
    // the next call.
    if (mAreaOfInterest == null) {
      mAreaOfInterest =
              CoreConverter.toGeometry(mCoreExportTileCacheParameters.getAreaOfInterest());
    }

    return mAreaOfInterest;
  }

  /**
   * Gets the JPEG/PNG compression quality value. Valid values range from 0 to 100, or {@code Float.NaN}.
   *
   * @return the compression quality or {@code Float.NaN}
   */
  public float getCompressionQuality() {

    return mCoreExportTileCacheParameters.getCompressionQuality();
  }

  public CoreExportTileCacheParameters getInternal() {
    return mCoreExportTileCacheParameters;
  }

  /**
   * Gets the list of preplanned levels of detail to be exported.
   *
   * @return the list of preplanned levels of detail to be exported
   */
  public List<Integer> getLevelIDs() {

    // The list is wrapped once and the same instance is returned afterwards.
    if (mLevelIDs == null) {
      mLevelIDs = new CacheFileResolver<>(mCoreExportTileCacheParameters.getLevelIds());
    }

    return mLevelIDs;
  }

  /**
   * Set an envelope or polygon geometry that defines a limiting area for the export.
   *
   * @param areaOfInterest a geometry that defines a limiting area for the export
   * @throws IllegalArgumentException if areaOfInterest is a Geometry which is neither an Envelope nor a Polygon
   */
  public void setAreaOfInterest(Geometry areaOfInterest) {

    // Null is allowed here and clears the area of interest. Any other geometry must be an Envelope
    // or a Polygon.
    if (areaOfInterest != null &&
            !(areaOfInterest instanceof Envelope) &&
            !(areaOfInterest instanceof Polygon)) {

      throw new IllegalArgumentException("areaOfInterest must be an Envelope or Polygon");
    }

    // The cache and the internal value are updated together so that both describe the same area.
    mAreaOfInterest = areaOfInterest;
    mCoreExportTileCacheParameters.setAreaOfInterest((areaOfInterest != null) ? areaOfInterest.getInternal() : null);
  }

  /**
   * Sets the JPEG/PNG compression quality.
   * <p/>
   * Valid values range from 0.0 to 100.0, or {@code Float.NaN}.
   *
   * @param compressionQuality quality level of the image
   * @throws IllegalArgumentException if {@code compressionQuality} is not {@code Float.NaN} and not in the range of
   * 0 and 100 (inclusive)
   */
  public void setCompressionQuality(float compressionQuality) {

    // NaN passes this check because comparisons with NaN are always false. Values outside 0 to
    // 100, such as -1 or 100.5, are rejected.
    if (compressionQuality != Float.NaN &&
            (compressionQuality < 0 || compressionQuality > 100)) {

      throw new IllegalArgumentException("compressionQuality must be Float.NaN or in the range of 0 to 100");
    }

    mCoreExportTileCacheParameters.setCompressionQuality(compressionQuality);
  }
}
