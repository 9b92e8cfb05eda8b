package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.mapping.popup.PopupLoader;

/**
 * The Java-side loadable of a Portal: the portal loads itself in Java (authentication and portal
 * info), and reports the outcome here so that its LoadableDelegate sees it.
 */
public class JavaCorePortal extends PopupLoader {

  /**
   * Marks the load done: Loaded for a null error, else FailedToLoad with the error.
   */
  public void onLoadCompleted(Throwable error) {
    setLoadUserDefinedFailure(error);
  }
}
