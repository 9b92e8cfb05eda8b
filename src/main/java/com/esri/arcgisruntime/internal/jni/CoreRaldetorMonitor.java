/*
 * Drives a native raldetor monitor: the public constructor creates one for a given raldetor, start
 * returns the native task that runs it, stop halts it, and getters read its raldetor, status and
 * warning. For notifications, status changes and warning changes, an add method registers this
 * object with native code and keeps the listener behind a WeakReference. Native code then calls
 * onNotification, onStatusChanged or onWarningChanged, which forward to the listener if it is
 * still reachable. Each kind keeps one native callback handle and one listener, and dispose
 * releases all three callbacks before destroying the monitor handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native raldetor monitor through handle. Each kind of callback holds one
 * listener, weakly, as in the other core wrappers; the native side calls back into this object.
 */
public class CoreRaldetorMonitor {

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;
  /**
   * Nonzero only while a notification callback is registered with native code; the add method uses
   * it to release the old registration first.
   */
  private long mNotificationCallbackHandle;
  /**
   * Held weakly, so the monitor does not keep the listener reachable; the caller must hold a
   * strong reference or callbacks stop reaching it.
   */
  private WeakReference<RaldetorMonitorNotificationCallbackListener> mNotificationCallbackListener;
  private long mStatusChangedCallbackHandle;
  private WeakReference<RaldetorMonitorStatusChangedCallbackListener> mStatusChangedCallbackListener;
  private long mWarningChangedCallbackHandle;
  private WeakReference<RaldetorMonitorWarningChangedCallbackListener> mWarningChangedCallbackListener;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private CoreRaldetorMonitor() {
  }

  public CoreRaldetorMonitor(CoreRaldetor raldetor) {
    // A null raldetor is passed to native code as handle 0.
    handle = nativeCreateWithRaldetor(raldetor != null ? raldetor.getHandle() : 0L);
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreRaldetorMonitor fromHandle(long handle) {
    if (handle == 0L) {
      return null;
    }
    CoreRaldetorMonitor object = new CoreRaldetorMonitor();
    object.handle = handle;
    return object;
  }

  private static native long nativeCreateWithRaldetor(long raldetor);

  public static native void nativeDestroy(long handle);

  private static native long nativeGetRaldetor(long handle);

  private static native int nativeGetStatus(long handle);

  private static native long nativeGetWarning(long handle);

  private static native long nativeStart(long handle);

  private static native void nativeStop(long handle);

  private static native long nativeSetNotificationCallback(long handle, Object callback);

  private static native long nativeSetStatusChangedCallback(long handle, Object callback);

  private static native long nativeSetWarningChangedCallback(long handle, Object callback);

  private static native void nativeDestroyRaldetorMonitorNotificationCallback(long handle, long callbackHandle);

  private static native void nativeDestroyRaldetorMonitorStatusChangedCallback(long handle, long callbackHandle);

  private static native void nativeDestroyRaldetorMonitorWarningChangedCallback(long handle, long callbackHandle);

  public long getHandle() {
    return handle;
  }

  public CoreRaldetor getRaldetor() {
    return CoreRaldetor.fromHandle(nativeGetRaldetor(getHandle()));
  }

  public CoreRaldetorMonitorStatus getStatus() {
    return CoreRaldetorMonitorStatus.fromValue(nativeGetStatus(getHandle()));
  }

  public CoreError getWarning() {
    return CoreError.fromHandle(nativeGetWarning(getHandle()));
  }

  /**
   * Returns a new wrapper of the native task handle; the monitor keeps no reference to it.
   */
  public CoreTask start() {
    return CoreTask.fromHandle(nativeStart(getHandle()));
  }

  public void stop() {
    nativeStop(getHandle());
  }

  // Only one listener of each kind is kept: a second add replaces the first.
  public void addNotificationListener(RaldetorMonitorNotificationCallbackListener listener) {
    // Releasing the old native callback before registering a new one keeps at most one callback
    // per kind; adding listener A then B leaves only B, and adding null afterwards just removes B.
    if (mNotificationCallbackHandle != 0L) {
      nativeDestroyRaldetorMonitorNotificationCallback(handle, mNotificationCallbackHandle);
      mNotificationCallbackHandle = 0L;
      mNotificationCallbackListener = null;
    }
    if (listener != null) {
      mNotificationCallbackListener = new WeakReference<>(listener);
      // Native code receives this monitor, not the listener, and calls onNotification on it; the
      // returned handle is needed to release the registration later.
      mNotificationCallbackHandle = nativeSetNotificationCallback(handle, this);
    }
  }

  public void addStatusChangedListener(RaldetorMonitorStatusChangedCallbackListener listener) {
    if (mStatusChangedCallbackHandle != 0L) {
      nativeDestroyRaldetorMonitorStatusChangedCallback(handle, mStatusChangedCallbackHandle);
      mStatusChangedCallbackHandle = 0L;
      mStatusChangedCallbackListener = null;
    }
    if (listener != null) {
      mStatusChangedCallbackListener = new WeakReference<>(listener);
      mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(handle, this);
    }
  }

  public void addWarningChangedListener(RaldetorMonitorWarningChangedCallbackListener listener) {
    if (mWarningChangedCallbackHandle != 0L) {
      nativeDestroyRaldetorMonitorWarningChangedCallback(handle, mWarningChangedCallbackHandle);
      mWarningChangedCallbackHandle = 0L;
      mWarningChangedCallbackListener = null;
    }
    if (listener != null) {
      mWarningChangedCallbackListener = new WeakReference<>(listener);
      mWarningChangedCallbackHandle = nativeSetWarningChangedCallback(handle, this);
    }
  }

  /**
   * Called from native code; with no live listener the notification is released here.
   */
  public void onNotification(long notificationInfoHandle) {
    // The info is wrapped before the listener is checked so that, with no reachable listener, it
    // can still be disposed and its native object released.
    CoreRaldetorNotificationInfo info = CoreRaldetorNotificationInfo.fromHandle(notificationInfoHandle);
    RaldetorMonitorNotificationCallbackListener listener =
        mNotificationCallbackListener != null ? mNotificationCallbackListener.get() : null;
    if (listener != null) {
      // Once handed to the listener, the info is not disposed here.
      listener.onNotification(info);
    } else if (info != null) {
      info.dispose();
    }
  }

  public void onStatusChanged(int status) {
    RaldetorMonitorStatusChangedCallbackListener listener =
        mStatusChangedCallbackListener != null ? mStatusChangedCallbackListener.get() : null;
    if (listener != null) {
      // The int status is mapped to the enum before forwarding; with no listener the change is
      // dropped, as there is no native object to release.
      listener.onStatusChanged(CoreRaldetorMonitorStatus.fromValue(status));
    }
  }

  public void onWarningChanged(long errorHandle) {
    // As with notifications, the error is wrapped first so it can be disposed when no listener is
    // reachable.
    CoreError error = CoreError.fromHandle(errorHandle);
    RaldetorMonitorWarningChangedCallbackListener listener =
        mWarningChangedCallbackListener != null ? mWarningChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.onWarningChanged(error);
    } else if (error != null) {
      error.dispose();
    }
  }

  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are released while the monitor handle is still valid, since each release call
      // passes that handle; destroying the monitor first would hand them a zeroed handle.
      addNotificationListener(null);
      addStatusChangedListener(null);
      addWarningChangedListener(null);
      if (handle != 0L) {
        nativeDestroy(handle);
      }
      handle = 0L;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // dispose is private, so within this class the finalizer is the only caller that releases
      // the native monitor and its callbacks.
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRaldetorMonitor.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
