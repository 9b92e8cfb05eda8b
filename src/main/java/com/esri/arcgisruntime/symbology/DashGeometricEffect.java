package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreDashGeometricEffect;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.ElementFactory;

import java.util.List;

/**
 * A geometric effect that replaces solid line segments with dashes.
 */
public final class DashGeometricEffect extends GeometricEffect {

  private final CoreDashGeometricEffect mCoreDashGeometricEffect;
  private List<Double> mDashTemplate;

  public DashGeometricEffect() {
    this(new CoreDashGeometricEffect());
  }

  /**
   * Constructs a DashGeometricEffect with the given dash template
   *
   * @param dashTemplate the dash template; if null, an effect with no template is created
   */
  public DashGeometricEffect(Iterable<Double> dashTemplate) {
    this(createCoreEffect(dashTemplate));
  }

  private DashGeometricEffect(CoreDashGeometricEffect coreDashGeometricEffect) {
    super(coreDashGeometricEffect);
    this.mCoreDashGeometricEffect = coreDashGeometricEffect;
  }

  private static CoreDashGeometricEffect createCoreEffect(Iterable<Double> dashTemplate) {
    // A null template gives the same effect as the no-argument constructor instead of an error.
    if(dashTemplate == null) {
      return new CoreDashGeometricEffect();
    }
    // The template values are copied into a native list; later edits to the caller's collection
    // have no effect.
    return new CoreDashGeometricEffect(ElementFactory.toNativeList(dashTemplate, Double.class));
  }

  public static DashGeometricEffect createFromInternal(
      CoreDashGeometricEffect coreDashGeometricEffect) {
    return (coreDashGeometricEffect != null ? new DashGeometricEffect(coreDashGeometricEffect) :
        null);
  }

  /**
   * Gets the dash template of the geometric effect.
   */
  public List<Double> getDashTemplate() {
    if (mDashTemplate == null) {
      // The list is made once over the native template, so edits through it change the effect.
      mDashTemplate = new CacheFileResolver<Double>(mCoreDashGeometricEffect.getDashTemplate());
    }
    return mDashTemplate;
  }

}
