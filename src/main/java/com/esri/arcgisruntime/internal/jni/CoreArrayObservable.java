package com.esri.arcgisruntime.internal.jni;

/**
 * A native array whose element added and removed callbacks are watched by the Java side.
 */
public class CoreArrayObservable extends CoreArray {

  public CoreArrayObservable() {
  }

  /**
   * Wraps an existing native observable array without copying it; zero gives null.
   */
  public static CoreArrayObservable fromHandle(long handle) {
    CoreArrayObservable object = null;
    if (handle != 0) {
      object = new CoreArrayObservable();
      object.address = handle;
    }
    return object;
  }

  public boolean isEmpty() {
    return getSize() == 0;
  }

  /**
   * The names callers use for {@link #setElementAddedListener(ElementListener)}.
   */
  public void addListener(ElementListener listener) {
    setElementAddedListener(listener);
  }

  public void addSubjobAddedListener(ElementListener listener) {
    setElementAddedListener(listener);
  }

  public void addElementAddedListener(ElementListener listener) {
    setElementAddedListener(listener);
  }

  public void setElementAddedCallbackListener(ElementListener listener) {
    setElementAddedListener(listener);
  }
}
