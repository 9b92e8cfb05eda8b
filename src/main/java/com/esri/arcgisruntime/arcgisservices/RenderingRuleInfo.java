/*
 * Wraps a native rendering rule record and reads its name, description and help text from it on
 * each call. A wrapper is made either from a caller-supplied name, which is checked before a new
 * native record is built, or from an existing native record through createFromInternal.
 */
package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreRenderingRuleInfo;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/** Provides information about a single rendering rule.
 * 
 */
public final class RenderingRuleInfo {

  private final CoreRenderingRuleInfo mCoreRenderingRuleInfo;
  
  public RenderingRuleInfo(String name) {
    // Building through a static helper lets the name be validated before this(...) runs, since the
    // delegating call must come first.
    this(createCoreRenderingRuleInfo(name));
  }

  private RenderingRuleInfo(CoreRenderingRuleInfo coreRenderingRuleInfo) {
    mCoreRenderingRuleInfo = coreRenderingRuleInfo;
  }
  
  private static CoreRenderingRuleInfo createCoreRenderingRuleInfo(String name) {
    // An empty name throws here, so no native record is ever built for it.
    ArgumentChecks.checkNotEmpty(name, "name");
    return new CoreRenderingRuleInfo(name);
  }

  public static RenderingRuleInfo createFromInternal(CoreRenderingRuleInfo coreRenderingRuleInfo) {
    // A null native record gives null rather than a wrapper around null.
    return coreRenderingRuleInfo != null ? new RenderingRuleInfo(coreRenderingRuleInfo) : null;
  }
  
  public String getDescription() {
    return mCoreRenderingRuleInfo.getDescription();
  }
  
  public String getHelp() {
    return mCoreRenderingRuleInfo.getHelp();
  }
  
  public CoreRenderingRuleInfo getInternal() {
    return mCoreRenderingRuleInfo;
  }
  
  public String getName() {
    return mCoreRenderingRuleInfo.getName();
  }
}
