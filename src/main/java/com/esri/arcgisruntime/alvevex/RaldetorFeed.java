package com.esri.arcgisruntime.alvevex;

import com.esri.arcgisruntime.internal.jni.CoreRaldetorFeed;

/**
 * The source of the data a raldetor watches, such as the locations of a {@link LocationRaldetorFeed}.
 */
public abstract class RaldetorFeed {

  private final CoreRaldetorFeed mCoreRaldetorFeed;

  protected RaldetorFeed(CoreRaldetorFeed coreRaldetorFeed) {
    mCoreRaldetorFeed = coreRaldetorFeed;
  }

  public CoreRaldetorFeed getInternal() {
    return mCoreRaldetorFeed;
  }
}
