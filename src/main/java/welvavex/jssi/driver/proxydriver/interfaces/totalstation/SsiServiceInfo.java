/*
 * Caches four kinds of service information from a sensor: the next service date, the runtime, the
 * runtime left, and whether service is required. onInit asks the proxy for each kind once and
 * wraps each answer it gets in an object built by reflection; kinds the proxy does not return stay
 * null. getInfo then answers from that cache, while beginGetInfo hands the request and callback to
 * a worker thread. Reflection failures are unwrapped and rethrown unchecked.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.util.Date;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IServiceInfoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiServiceInfoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ServiceInfoTypeProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.serviceinfo.INextServiceDateInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IRuntimeInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IRuntimeLeftInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IServiceInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IServiceRequiredInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.ISsiServiceInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IValuedServiceInfo;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiServiceInfo extends SsiInterfaceBase<ISsiServiceInfoProxy> implements ISsiServiceInfo {
  /**
   * These four fields are set only by onInit; getInfo returns null for any field that is still
   * unset.
   */
  private INextServiceDateInfo nextServiceDateInfo;
  private IRuntimeInfo runtimeInfo;
  private IRuntimeLeftInfo runtimeLeftInfo;
  private IServiceRequiredInfo serviceRequiredInfo;

  public SsiServiceInfo(ISensor sensor) {
    super(sensor);
  }

  @Override
  public <TServiceInfo extends IServiceInfo> void beginGetInfo(final Class<TServiceInfo> infoType, final AsyncCallback<TServiceInfo> callback) {
    try {
      try {
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The worker class comes from three computed arguments and must accept (SsiServiceInfo,
        // AsyncCallback, Class); the requested type is passed as the third argument.
        Class<?> cls = (Class<?>) ClassResolver.resolve(View.resolveSizeAndState(0, 0, 0) + 277, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 72, (char) (12864 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)));
        Constructor<?> constr = cls.getDeclaredConstructor( SsiServiceInfo.class, AsyncCallback.class, Class.class);
        Thread thread = (Thread) constr.newInstance( new Object[] { this, callback, infoType});
        // Returns as soon as the thread starts, without waiting for the result.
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
  public void onInit() {
    try {
      // The base initialization runs before the proxy is queried; if it throws, no cache field is
      // set.
      super.onInit();
      // A null answer skips this kind and leaves its field null.
      IServiceInfoProxy infoProxy = this.proxy.getInfo(ServiceInfoTypeProxy.SIT_NextServiceDate);
      if (infoProxy != null) {
        // Example: a value of 86400 becomes new Date(86400000), one day after the epoch.
        long value = IServiceInfoProxy.getNextServiceDateInfo(infoProxy).getValue();
        // the value is given in seconds
        Date date = new Date(value * 1000L);

        try {
          long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
          Class<?> cls = (Class<?>) ClassResolver.resolve(Color.alpha(0) + 30, (char) (8405 - View.combineMeasuredStates(0, 0)), 352 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
          // The wrapper must declare a constructor that takes a Date.
          Constructor<?> constr = cls.getDeclaredConstructor((Class<?>[]) (new Class[] { Date.class }));
          this.nextServiceDateInfo = (INextServiceDateInfo) constr.newInstance( new Object[] { date });
        } catch (Throwable e) {
          Throwable catched = e.getCause();
          if (catched != null) {
            throw catched;
          } else {
            throw e;
          }
        }
      }

      infoProxy = this.proxy.getInfo(ServiceInfoTypeProxy.SIT_RuntimeInfo);
      if (infoProxy != null) {
        long value = IServiceInfoProxy.getRuntimeInfo(infoProxy).getValue();

        try {
          long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
          // Unlike the date, the runtime value is passed on as a raw long with no unit conversion.
          Class<?> cls = (Class<?>) ClassResolver.resolve(32 - (ViewConfiguration.getEdgeSlop() >> 16), (char) View.resolveSizeAndState(0, 0, 0), 382 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
          // Only a primitive long parameter matches; newInstance unboxes the Long in the argument
          // array.
          Constructor<?> constr = cls.getDeclaredConstructor( long.class);
          this.runtimeInfo = (IRuntimeInfo) constr.newInstance( new Object[] { value });
        } catch (Throwable e) {
          Throwable catched = e.getCause();
          if (catched != null) {
            throw catched;
          } else {
            throw e;
          }
        }
      }

      infoProxy = this.proxy.getInfo(ServiceInfoTypeProxy.SIT_RuntimeLeftInfo);
      if (infoProxy != null) {
        long value = IServiceInfoProxy.getRuntimeLeftInfo(infoProxy).getValue();

        try {
          // A third wrapper class, built the same way from the runtime-left value.
          Class<?> cls = (Class<?>) ClassResolver.resolve(30 - android.os.Process.getGidForName(""), (char) (ViewConfiguration.getScrollBarSize() >> 8), (byte) KeyEvent.getModifierMetaStateMask() + 414);
          Constructor<?> constr = cls.getDeclaredConstructor( long.class);
          this.runtimeLeftInfo = (IRuntimeLeftInfo) constr.newInstance( new Object[] { value });
        } catch (Throwable e) {
          Throwable catched = e.getCause();
          if (catched != null) {
            throw catched;
          } else {
            throw e;
          }
        }
      }

      infoProxy = this.proxy.getInfo(ServiceInfoTypeProxy.SIT_ServiceRequiredInfo);
      if (infoProxy != null) {
        boolean value = IServiceInfoProxy.getServiceRequiredInfo(infoProxy).getValue();

        try {
          long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
          Class<?> cls = (Class<?>) ClassResolver.resolve((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 41, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), 444 - Color.alpha(0));
          // The flag is boxed into the argument array and unboxed by newInstance for the boolean
          // constructor.
          Constructor<?> constr = cls.getDeclaredConstructor( boolean.class);
          this.serviceRequiredInfo = (IServiceRequiredInfo) constr.newInstance( new Object[] { value });
        } catch (Throwable e) {
          Throwable catched = e.getCause();
          if (catched != null) {
            throw catched;
          } else {
            throw e;
          }
        }
      }
    } catch (Throwable undeclared) {
      // Any failure in this method, including from super.onInit, is rethrown unwrapped.
      throw rethrow(undeclared);
    }
  }

  @Override
  public <TServiceInfo extends IServiceInfo> TServiceInfo getInfo(Class<TServiceInfo> type) {
    Object serviceInfo = null;
    // Types are tested in this order, so a type that extends more than one of the four interfaces
    // gets the first match, and a type that extends none of them yields null.
    if (INextServiceDateInfo.class.isAssignableFrom(type)) {
      // type.cast passes null through but throws ClassCastException if the cached object is not an
      // instance of type, for example when type is a narrower subtype.
      serviceInfo = type.cast(this.nextServiceDateInfo);
    } else if (IRuntimeInfo.class.isAssignableFrom(type)) {
      serviceInfo = type.cast(this.runtimeInfo);
    } else if (IRuntimeLeftInfo.class.isAssignableFrom(type)) {
      serviceInfo = type.cast(this.runtimeLeftInfo);
    } else if (IServiceRequiredInfo.class.isAssignableFrom(type)) {
      serviceInfo = type.cast(this.serviceRequiredInfo);
    }

    // Every cached object is treated as an IValuedServiceInfo, and one whose value is null is
    // reported as absent, the same as an unset field.
    if (serviceInfo != null && ((IValuedServiceInfo)serviceInfo).getValue() == null) {
      serviceInfo =  null;
    }

    return (TServiceInfo) serviceInfo;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
