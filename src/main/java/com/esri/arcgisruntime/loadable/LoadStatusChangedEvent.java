package com.esri.arcgisruntime.loadable;

import java.util.EventObject;

/**
 * Tells that the load status of a {@link Loadable} has changed; the source is the Loadable.
 */
public final class LoadStatusChangedEvent extends EventObject {

  private final LoadStatus mNewLoadStatus;

  public LoadStatusChangedEvent(Loadable source, LoadStatus newLoadStatus) {
    super(source);
    mNewLoadStatus = newLoadStatus;
  }

  public LoadStatus getNewLoadStatus() {
    return mNewLoadStatus;
  }
}
