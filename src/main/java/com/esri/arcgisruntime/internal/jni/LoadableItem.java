package com.esri.arcgisruntime.internal.jni;

/**
 * A native object that loads itself; LoadableDelegate drives it for the public Loadable classes.
 */
public interface LoadableItem {
  void cancelLoad();

  CoreError getLoadError();

  LoadStatus2 getLoadStatus();

  void load();

  void retryLoad();

  void addLoadCompleteListener(ErrorListener2 listener);

  void addLoadStatusListener(LoadStatusListener listener);

  void addRequestRequiredListener(RequestListener listener);
}
