/*
 * Adapts a sensor's idle-data streaming interface to ISsiIdleData by forwarding calls to the proxy
 * held in SsiInterfaceBase. A static table, built once when the class is initialized, converts the
 * proxy's streaming state to the public StreamingState values. Two per-instance registries collect
 * idle-data and streaming-state listeners, and each is created with this instance as its
 * constructor argument. The begin methods build a Thread subclass found at runtime, pass it this
 * instance and the callback, and start it without waiting. Reflection failures are unwrapped to
 * their cause and rethrown unchecked.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Constructor;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerProxyRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IIdleDataChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiIdleDataProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.StreamingState;
import welvavex.jssi.interfaces.totalstation.observations.IDataChangedListener;
import welvavex.jssi.interfaces.totalstation.observations.ISsiIdleData;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiIdleData extends SsiInterfaceBase<ISsiIdleDataProxy> implements ISsiIdleData
{
  /**
   * Shared by all instances; getStreamingState reads it with mapValueToKey, so it translates proxy
   * states back to public ones.
   */
  private static final MappingTable<StreamingState, StreamingStateProxy> streamingStateTable;
  /**
   * Each registry object also serves as the lock for its own register and unregister calls.
   */
  private ListenerProxyRegistry<IDataChangedListener, IIdleDataChangedListenerProxy> idleDataListeners;
  private ListenerProxyRegistry<IStreamingStateChangedListener, IStreamingStateChangedListenerProxy> streamingStateListeners;

  static {
    // The inner catch replaces a throwable with its cause, which unwraps the
    // InvocationTargetException that newInstance uses for constructor failures, and the outer
    // catch rethrows unchecked. Anything thrown from this static block makes class initialization
    // fail with ExceptionInInitializerError, and later uses of the class fail as well.
    try {
      try {
        // the mapping table class is resolved at runtime and created by reflection
        Class<?> cls = (Class<?>) ClassResolver.resolve((char) (TextUtils.lastIndexOf("", '0') + 28370), 280 - Color.red(0), 68 - (byte) KeyEvent.getModifierMetaStateMask());
        // The resolved class must declare a constructor with no parameters.
        Constructor<?> constr = cls.getDeclaredConstructor((Class<?>[]) (new Class[] { }));
        MappingTable<StreamingState, StreamingStateProxy> mTable = (MappingTable<StreamingState, StreamingStateProxy>) constr.newInstance();
        streamingStateTable = mTable;
      } catch (Throwable e) {
        Throwable catched = e.getCause();
        if (catched != null) {
          throw catched;
        } else {
          throw e;
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * super(sensor) runs first, then both registries are built by reflection; if either step throws,
   * the constructor throws and the caller gets no instance.
   */
  public SsiIdleData(ISensor sensor) {
    super(sensor);

    try {
      try {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Class<?> cls = (Class<?>) ClassResolver.resolve((char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1), 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), TextUtils.indexOf("", "", 0) + 69);
        // Only a constructor with exactly one SsiIdleData parameter matches; the registry receives
        // this instance before streamingStateListeners has been assigned.
        Constructor<?> constr = cls.getDeclaredConstructor(SsiIdleData.class);
        this.idleDataListeners = (ListenerProxyRegistry<IDataChangedListener, IIdleDataChangedListenerProxy>) constr.newInstance( new Object[] { this });
        cls = (Class<?>) ClassResolver.resolve((char) (60254 - TextUtils.getOffsetBefore("", 0)), 139 - (byte) KeyEvent.getModifierMetaStateMask(), (KeyEvent.getMaxKeyCode() >> 16) + 69);
        constr = cls.getDeclaredConstructor(SsiIdleData.class);
        this.streamingStateListeners = (ListenerProxyRegistry<IStreamingStateChangedListener, IStreamingStateChangedListenerProxy>) constr.newInstance( new Object[] { this });
      } catch (Throwable e) {
        Throwable catched = e.getCause();
        if (catched != null) {
          throw catched;
        } else {
          throw e;
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * getProxy, accessProxy, proxyOf and wrappedProxy all return the same proxy field of the given
   * instance; a null argument throws NullPointerException.
   */
  public static ISsiInterfaceProxy getProxy(SsiIdleData data) {
    return data.proxy;
  }

  /**
   * Returned as a raw MappingTable, so callers get no compile-time checking of key and value
   * types.
   */
  public static MappingTable getStreamingStateTable() {
    return streamingStateTable;
  }

  public static ISsiInterfaceProxy accessProxy(SsiIdleData data) {
    return data.proxy;
  }

  public static ISsiInterfaceProxy proxyOf(SsiIdleData data) {
    return data.proxy;
  }

  public static ListenerProxyRegistry getStreamingStateListeners(SsiIdleData data) {
    return data.streamingStateListeners;
  }

  public static ISsiInterfaceProxy wrappedProxy(SsiIdleData data) {
    return data.proxy;
  }

  @Override
  public void addIdleDataChangedListener(IDataChangedListener l) {
    // Adding and removing use the same lock, so a register never interleaves with an unregister on
    // this registry.
    synchronized (this.idleDataListeners) {
      this.idleDataListeners.register( l);
    }
  }

  @Override
  public void addStreamingStateChangedListener(IStreamingStateChangedListener l) {
    synchronized (this.streamingStateListeners) {
      this.streamingStateListeners.register( l);
    }
  }

  @Override
  public void beginStartStreamingIdleData(final AsyncCallback<Void> callback) {
    try {
      try {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The worker class is looked up on every call from three computed arguments.
        Class<?> cls = (Class<?>) ClassResolver.resolve((char) (23223 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), 350 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), 69 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        // The worker must declare exactly this (SsiIdleData, AsyncCallback, Void) constructor; the
        // Void slot is always passed null.
        Constructor<?> constr = cls.getDeclaredConstructor( SsiIdleData.class, AsyncCallback.class ,Void.class);
        Thread thread = (Thread) constr.newInstance( new Object[] { this, callback, null});
        // The method does not wait for the thread to finish.
        thread.start();
      } catch (Throwable e) {
        Throwable catched = e.getCause();
        if (catched != null) {
          throw catched;
        } else {
          throw e;
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public void beginStopStreamingIdleData(final AsyncCallback<Void> callback) {
    try {
      try {
        // Same pattern as the start call, but with its own worker class.
        Class<?> cls = (Class<?>) ClassResolver.resolve((char) (48862 - TextUtils.indexOf("", "", 0)), 418 - (android.os.Process.getThreadPriority(0) + 20 >> 6), 69 - Color.blue(0));
        Constructor<?> constr = cls.getDeclaredConstructor( SsiIdleData.class, AsyncCallback.class, Void.class);
        Thread thread = (Thread) constr.newInstance( new Object[] { this, callback, null});
        thread.start();
      } catch (Throwable e) {
        Throwable catched = e.getCause();
        if (catched != null) {
          throw catched;
        } else {
          throw e;
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }

  }

  @Override
  public StreamingState getStreamingState() {
    // The proxy's current state is looked up in reverse through the shared table.
    return streamingStateTable.mapValueToKey(this.proxy.getStreamingState());
  }

  @Override
  public void removeIdleDataChangedListener(IDataChangedListener l) {
    synchronized (this.idleDataListeners) {
      this.idleDataListeners.unregister(l);
    }
  }

  @Override
  public void removeStreamingStateChangedListener(IStreamingStateChangedListener l) {
    synchronized (this.streamingStateListeners) {
      this.streamingStateListeners.unregister(l);
    }
  }

  @Override
  public void startStreamingIdleData() {
    // Runs on the caller's thread, unlike beginStartStreamingIdleData.
    this.proxy.startStreamingIdleData();
  }

  @Override
  public void stopStreamingIdleData() {
    this.proxy.stopStreamingIdleData();
  }

  /**
   * T is inferred as RuntimeException at each call site, and the unchecked cast is erased, so
   * checked exceptions pass through without being declared or wrapped. The method never returns
   * normally; its return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
