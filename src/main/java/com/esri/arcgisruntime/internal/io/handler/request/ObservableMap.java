package com.esri.arcgisruntime.internal.io.handler.request;

import java.util.AbstractMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A concurrent map keyed by string that tells its change listener of each put, remove and clear.
 */
public final class ObservableMap<V> extends ConcurrentHashMap<String, V> {

  /** The kind of a change */
  public enum Action {
    ADD, REPLACE, UPDATE, REMOVE, CLEAR
  }

  /** Listener told of each change, after it is made */
  public interface ChangeListener {
    void onChange(ChangeEvent change);
  }

  /** One change: its kind and the entry it concerns (null for a clear) */
  public static final class ChangeEvent<V> {

    private final Action mAction;

    private final Map.Entry<String, V> mEntry;

    ChangeEvent(Action action, Map.Entry<String, V> entry) {
      mAction = action;
      mEntry = entry;
    }

    public Action getAction() {
      return mAction;
    }

    public Map.Entry<String, V> getEntry() {
      return mEntry;
    }
  }

  private volatile ChangeListener mChangeListener;

  public ObservableMap(int initialCapacity, float loadFactor, int concurrencyLevel) {
    super(initialCapacity, loadFactor, concurrencyLevel);
  }

  public void setChangeListener(ChangeListener listener) {
    mChangeListener = listener;
  }

  @Override
  public V put(String key, V value) {
    V previous = super.put(key, value);
    notifyChange(previous == null ? Action.ADD : Action.REPLACE, new AbstractMap.SimpleImmutableEntry<>(key, value));
    return previous;
  }

  @Override
  public V remove(Object key) {
    V previous = super.remove(key);
    if (previous != null) {
      notifyChange(Action.REMOVE, new AbstractMap.SimpleImmutableEntry<>((String) key, previous));
    }
    return previous;
  }

  @Override
  public void clear() {
    super.clear();
    notifyChange(Action.CLEAR, null);
  }

  private void notifyChange(Action action, Map.Entry<String, V> entry) {
    ChangeListener listener = mChangeListener;
    if (listener != null) {
      listener.onChange(new ChangeEvent<>(action, entry));
    }
  }
}
