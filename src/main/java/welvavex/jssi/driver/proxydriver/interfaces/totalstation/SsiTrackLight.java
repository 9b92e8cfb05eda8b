/*
 * Adapts a track light reached through an ISsiTrackLightProxy to ISsiTrackLight, converting
 * between TrackLightState and TrackLightStateProxy through a MappingTable that the static block
 * builds by reflection when the class loads. The get, set, supported and list calls go to the
 * proxy at once and convert in both directions. Each of the two begin methods builds and starts a
 * worker Thread found through ClassResolver, passing this object, the callback and, for the
 * setter, the requested state.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTrackLightProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackLightStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackLightStateVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.ISsiTrackLight;
import welvavex.jssi.interfaces.totalstation.TrackLightState;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiTrackLight
  extends SsiInterfaceBase<ISsiTrackLightProxy>
  implements ISsiTrackLight
{
  /**
   * Shared by all instances. If building it fails, class initialisation fails and no SsiTrackLight
   * can be created.
   */
  private static final MappingTable<TrackLightState, TrackLightStateProxy> trackLightStateMapping;
  
  static
  {
    try
    {
      MappingTable localMappingTable;
      try
      {
        // the mapping table class is resolved through its encoded reference
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        localMappingTable = (MappingTable)((Class)ClassResolver.resolve((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 71, (char)TextUtils.indexOf("", "", 0), TextUtils.getCapsMode("", 0, 0) + 348)).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
      }
      catch (Throwable e)
      {
        // An exception thrown by the constructor arrives wrapped, so its cause is rethrown;
        // failures without a cause are rethrown unchanged.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // Assigned only on success. The rethrowing catch lets the final field stay unassigned on the
      // failure path.
      trackLightStateMapping = localMappingTable;
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }
  
  public SsiTrackLight(ISensor paramISensor)
  {
    super(paramISensor);
  }
  
  /**
   * A new thread is built and started on every call, and the method returns once it starts.
   * Failures before start reach the caller rather than the callback.
   */
  @Override
  public void beginGetTrackLightState(AsyncCallback<TrackLightState> paramAsyncCallback)
  {
    try
    {
      Thread localThread;
      try
      {
        Object[] arrayOfObject = { this, paramAsyncCallback, null };
        localThread = (Thread)((Class)ClassResolver.resolve(KeyEvent.keyCodeFromString("") + 71, (char)(AndroidCharacter.getMirror('0') + 22954), Gravity.getAbsoluteGravity(0, 0) + 419)).getDeclaredConstructor(new Class[] { SsiTrackLight.class, AsyncCallback.class, Void.class }).newInstance(arrayOfObject);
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
  
  @Override
  public void beginSetTrackLightState(TrackLightState paramTrackLightState, AsyncCallback<Void> paramAsyncCallback)
  {
    try
    {
      Thread localThread;
      try
      {
        // The requested state goes in the third slot, matching the TrackLightState.class
        // parameter. It is passed unconverted, unlike setTrackLightState, which maps it first.
        Object[] arrayOfObject = { this, paramAsyncCallback, paramTrackLightState };
        localThread = (Thread)((Class)ClassResolver.resolve(Color.blue(0) + 71, (char)(View.resolveSize(0, 0) + 18190), 490 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getDeclaredConstructor(new Class[] { SsiTrackLight.class, AsyncCallback.class, TrackLightState.class }).newInstance(arrayOfObject);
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
  
  @Override
  public TrackLightState getTrackLightState()
  {
    // The proxy's value is converted back to a TrackLightState with mapValueToKey.
    return trackLightStateMapping.mapValueToKey(this.proxy.getTrackLightState());
  }
  
  @Override
  public boolean isTrackLightStateSupported(TrackLightState paramTrackLightState)
  {
    // Maps the state with mapKeyToValue before asking the proxy.
    return this.proxy.isTrackLightStateSupported(trackLightStateMapping.mapKeyToValue(paramTrackLightState));
  }
  
  @Override
  public Collection<TrackLightState> listSupportedTrackLightStates()
  {
    // The collection is an ArrayList filled by index, so its order follows the vector's order. An
    // empty vector yields an empty collection, and duplicates are kept.
    AbstractCollection<TrackLightState> localCollection = new ArrayList<TrackLightState>();
    TrackLightStateVector localTrackLightStateVector = this.proxy.listSupportedTrackLightStates();
    int i = 0;
    while (i < localTrackLightStateVector.size())
    {
      localCollection.add(trackLightStateMapping.mapValueToKey(localTrackLightStateVector.get(i)));
      i += 1;
    }
    return localCollection;
  }
  
  @Override
  public void setTrackLightState(TrackLightState paramTrackLightState)
  {
    // The proxy only ever receives the mapped TrackLightStateProxy value, never the
    // TrackLightState itself.
    this.proxy.setTrackLightState(trackLightStateMapping.mapKeyToValue(paramTrackLightState));
  }
  
  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // Throws its argument unwrapped and never returns, as in SsiTilt.
    throw (T)thrown;
  }
}
