package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreJobType enumeration.
 */
public enum JobType {

  /**
   * Unknown job.
   */
  UNKNOWN(-1),

  /**
   * Generate geodatabase job.
   */
  GENERATEGEODATABASEJOB(0),

  /**
   * Sync geodatabase job.
   */
  SYNCGEODATABASEJOB(1),

  /**
   * Export tile cache job.
   */
  EXPORTTILECACHEJOB(2),

  /**
   * Estimate tile cache size job.
   */
  ESTIMATETILECACHESIZEJOB(3),

  /**
   * Geoprocessing job.
   */
  GEOPROCESSINGJOB(4),

  /**
   * The generate offline map job.
   */
  GENERATEOFFLINEMAPJOB(5),

  /**
   * The export vector tiles job.
   */
  EXPORTVECTORTILESJOB(6),

  /**
   * The offline map sync job.
   */
  OFFLINEMAPSYNCJOB(7),

  /**
   * The download preplanned offline map job.
   */
  DOWNLOADPREPLANNEDOFFLINEMAPJOB(8);

  /**
   * Linear scan over ten constants; UNKNOWN is -1, so each code is one less than its ordinal.
   */
  public static JobType fromValue(int pValue) {
    JobType retType = null;
    for (JobType type : JobType.values()) {
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    // A code with no constant, for example 9, throws instead of falling back to UNKNOWN.
    if (retType == null) {
      throw new UnsupportedOperationException(
          "Value " + pValue + " not found in CoreJobType.values()");
    }
    return retType;
  }

  /**
   * Must match the native job code exactly; reordering constants would not change lookup, but
   * changing these numbers would.
   */
  private final int mValue;

  JobType(int pValue) {
    mValue = pValue;
  }
}
