package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNamedTraceConfigurationQueryParameters;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;

import java.util.List;
import java.util.UUID;

/**
 * Represents query parameters for named trace configuration.
 */
public class UtilityNamedTraceConfigurationQueryParameters {

  private List<String> mCreators;
  private List<UUID> mGlobalIds;
  private List<String> mNames;
  private List<String> mTags;

  private final CoreUtilityNamedTraceConfigurationQueryParameters mCoreUtilityNamedTraceConfigurationQueryParameters;

  /**
   * Create a wrapper instance around a core utility named trace configuration query parameters
   * instance.
   * 
   * @param coreUtilityNamedTraceConfigurationQueryParameters the core utility named trace
   *        configuration query parameters to wrap
   */
  private UtilityNamedTraceConfigurationQueryParameters(
      CoreUtilityNamedTraceConfigurationQueryParameters coreUtilityNamedTraceConfigurationQueryParameters) {

    mCoreUtilityNamedTraceConfigurationQueryParameters =
        coreUtilityNamedTraceConfigurationQueryParameters;
  }

  /**
   * Create a new instance of utility named trace configuration query parameters.
   */
  public UtilityNamedTraceConfigurationQueryParameters() {
    // Each new instance owns a fresh core object with empty criteria lists.
    this(createCoreParameters());
  }

  private static CoreUtilityNamedTraceConfigurationQueryParameters createCoreParameters() {

    CoreUtilityNamedTraceConfigurationQueryParameters coreUtilityNamedTraceConfigurationQueryParameters =
        new CoreUtilityNamedTraceConfigurationQueryParameters();

    return coreUtilityNamedTraceConfigurationQueryParameters;
  }

  /**
   * Returns the wrapper instance corresponding to the given core utility named trace configuration
   * query parameters instance.
   * 
   * @param coreUtilityNamedTraceConfigurationQueryParameters the core utility named trace configuration
   *        query parameters instance to wrap
   * @return the wrapper instance corresponding to the given core utility named trace configuration query
   *         parameters instance.
   */
  public static UtilityNamedTraceConfigurationQueryParameters createFromInternal(
      CoreUtilityNamedTraceConfigurationQueryParameters coreUtilityNamedTraceConfigurationQueryParameters) {
    // A null core object returns null instead of a wrapper.
    if (coreUtilityNamedTraceConfigurationQueryParameters == null) {
      return null;
    }
    return new UtilityNamedTraceConfigurationQueryParameters(
        coreUtilityNamedTraceConfigurationQueryParameters);
  }

  /**
   * Gets the collection of creators of the named trace configurations to search for.
   * 
   * @return a list of creators of the named trace configurations to search for
   */
  public List<String> getCreators() {
    // The list is a live wrapper over the core list, built once, so edits through it are meant to
    // reach the core query.
    if (mCreators == null) {
      mCreators = new CacheFileResolver<>(
          mCoreUtilityNamedTraceConfigurationQueryParameters.getCreators());
    }
    return mCreators;
  }

  /**
   * Gets the collection of global IDs of the named trace configurations to search for.
   * 
   * @return a list of global IDs of the named trace configurations to search for
   */
  public List<UUID> getGlobalIds() {
    // Same lazy live wrapper as getCreators, holding UUID values.
    if (mGlobalIds == null) {
      mGlobalIds = new CacheFileResolver<>(
          mCoreUtilityNamedTraceConfigurationQueryParameters.getGlobalIds());
    }
    return mGlobalIds;
  }

  /**
   * Get the underlying core utility named trace configuration query parameters instance wrapped by this
   * instance.
   */
  public CoreUtilityNamedTraceConfigurationQueryParameters getInternal() {

    return mCoreUtilityNamedTraceConfigurationQueryParameters;
  }

  /**
   * Gets the collection of names of the named trace configurations to search for.
   * 
   * @return a list of names of the named trace configurations to search for
   */
  public List<String> getNames() {
    if (mNames == null) {
      // Built on first use and reused, so all callers share one list view.
      mNames = new CacheFileResolver<>(
          mCoreUtilityNamedTraceConfigurationQueryParameters.getNames());
    }
    return mNames;
  }

  /**
   * Gets the collection of tags of the named trace configurations to search for.
   * 
   * @return a list of tags of the named trace configurations to search for
   */
  public List<String> getTags() {
    if (mTags == null) {
      // Same lazy pattern as the other criteria lists.
      mTags = new CacheFileResolver<>(
          mCoreUtilityNamedTraceConfigurationQueryParameters.getTags());
    }
    return mTags;
  }
}
