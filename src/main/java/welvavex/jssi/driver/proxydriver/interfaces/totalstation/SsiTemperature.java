/*
 * Provides a sensor's temperature either synchronously from the proxy or through a worker thread
 * that is found at runtime and started by beginGetTemperature.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTemperatureProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.ISsiTemperature;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiTemperature extends SsiInterfaceBase<ISsiTemperatureProxy> implements ISsiTemperature
{
  public SsiTemperature(ISensor sensor) {
    super(sensor);
  }

  @Override
  public void beginGetTemperature(AsyncCallback<Double> callback) {
    try {
      try {
        // The three lookup arguments are computed from platform calls and constants, and the class
        // found must declare a (SsiTemperature, AsyncCallback, Void) constructor.
        Class<?> cls = (Class<?>) ClassResolver.resolve(View.getDefaultSize(0, 0) + 349, Color.red(0) + 72, (char) (25917 - ExpandableListView.getPackedPositionType(0L)));
        Constructor<?> constr = cls.getDeclaredConstructor( SsiTemperature.class, AsyncCallback.class, Void.class);
        Thread thread = (Thread) constr.newInstance( new Object[] { this, callback, null});
        // Returns without waiting for the thread to finish.
        thread.start();
      } catch (Throwable e) {
        // newInstance wraps a constructor's exception in InvocationTargetException, so its cause
        // is thrown instead; a throwable without a cause is thrown as it is.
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
  public double getTemperature() {
    // Runs on the caller's thread.
    return this.proxy.getTemperature();
  }

  /**
   * The same unchecked rethrow helper as in the other wrappers; it never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
