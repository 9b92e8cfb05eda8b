/*
 * Wraps a native vector of elements behind a long address, and forwards add, insert, remove,
 * lookup and size calls to static native methods that take that address first. An instance either
 * creates a new native vector through the typed constructor or adopts an existing address through
 * fromHandle. Listeners for added and removed elements are held weakly. Registering one passes
 * this object to native code, which later calls onElementAdded or onElementRemoved. dispose and
 * finalize share releaseNative, which runs once, unregisters both callbacks, destroys the native
 * vector and then zeroes the address.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreVector {
  /**
   * Flipped by the first releaseNative call, so dispose and finalize release the native vector at
   * most once, even when called from different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static {
    // Runs when the class is first initialized, before any of its native methods can be called.
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Native address of the vector. Zero means none is held: either none was created (no-arg
   * constructor) or it has already been released.
   */
  protected long address;
  /**
   * Native handle of the registered element-added callback, or zero when there is none. It is kept
   * so the callback can be destroyed when replaced or released.
   */
  private long mElementAddedCallbackHandle;
  /**
   * Held weakly, so this vector does not keep the listener alive. Once the listener is collected,
   * onElementAdded behaves as if none were set.
   */
  private WeakReference<ElementListener> mElementAddedCallbackListener;
  private long mElementRemovedCallbackHandle;
  private WeakReference<ElementCallback> mElementRemovedCallbackListener;
  
  public CoreVector() {
  }
  
  private static native long nativeAdd(long address, long element);
  
  public long addElement(CoreElement element) {
    // A null element is passed to native code as address 0, and the native result is returned
    // unchanged.
    return nativeAdd(getHandle(), element != null ? element.getHandle() : 0);
  }
  
  private static native void nativeRemove(long address, long index);
  
  public void removeElement(long index) {
    nativeRemove(getHandle(), index);
  }
  
  private static native long nativeAddArray(long address, long other);
  
  public long addAll(CoreVector other) {
    // Appends the other vector's elements natively. A null vector is passed as address 0.
    return nativeAddArray(getHandle(), other != null ? other.getHandle() : 0);
  }
  
  /**
   * Adopts an existing native address instead of creating a vector, and returns null for address
   * 0. The returned wrapper destroys that address when released, so one address must not be
   * wrapped twice.
   */
  public static CoreVector fromHandle(long handle) {
    CoreVector object = null;
    if (handle != 0) {
      object = new CoreVector();
      long previousHandle = object.address; 
      if (previousHandle != 0) {
        CoreVector.nativeDestroy(previousHandle);
      }
      object.address = handle;
    }
    return object;
  }
  
  private static native long nativeCreate(int elemType);
  
  public CoreVector(ElementType elemType) {
    // Creates a fresh native vector typed by the integer value of elemType. A null elemType throws
    // NullPointerException.
    address = nativeCreate(elemType.getValue());
  }
  
  private static native long nativeAt(long address, long index);
  
  public CoreElement getElement(long index) {
    return CoreElement.fromHandle(nativeAt(getHandle(), index));
  }
  
  private static native void nativeInsert(long address, long index, long element);
  
  public void insertElement(long index, CoreElement element) {
    nativeInsert(getHandle(), index, element != null ? element.getHandle() : 0);
  }
  
  private static native long nativeSetElementAddedCallback(long address, Object listener);
  
  private static native void nativeDestroyVectorElementAddedCallback(long address, long handle);
  
  /**
   * Called during release so that native code stops calling into this object before the vector is
   * destroyed.
   */
  private void clearCallbacks() {
    clearElementAddedCallback();
    clearElementRemovedCallback();
  }
  
  private void clearElementAddedCallback() {
    // Does nothing when no callback is registered. Otherwise it destroys the native callback and
    // drops the listener, so calling it again is harmless.
    if (mElementAddedCallbackHandle != 0) {
      nativeDestroyVectorElementAddedCallback(address, mElementAddedCallbackHandle);
      mElementAddedCallbackHandle = 0;
      mElementAddedCallbackListener = null;
    }
  }
  
  public void setElementAddedListener(ElementListener listener) {
    // Replaces any earlier listener, so at most one added-listener is active, and null only
    // clears. Native code receives this vector, not the listener, and routes events through
    // onElementAdded.
    clearElementAddedCallback();
    if (listener != null) {
      mElementAddedCallbackListener = new WeakReference<ElementListener>(listener);
      mElementAddedCallbackHandle = nativeSetElementAddedCallback(address, this);
    }
  }
  
  private static native void nativeDestroyVectorElementRemovedCallback(long address, long handle);

  private static native long nativeSetElementRemovedCallback(long address, Object listener);

  /**
   * Like setElementAddedListener, for removals: one listener, held weakly, called back through onElementRemoved.
   */
  public void setElementRemovedListener(ElementCallback listener) {
    clearElementRemovedCallback();
    if (listener != null) {
      mElementRemovedCallbackListener = new WeakReference<ElementCallback>(listener);
      mElementRemovedCallbackHandle = nativeSetElementRemovedCallback(address, this);
    }
  }
  
  private void clearElementRemovedCallback() {
    if (mElementRemovedCallbackHandle != 0) {
      nativeDestroyVectorElementRemovedCallback(address, mElementRemovedCallbackHandle);
      mElementRemovedCallbackHandle = 0;
      mElementRemovedCallbackListener = null;
    }
  }
  
  public void dispose() {
    releaseNative();
  }
  
  public static native void nativeDestroy(long paramAddress);
  
  private void releaseNative() {
    // compareAndSet lets only the first caller continue; later dispose or finalize calls do
    // nothing.
    if (this.mDisposed.compareAndSet(false, true)) {
      // Callbacks are cleared while address is still valid, because their destroy calls pass it.
      clearCallbacks();
      if (getHandle() != 0) {
        CoreVector.nativeDestroy(getHandle());
      }
      address = 0;
    } 
  }
  
  public long getHandle() {
    return address;
  }
  
  /**
   * Releases wrappers that were never disposed. Exceptions are printed rather than thrown, and
   * super.finalize runs in every case.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      releaseNative();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreVector.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    } 
  }
  
  private static native long nativeGetSize(long address);
  
  public long getSize() {
    return nativeGetSize(getHandle());
  }
  
  private static native void nativeRemoveAll(long address);
  
  private static native int nativeGetValueType(long address);
  
  public ElementType getValueType() {
    return ElementType.fromValue(nativeGetValueType(getHandle()));
  }
  
  public void removeAll() {
    nativeRemoveAll(getHandle());
  }
  
  /**
   * Called from native code for each added element. A live listener receives the wrapped element,
   * and with it responsibility for the element.
   */
  public void onElementAdded(long index, long element) {
    CoreElement e = CoreElement.fromHandle(element);
    ElementListener listener = null;
    if (mElementAddedCallbackListener != null)
      listener = mElementAddedCallbackListener.get(); 
    if (listener != null) {
      listener.onElement(index, e);
    } else if (e != null) {
      // nobody takes ownership of the element, so release it here
      e.dispose();
    } 
  }
  
  /**
   * Same flow as onElementAdded, but for removals reported to the removed-listener.
   */
  public void onElementRemoved(long index, long element) {
    CoreElement e = CoreElement.fromHandle(element);
    ElementCallback listener = null;
    if (mElementRemovedCallbackListener != null)
      listener = mElementRemovedCallbackListener.get(); 
    if (listener != null) {
      listener.onElement(index, e);
    } else if (e != null) {
      // nobody takes ownership of the element, so release it here
      e.dispose();
    } 
  }
}
