/*
 * Reads and sets the brightness of a sensor's reticle, either directly through the proxy or on
 * worker threads whose classes are found at runtime. Each begin method builds its worker by
 * reflection with this instance, the callback and one further argument, then starts it and
 * returns.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Constructor;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiReticleProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.ISsiReticle;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiReticle extends SsiInterfaceBase<ISsiReticleProxy> implements ISsiReticle
{
  public SsiReticle(ISensor sensor) {
    super(sensor);

  }

  @Override
  public void beginGetReticleBrightness(final AsyncCallback<Integer> callback) {
    try {
      try {
        Class<?> cls = (Class<?>) ClassResolver.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 142, TextUtils.getOffsetAfter("", 0) + 68, (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
        // The read worker takes a null Void as its third argument.
        Constructor<?> constr = cls.getDeclaredConstructor( SsiReticle.class, AsyncCallback.class, Void.class);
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
  public void beginSetReticleBrightnesss(final int brightness, final AsyncCallback<Void> callback) {
    try {
      try {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // A different worker class from the read path; its three lookup arguments are computed
        // from platform calls and constants.
        Class<?> cls = (Class<?>) ClassResolver.resolve(TextUtils.indexOf("", '0') + 210, 68 - View.MeasureSpec.getSize(0), (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 38799));
        // The worker must declare an Integer parameter; brightness is boxed into the argument
        // array and passed on with no range test here.
        Constructor<?> constr = cls.getDeclaredConstructor( SsiReticle.class, AsyncCallback.class, Integer.class);
        Thread thread = (Thread) constr.newInstance( new Object[] { this, callback, brightness});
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
  public int getReticleBrightness() {
    return this.proxy.getReticleBrightness();
  }

  @Override
  public void setReticleBrightness(int brightness) {
    // Passes brightness straight to the proxy with no range check.
    this.proxy.setReticleBrightness(brightness);
  }

  /**
   * Throws its argument unchecked; it never returns, so call sites write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
