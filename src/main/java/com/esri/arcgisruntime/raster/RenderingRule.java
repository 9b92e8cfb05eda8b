package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreRenderingRule;

/**
 * A processing rule that an image service applies to its raster before sending it, given as JSON.
 */
public final class RenderingRule {

  private final CoreRenderingRule mCoreRenderingRule;

  /**
   * Creates a rendering rule from its JSON.
   *
   * @param renderingRuleJson the JSON of the rule
   */
  public RenderingRule(String renderingRuleJson) {
    this(new CoreRenderingRule(renderingRuleJson));
  }

  private RenderingRule(CoreRenderingRule coreRenderingRule) {
    mCoreRenderingRule = coreRenderingRule;
  }

  public static RenderingRule createFromInternal(CoreRenderingRule coreRenderingRule) {
    return coreRenderingRule != null ? new RenderingRule(coreRenderingRule) : null;
  }

  public String getRenderingRuleJson() {
    return mCoreRenderingRule.getRenderingRuleJSON();
  }

  public CoreRenderingRule getInternal() {
    return mCoreRenderingRule;
  }
}
