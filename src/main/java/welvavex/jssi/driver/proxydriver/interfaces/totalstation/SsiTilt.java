/*
 * Adapts a tilt sensor reached through an ISsiTiltProxy to the ISsiTilt interface, converting
 * between TiltState and the proxy's TiltStateProxy through one shared MappingTable that is built
 * when the class loads. Synchronous calls go straight to the inherited proxy field and convert
 * their results. Each begin method instead builds a worker Thread by reflection from a class found
 * through ClassResolver, gives it this object and the callback, and starts it. Listener additions
 * and removals go to two registries that the constructor builds, also by reflection, with this
 * object as their argument.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerProxyRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTiltProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.LevelTiltProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TiltStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TiltStateVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.tilt.ISsiTilt;
import welvavex.jssi.interfaces.totalstation.tilt.ITiltChangedListener;
import welvavex.jssi.interfaces.totalstation.tilt.ITiltStateChangedListener;
import welvavex.jssi.interfaces.totalstation.tilt.LevelTilt;
import welvavex.jssi.interfaces.totalstation.tilt.TiltState;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiTilt
  extends SsiInterfaceBase<ISsiTiltProxy>
  implements ISsiTilt
{
  /**
   * Shared by every instance and returned by getTiltStateMapping. getTilt, isTiltStateSupported
   * and listSupportedTiltStates all depend on it, so they can only run once class initialisation
   * has built it.
   */
  private static final MappingTable<TiltState, TiltStateProxy> tiltStateMapping;
  /**
   * Both registries are assigned once in the constructor and never reassigned in this class. The
   * add and remove methods below only delegate to them.
   */
  private ListenerProxyRegistry<ITiltChangedListener, ITiltChangedListenerProxy> tiltListeners;
  private ListenerProxyRegistry<ITiltStateChangedListener, ITiltStateChangedListenerProxy> tiltStateListeners;
  
  static
  {
    // A failure while building the mapping escapes through sneakyThrow during class
    // initialisation. The JVM then reports any non-Error throwable as an
    // ExceptionInInitializerError, and the class cannot be used afterwards.
    try
    {
      MappingTable localMappingTable;
      try
      {
        // the mapping table class is resolved through its encoded reference
        localMappingTable = (MappingTable)((Class)ClassResolver.resolve(421 - (ViewConfiguration.getEdgeSlop() >> 16), 64 - TextUtils.indexOf("", '0', 0), (char)(57533 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
      }
      catch (Throwable e)
      {
        // Reflection wraps an exception thrown inside the constructor in
        // InvocationTargetException, so rethrowing getCause() surfaces the constructor's own
        // exception. A failure with no cause, such as a missing class or constructor, is rethrown
        // as it is.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // This line is reached only when construction succeeded. The outer catch always throws,
      // which is why the compiler accepts a final field that is assigned on just this path.
      tiltStateMapping = localMappingTable;
    }
    catch (Throwable undeclared)
    {
      // sneakyThrow is declared to return RuntimeException so that this throw statement tells the
      // compiler control stops here. The method itself throws before it can return.
      throw sneakyThrow(undeclared);
    }
  }
  
  // Accessors used by the classes that are created by reflection
  public static ListenerProxyRegistry getTiltListeners(SsiTilt paramSsiTilt)
  {
    // Returns the live registry rather than a copy, so callers share its state with the add and
    // remove methods.
    return paramSsiTilt.tiltListeners;
  }
  
  public static MappingTable getTiltStateMapping()
  {
    return tiltStateMapping;
  }
  
  /**
   * The superclass constructor runs before either registry is built. The registries are then built
   * in order, each receiving this object: the first while both registry fields are still null, the
   * second while only tiltListeners is set.
   */
  public SsiTilt(ISensor paramISensor)
  {
    super(paramISensor);
    try
    {
      ListenerProxyRegistry localTiltListeners;
      try
      {
        localTiltListeners = (ListenerProxyRegistry)((Class)ClassResolver.resolve(485 - TextUtils.indexOf("", '0'), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 65, (char)(45202 - (ViewConfiguration.getFadingEdgeLength() >> 16)))).getDeclaredConstructor(new Class[] { SsiTilt.class }).newInstance(new Object[] { this });
      }
      catch (Throwable e)
      {
        // Same cause unwrapping as in the static block.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // Assigned before the second registry is constructed, so that registry's constructor already
      // sees it.
      this.tiltListeners = localTiltListeners;
      ListenerProxyRegistry localTiltStateListeners;
      try
      {
        localTiltStateListeners = (ListenerProxyRegistry)((Class)ClassResolver.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 618, TextUtils.getOffsetAfter("", 0) + 65, (char)(ExpandableListView.getPackedPositionGroup(0L) + 42204))).getDeclaredConstructor(new Class[] { SsiTilt.class }).newInstance(new Object[] { this });
      }
      catch (Throwable e)
      {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      this.tiltStateListeners = localTiltStateListeners;
    }
    catch (Throwable undeclared)
    {
      // If either registry fails, the exception leaves the constructor and the caller never gets
      // the object. If the second registry fails, this object has still been handed to the first
      // one.
      throw sneakyThrow(undeclared);
    }
  }
  
  /**
   * getProxyOf, proxyOf, proxyFor and proxyFrom all return the same inherited proxy field, giving
   * code outside the class a way to read it.
   */
  public static ISsiInterfaceProxy getProxyOf(SsiTilt paramSsiTilt)
  {
    return paramSsiTilt.proxy;
  }
  
  public static ISsiInterfaceProxy proxyOf(SsiTilt paramSsiTilt)
  {
    return paramSsiTilt.proxy;
  }
  
  public static ISsiInterfaceProxy proxyFor(SsiTilt paramSsiTilt)
  {
    return paramSsiTilt.proxy;
  }
  
  public static ISsiInterfaceProxy proxyFrom(SsiTilt paramSsiTilt)
  {
    return paramSsiTilt.proxy;
  }
  
  /**
   * Counterpart of getTiltListeners for the state-change registry.
   */
  public static ListenerProxyRegistry getTiltStateListeners(SsiTilt paramSsiTilt)
  {
    return paramSsiTilt.tiltStateListeners;
  }
  
  /**
   * Only delegates, so handling of a null or repeated listener is left entirely to the registry's
   * register method.
   */
  @Override
  public void addTiltChangedListener(ITiltChangedListener paramITiltChangedListener)
  {
    this.tiltListeners.register(paramITiltChangedListener);
  }
  
  @Override
  public void addTiltStateChangedListener(ITiltStateChangedListener paramITiltStateChangedListener)
  {
    this.tiltStateListeners.register(paramITiltStateChangedListener);
  }
  
  /**
   * Each call creates and starts a new Thread and returns as soon as it starts, so overlapping
   * calls run concurrently.
   */
  @Override
  public void beginGetTilt(AsyncCallback<LevelTilt> paramAsyncCallback)
  {
    try
    {
      Thread localThread;
      try
      {
        // The third slot is null to fill the constructor's Void parameter, whose only possible
        // value is null. The array order must match the parameter types passed to
        // getDeclaredConstructor.
        Object[] arrayOfObject = { this, paramAsyncCallback, null };
        int i = Drawable.resolveOpacity(0, 0) + 65;
        float maxVolume = AudioTrack.getMaxVolume();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        localThread = (Thread)((Class)ClassResolver.resolve(i, (char)((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1)).getDeclaredConstructor(new Class[] { SsiTilt.class, AsyncCallback.class, Void.class }).newInstance(arrayOfObject);
      }
      catch (Throwable e)
      {
        // Same cause unwrapping as above.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // Reached only when construction succeeded. If it failed, no thread runs and the exception
      // reaches the caller synchronously instead of through the callback.
      localThread.start();
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }
  
  /**
   * Same thread-per-call pattern as beginGetTilt, with a different worker class and a Void result.
   */
  @Override
  public void beginStartStreamingTiltValues(AsyncCallback<Void> paramAsyncCallback)
  {
    try
    {
      Thread localThread;
      try
      {
        Object[] arrayOfObject = { this, paramAsyncCallback, null };
        int i = TextUtils.getOffsetAfter("", 0) + 65;
        long threadTime = SystemClock.currentThreadTimeMillis();
        float length = PointF.length(0.0F, 0.0F);
        localThread = (Thread)((Class)ClassResolver.resolve(i, (char)(1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)), (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 65)).getDeclaredConstructor(new Class[] { SsiTilt.class, AsyncCallback.class, Void.class }).newInstance(arrayOfObject);
      }
      catch (Throwable e)
      {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      localThread.start();
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }
  
  /**
   * Same pattern again, with its own worker class.
   */
  @Override
  public void beginStopStreamingTiltValues(AsyncCallback<Void> paramAsyncCallback)
  {
    try
    {
      Thread localThread;
      try
      {
        Object[] arrayOfObject = { this, paramAsyncCallback, null };
        localThread = (Thread)((Class)ClassResolver.resolve(View.resolveSizeAndState(0, 0, 0) + 66, (char)(Color.blue(0) + 55420), 130 - Color.argb(0, 0, 0, 0))).getDeclaredConstructor(new Class[] { SsiTilt.class, AsyncCallback.class, Void.class }).newInstance(arrayOfObject);
      }
      catch (Throwable e)
      {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      localThread.start();
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }
  
  /**
   * Does nothing; the mapping and registries are set up in the static block and the constructor
   * instead.
   */
  @Override
  public void onInit() {}
  
  /**
   * Blocks on the proxy call, converts the proxy's state back to a TiltState with mapValueToKey,
   * and copies the trunnion and sighting values unchanged into a new LevelTilt.
   */
  @Override
  public LevelTilt getTilt()
  {
    LevelTiltProxy localLevelTiltProxy = this.proxy.getTilt();
    return new LevelTilt(tiltStateMapping.mapValueToKey(localLevelTiltProxy.getTiltState()), localLevelTiltProxy.getTrunnion(), localLevelTiltProxy.getSighting());
  }
  
  @Override
  public boolean isTiltStateSupported(TiltState paramTiltState)
  {
    // The caller's TiltState is converted to the proxy form with mapKeyToValue before the proxy is
    // asked.
    return this.proxy.isTiltStateSupported(tiltStateMapping.mapKeyToValue(paramTiltState));
  }
  
  @Override
  public Collection<TiltState> listSupportedTiltStates()
  {
    // Walks the proxy vector by index from 0 to size()-1 and maps each element back. A vector of
    // three entries gives a list of three in the same order, an empty vector gives an empty list,
    // and duplicates are kept.
    TiltStateVector localTiltStateVector = this.proxy.listSupportedTiltStates();
    ArrayList<TiltState> localArrayList = new ArrayList<TiltState>();
    int i = 0;
    while (i < localTiltStateVector.size())
    {
      localArrayList.add(tiltStateMapping.mapValueToKey(localTiltStateVector.get(i)));
      i += 1;
    }
    return localArrayList;
  }
  
  @Override
  public void removeTiltChangedListener(ITiltChangedListener paramITiltChangedListener)
  {
    this.tiltListeners.unregister(paramITiltChangedListener);
  }
  
  @Override
  public void removeTiltStateChangedListener(ITiltStateChangedListener paramITiltStateChangedListener)
  {
    this.tiltStateListeners.unregister(paramITiltStateChangedListener);
  }
  
  @Override
  public void startStreamingTiltValues()
  {
    // Synchronous pass-through, in contrast to beginStartStreamingTiltValues, which runs on a new
    // thread.
    this.proxy.startStreamingTiltValues();
  }
  
  @Override
  public void stopStreamingTiltValues()
  {
    this.proxy.stopStreamingTiltValues();
  }
  
  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // T is inferred as RuntimeException at each call site and the cast to T is erased, so the
    // original throwable, checked or not, leaves without wrapping. The method never returns
    // normally; its return type only lets callers write throw before the call.
    throw (T)thrown;
  }
}
