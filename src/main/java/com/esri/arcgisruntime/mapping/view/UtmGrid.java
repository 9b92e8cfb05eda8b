package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreUTMGrid;

/**
 * Represents a grid based on the Universal Transverse Mercator (UTM) coordinate system.
 */
public final class UtmGrid extends Grid {

  /**
   * Creates a new UtmGrid.
   */
  public UtmGrid() {
    // UtmGrid adds nothing to Grid; it only selects the UTM kind of core grid.
    this(new CoreUTMGrid());
  }

  /**
   * Create a generated class instance holding a non-disposed peer handle to the given internal instance.
   * 
   * @param coreObject to reuse
   */
  private UtmGrid(CoreUTMGrid coreObject) {
    super(coreObject);
  }

  /**
   * Create a generated class instance holding a non-disposed peer handle to the given internal instance.
   *
   * @param coreObject to reuse
   */
  public static UtmGrid createFromInternal(CoreUTMGrid coreObject) {

    // A null core grid yields null, not an empty wrapper.
    return coreObject != null ? new UtmGrid(coreObject) : null;
  }
}
