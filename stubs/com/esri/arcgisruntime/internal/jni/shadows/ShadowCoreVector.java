/*
 * Stand-in for the native core's vectors and arrays (CoreVector's JNI methods, which CoreArray and
 * CoreArrayObservable inherit): a typed list of elements that can be added to, inserted into, removed from, read,
 * counted and emptied, the element-added and element-removed callbacks an observable array carries (the
 * element-added ones told of what the core adds itself: a map's layers as it loads), and the release. Tests that build a popup name it in their @Config(shadows = ...).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreVector;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreVector.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreVector {

  /** The object behind a vector's handle: its element type and its elements. */
  static final class Vector {
    final int elementType;
    final List<ShadowCoreElement.Element> elements = new ArrayList<>();
    /** The Java wrappers that asked to hear of elements the core adds (their element-added callbacks). */
    final List<CoreVector> addedListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    Vector(int elementType) {
      this.elementType = elementType;
    }
  }

  /** A callback registered on a vector; nothing is called back until an element is added or removed. */
  static final class Callback {
    final Object listener;

    Callback(Object listener) {
      this.listener = listener;
    }
  }

  /** The core adds an element at the end (a map's layers as it loads) and tells the element-added callbacks. */
  static void addAndTell(Vector vector, ShadowCoreElement.Element element) {
    vector.elements.add(element);
    for (CoreVector listener : vector.addedListeners) {
      listener.onElementAdded(vector.elements.size() - 1, ShadowCoreElement.handle(element));
    }
  }

  private static Vector vector(long address) {
    return RuntimeCore.get(address, Vector.class);
  }

  @Implementation
  protected static long nativeCreate(int elemType) {
    return RuntimeCore.newHandle(new Vector(elemType));
  }

  /** Adds the element at the end; the index it takes is returned. */
  @Implementation
  protected static long nativeAdd(long address, long element) {
    Vector vector = vector(address);
    vector.elements.add(ShadowCoreElement.element(element));
    return vector.elements.size() - 1;
  }

  /** Puts the element at the index, moving those from there on one place up. */
  @Implementation
  protected static void nativeInsert(long address, long index, long element) {
    vector(address).elements.add((int) index, ShadowCoreElement.element(element));
  }

  /** Takes out the element at the index, moving those after it one place down. */
  @Implementation
  protected static void nativeRemove(long address, long index) {
    vector(address).elements.remove((int) index);
  }

  @Implementation
  protected static void nativeRemoveAll(long address) {
    vector(address).elements.clear();
  }

  @Implementation
  protected static long nativeAt(long address, long index) {
    return ShadowCoreElement.handle(vector(address).elements.get((int) index));
  }

  @Implementation
  protected static long nativeGetSize(long address) {
    return vector(address).elements.size();
  }

  @Implementation
  protected static int nativeGetValueType(long address) {
    return vector(address).elementType;
  }

  @Implementation
  protected static long nativeSetElementAddedCallback(long address, Object listener) {
    if (listener instanceof CoreVector) {
      vector(address).addedListeners.add((CoreVector) listener);
    }
    return RuntimeCore.newHandle(new Callback(listener));
  }

  @Implementation
  protected static void nativeDestroyVectorElementAddedCallback(long address, long handle) {
    vector(address).addedListeners.remove(RuntimeCore.get(handle, Callback.class).listener);
    RuntimeCore.destroy(handle);
  }

  @Implementation
  protected static long nativeSetElementRemovedCallback(long address, Object listener) {
    return RuntimeCore.newHandle(new Callback(listener));
  }

  @Implementation
  protected static void nativeDestroyVectorElementRemovedCallback(long address, long handle) {
    RuntimeCore.destroy(handle);
  }

  @Implementation
  public static void nativeDestroy(long address) {
    RuntimeCore.destroy(address);
  }
}
