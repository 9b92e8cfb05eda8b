package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreManualDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;

import java.util.List;

/** Defines a display filter definition where one of the available {@link DisplayFilter}s is made active manually.
 */
public final class ManualDisplayFilterDefinition extends DisplayFilterDefinition {

  /**
   * Kept as the subtype so getters and setters reach the manual-definition API without casting the
   * base class's internal object.
   */
  private final CoreManualDisplayFilterDefinition mCoreManualDisplayFilterDefinition;
  private List<DisplayFilter> mAvailableFilters;

  /** Creates a {@link ManualDisplayFilterDefinition}.
   */
  public ManualDisplayFilterDefinition(DisplayFilter activeFilter, Iterable<DisplayFilter> availableFilters) {
    // Validation runs inside the static factory because a constructor cannot run code before the
    // this() call.
    this(createCoreDefinition(activeFilter, availableFilters));
  }

  private static CoreManualDisplayFilterDefinition createCoreDefinition(DisplayFilter activeFilter, Iterable<DisplayFilter> availableFilters) {
    ArgumentChecks.checkNotNull(availableFilters, "availableFilters");

    // A null active filter is passed through as null, so a definition can start with no filter
    // active.
    return new CoreManualDisplayFilterDefinition(
        activeFilter == null ? null : activeFilter.getInternal(),
        ElementFactory.toCoreArray(availableFilters, DisplayFilter.class)
    );
  }

  private ManualDisplayFilterDefinition(CoreManualDisplayFilterDefinition coreDefinition) {
    super(coreDefinition);

    mCoreManualDisplayFilterDefinition = coreDefinition;
  }

  /**
   * Returns null for a null core object and builds a new wrapper on every call, because no wrapper
   * cache is used here.
   */
  public static ManualDisplayFilterDefinition createFromInternal(CoreManualDisplayFilterDefinition coreDefinition) {
    return coreDefinition == null ? null :
        new ManualDisplayFilterDefinition(coreDefinition);
  }

  @Override
  public CoreManualDisplayFilterDefinition getInternal() {
    return mCoreManualDisplayFilterDefinition;
  }

  /**
   * Gets the currently active filter.
   */
  public DisplayFilter getActiveFilter() {
    return CoreConverter.toDisplayFilter(mCoreManualDisplayFilterDefinition.getActiveFilter());
  }

  /**
   * Gets the list of available filters.
   */
  public List<DisplayFilter> getAvailableFilters() {
    // Built lazily once and then reused, so every call returns the same list instance backed by
    // the core collection.
    if (mAvailableFilters == null) {
      mAvailableFilters = new CacheFileResolver<>(mCoreManualDisplayFilterDefinition.getAvailableFilters());
    }
    return mAvailableFilters;
  }

  /**
   * The currently active/selected filter definition. Set this to change the currently active/selected filter;
   * available filters can be retrieved by {@link #getAvailableFilters()}.
   */
  public void setActiveFilter(DisplayFilter value) {
    // Null clears the active filter, since null is passed straight to the core object.
    mCoreManualDisplayFilterDefinition.setActiveFilter(value == null ? null : value.getInternal());
  }
}
