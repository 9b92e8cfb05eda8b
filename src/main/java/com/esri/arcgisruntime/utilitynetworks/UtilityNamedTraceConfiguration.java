/*
 * Wraps a core named trace configuration. Its plain properties, such as name, description,
 * creator, global id and minimum starting locations, are read from the core object on each call.
 * The tag list and the trace configuration are converted on first request and then cached, so
 * repeated calls return the same objects. The factory returns null for a null core object.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNamedTraceConfiguration;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;
import java.util.UUID;

/**
 * A trace configuration stored with a utility network under a name, ready to be run.
 */
public final class UtilityNamedTraceConfiguration {

  private final CoreUtilityNamedTraceConfiguration mCoreUtilityNamedTraceConfiguration;

  private UtilityTraceConfiguration mTraceConfiguration;

  private List<String> mTags;

  private UtilityNamedTraceConfiguration(CoreUtilityNamedTraceConfiguration coreUtilityNamedTraceConfiguration) {
    mCoreUtilityNamedTraceConfiguration = coreUtilityNamedTraceConfiguration;
  }

  public static UtilityNamedTraceConfiguration createFromInternal(
      CoreUtilityNamedTraceConfiguration coreUtilityNamedTraceConfiguration) {
    return coreUtilityNamedTraceConfiguration == null ? null
        : new UtilityNamedTraceConfiguration(coreUtilityNamedTraceConfiguration);
  }

  public String getName() {
    return mCoreUtilityNamedTraceConfiguration.getName();
  }

  public String getDescription() {
    return mCoreUtilityNamedTraceConfiguration.getDescription();
  }

  public String getCreator() {
    return mCoreUtilityNamedTraceConfiguration.getCreator();
  }

  public UUID getGlobalId() {
    return CoreConverter.convert(mCoreUtilityNamedTraceConfiguration.getGlobalId());
  }

  /**
   * Gets how many starting locations the trace needs at least.
   *
   * @return one or many
   */
  public UtilityMinimumStartingLocations getMinimumStartingLocations() {
    // The core enum is mapped to the public one by constant name, so both enums must keep
    // identical names: core ONE becomes ONE, and a core name with no match makes valueOf throw
    // IllegalArgumentException.
    return UtilityMinimumStartingLocations.valueOf(
        mCoreUtilityNamedTraceConfiguration.getMinimumStartingLocations().name());
  }

  public List<String> getTags() {
    if (mTags == null) {
      mTags = ListConverter.toList(mCoreUtilityNamedTraceConfiguration.getTags());
    }
    return mTags;
  }

  public UtilityTraceConfiguration getTraceConfiguration() {
    // Converted once; later calls return this same configuration object, so changes made to it
    // through one call are seen through the next.
    if (mTraceConfiguration == null) {
      mTraceConfiguration =
          UtilityTraceConfiguration.createFromInternal(mCoreUtilityNamedTraceConfiguration.getTraceConfiguration());
    }
    return mTraceConfiguration;
  }

  public CoreUtilityNamedTraceConfiguration getInternal() {
    return mCoreUtilityNamedTraceConfiguration;
  }
}
