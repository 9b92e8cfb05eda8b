/*
 * Wraps a native scale-based display filter definition made from a collection of
 * ScaleRangeDisplayFilter objects. The constructor checks the filters and converts them into a
 * core array. getFilters later exposes the core's filters through a list that is made once and
 * kept.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreScaleDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.ElementFactory;

import java.util.List;

/** Defines a display filter definition where the symbology will change based on the scale at which the map or scene
 * is being viewed.
 */
public class ScaleDisplayFilterDefinition extends DisplayFilterDefinition {

  private final CoreScaleDisplayFilterDefinition mCoreScaleDisplayFilterDefinition;
  private List<ScaleRangeDisplayFilter> mFilters;

  /** Creates a {@link ScaleDisplayFilterDefinition}.
   */
  public ScaleDisplayFilterDefinition(Iterable<ScaleRangeDisplayFilter> filters) {
    this(createCoreDefinition(filters));
  }

  private static CoreScaleDisplayFilterDefinition createCoreDefinition(Iterable<ScaleRangeDisplayFilter> filters) {
    // A null collection is rejected; its elements are converted by ElementFactory into the core
    // array.
    ArgumentChecks.checkNotNull(filters, "filters");

    return new CoreScaleDisplayFilterDefinition(ElementFactory.toCoreArray(filters, ScaleRangeDisplayFilter.class));
  }

  private ScaleDisplayFilterDefinition(CoreScaleDisplayFilterDefinition coreDefinition) {
    super(coreDefinition);

    mCoreScaleDisplayFilterDefinition = coreDefinition;
  }

  public static ScaleDisplayFilterDefinition createFromInternal(CoreScaleDisplayFilterDefinition coreDefinition) {
    // A new wrapper is made on each call with no cache, so separate calls give distinct objects
    // around the same core definition.
    return coreDefinition == null ? null :
        new ScaleDisplayFilterDefinition(coreDefinition);
  }

  @Override
  public CoreScaleDisplayFilterDefinition getInternal() {
    return mCoreScaleDisplayFilterDefinition;
  }

  /** Gets the collection of filter definitions.
   */
  public List<ScaleRangeDisplayFilter> getFilters() {
    if (mFilters == null) {
      // Built on the first call around the core's filters and returned unchanged after that.
      mFilters = new CacheFileResolver<>(mCoreScaleDisplayFilterDefinition.getFilters());
    }
    return mFilters;
  }
}
