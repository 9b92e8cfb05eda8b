package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;

/** Listener registration object for NavigationChanged events. */
public abstract class NavigationChangedRunner {

  /**
   * Final, so the listener that getListener returns is always the one given at construction.
   */
  protected final NavigationChangedListener listener;

  /**
   * A null listener is accepted here; callers check it before they create a runner.
   */
  public NavigationChangedRunner(NavigationChangedListener listener) {
    this.listener = listener;
  }

  /** This method must be implemented by derived classes. */
  public abstract void onNavigationChanged(final NavigationChangedEvent event);

  /**
   * Returns the registered listener for this object.
   *
   * @return The registered listener for this object.
   */
  public NavigationChangedListener getListener() {
    return listener;
  }
}
