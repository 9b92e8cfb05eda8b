/*
 * Wraps one native core terminal configuration path for the public API. The private constructor is
 * reached only through createFromInternal, and getInternal hands back the same core object it was
 * given.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalConfigurationPath;

/**
 * One of the ways flow can pass between the terminals of a terminal configuration.
 */
public final class UtilityTerminalConfigurationPath {

  private final CoreUtilityTerminalConfigurationPath mCoreUtilityTerminalConfigurationPath;

  private UtilityTerminalConfigurationPath(CoreUtilityTerminalConfigurationPath coreUtilityTerminalConfigurationPath) {
    mCoreUtilityTerminalConfigurationPath = coreUtilityTerminalConfigurationPath;
  }

  public static UtilityTerminalConfigurationPath createFromInternal(
      CoreUtilityTerminalConfigurationPath coreUtilityTerminalConfigurationPath) {
    // A null core object yields null rather than a wrapper, so callers must check the result
    // before using it.
    return coreUtilityTerminalConfigurationPath == null ? null
        : new UtilityTerminalConfigurationPath(coreUtilityTerminalConfigurationPath);
  }

  public CoreUtilityTerminalConfigurationPath getInternal() {
    return mCoreUtilityTerminalConfigurationPath;
  }
}
