package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreDisplayFilterDefinition;

/**
 * The base class of the ways a feature layer chooses which display filter is active: by hand or by map scale.
 */
public abstract class DisplayFilterDefinition {

  private final CoreDisplayFilterDefinition mCoreDisplayFilterDefinition;

  protected DisplayFilterDefinition(CoreDisplayFilterDefinition coreDisplayFilterDefinition) {
    mCoreDisplayFilterDefinition = coreDisplayFilterDefinition;
  }

  public CoreDisplayFilterDefinition getInternal() {
    return mCoreDisplayFilterDefinition;
  }
}
