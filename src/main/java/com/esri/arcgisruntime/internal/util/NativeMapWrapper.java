/*
 * Presents a core dictionary as a java.util.Map without keeping a Java-side copy. Size, lookups,
 * writes and removals each call the dictionary, and keys and values become core elements of the
 * dictionary's own key and value types on every call. Iteration walks the key array fetched when
 * the iterator is made and looks up each value as it goes.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A map view of a core dictionary: reads and writes go through to the dictionary.
 */
public class NativeMapWrapper<K, V> extends AbstractMap<K, V> {

  private final CoreDictionary mCoreDictionary;

  public NativeMapWrapper(CoreDictionary coreDictionary) {
    ArgumentChecks.checkNotNull(coreDictionary, "coreDictionary");
    mCoreDictionary = coreDictionary;
  }

  private CoreElement toKey(Object key) {
    return ElementFactory.createElement(key, mCoreDictionary.getKeyType());
  }

  @Override
  public int size() {
    return (int) mCoreDictionary.getSize();
  }

  @Override
  public boolean containsKey(Object key) {
    // A null key counts as absent without asking the dictionary, so get and remove also return
    // null for it.
    return key != null && mCoreDictionary.contains(toKey(key));
  }

  @Override
  public V get(Object key) {
    // A present key whose value converts to null also gives null here, just as a missing key does.
    return containsKey(key) ? ElementFactory.<V>fromElement(mCoreDictionary.get(toKey(key))) : null;
  }

  @Override
  public V put(K key, V value) {
    ArgumentChecks.checkNotNull(key, "key");
    V previous = get(key);
    CoreElement coreValue = ElementFactory.createElement(value, mCoreDictionary.getValueType());
    // A key stored with a null value leaves previous null, so containsKey decides between replace
    // and insert.
    if (previous != null || containsKey(key)) {
      mCoreDictionary.replace(toKey(key), coreValue);
    } else {
      mCoreDictionary.insert(toKey(key), coreValue);
    }
    return previous;
  }

  @Override
  public V remove(Object key) {
    V previous = get(key);
    if (containsKey(key)) {
      mCoreDictionary.remove(toKey(key));
    }
    return previous;
  }

  @Override
  public void clear() {
    mCoreDictionary.removeAll();
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    return new AbstractSet<Map.Entry<K, V>>() {
      @Override
      public Iterator<Map.Entry<K, V>> iterator() {
        CoreArray keys = mCoreDictionary.getKeys();
        return new Iterator<Map.Entry<K, V>>() {
          private long mIndex = 0;
          private K mLast;

          @Override
          public boolean hasNext() {
            return mIndex < keys.getSize();
          }

          @Override
          public Map.Entry<K, V> next() {
            // The value is fetched when next is called. mLast keeps the converted key so that
            // remove can delete that entry through the map's own remove.
            CoreElement key = keys.at(mIndex++);
            mLast = ElementFactory.fromElement(key);
            return new SimpleEntry<K, V>(mLast, ElementFactory.<V>fromElement(mCoreDictionary.get(key)));
          }

          @Override
          public void remove() {
            NativeMapWrapper.this.remove(mLast);
          }
        };
      }

      @Override
      public int size() {
        return NativeMapWrapper.this.size();
      }
    };
  }
}
