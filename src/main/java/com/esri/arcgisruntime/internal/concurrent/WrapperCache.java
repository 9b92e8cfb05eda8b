package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.internal.jni.LongProvider;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps one public wrapper per native object, so that the same native object always comes back as
 * the same wrapper while that wrapper is in use. Native objects are told apart by their instance
 * id where they have one; wrappers are held weakly.
 *
 * @param <C> the core class
 * @param <W> the wrapper class
 */
public final class WrapperCache<C, W> {

  /**
   * Makes a new wrapper for a core object that has none yet.
   */
  public interface WrapperCallback<C, W> {
    W create(C core);
  }

  // Other names callers give the callback type.
  public interface Callback<C, W> extends WrapperCallback<C, W> {
  }

  public interface Factory<C, W> extends WrapperCallback<C, W> {
  }

  private final WrapperCallback<C, W> mCallback;

  private final Map<Object, WeakReference<W>> mWrappers = new HashMap<>();

  public WrapperCache(WrapperCallback<C, W> callback) {
    mCallback = callback;
  }

  /**
   * Returns the wrapper of the core object, making one with the callback if there is none; null
   * gives null.
   */
  public synchronized W get(C core) {
    if (core == null) {
      return null;
    }
    Object key = keyOf(core);
    WeakReference<W> reference = mWrappers.get(key);
    W wrapper = reference != null ? reference.get() : null;
    if (wrapper == null) {
      wrapper = mCallback.create(core);
      mWrappers.put(key, new WeakReference<>(wrapper));
      purge();
    }
    return wrapper;
  }

  /**
   * Registers a wrapper that was made outside the cache for its core object.
   */
  public synchronized void put(W wrapper, C core) {
    mWrappers.put(keyOf(core), new WeakReference<>(wrapper));
    purge();
  }

  private static Object keyOf(Object core) {
    return core instanceof LongProvider ? ((LongProvider) core).getLongValue() : core;
  }

  // drops the entries whose wrappers have been collected
  private void purge() {
    for (Iterator<WeakReference<W>> it = mWrappers.values().iterator(); it.hasNext(); ) {
      if (it.next().get() == null) {
        it.remove();
      }
    }
  }
}
