/*
 * Adapts a tilt compensator reached through an ISsiTiltCompensatorProxy to ISsiTiltCompensator.
 * getEnabled and setEnabled call the proxy directly. Each begin method builds a worker Thread by
 * reflection from a class found through ClassResolver, passes it this object, the callback and any
 * argument, and starts it.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTiltCompensatorProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.ISsiTiltCompensator;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiTiltCompensator
  extends SsiInterfaceBase<ISsiTiltCompensatorProxy>
  implements ISsiTiltCompensator
{
  public SsiTiltCompensator(ISensor paramISensor)
  {
    super(paramISensor);
  }
  
  /**
   * Creates and starts a new thread on every call and returns once it starts. If construction
   * fails, the exception goes to the caller and no thread runs.
   */
  @Override
  public void beginGetEnabled(AsyncCallback<Boolean> paramAsyncCallback)
  {
    try
    {
      Thread localThread;
      try
      {
        Object[] arrayOfObject = { this, paramAsyncCallback, null };
        localThread = (Thread)((Class)ClassResolver.resolve(TextUtils.indexOf("", '0') + 77, (char)Color.blue(0), TextUtils.getOffsetAfter("", 0) + 196)).getDeclaredConstructor(new Class[] { SsiTiltCompensator.class, AsyncCallback.class, Void.class }).newInstance(arrayOfObject);
      }
      catch (Throwable e)
      {
        // The cause of a reflective failure, such as the exception a constructor threw, is
        // rethrown in place of its wrapper.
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
  public void beginSetEnabled(boolean paramBoolean, AsyncCallback<Void> paramAsyncCallback)
  {
    try
    {
      Thread localThread;
      try
      {
        // The flag is boxed with Boolean.valueOf to match the Boolean.class parameter, in the slot
        // where beginGetEnabled passes null for Void.
        Object[] arrayOfObject = { this, paramAsyncCallback, Boolean.valueOf(paramBoolean) };
        int i = 76 - TextUtils.getTrimmedLength("");
        char c = (char)TextUtils.getOffsetAfter("", 0);
        float minVolume = AudioTrack.getMinVolume();
        localThread = (Thread)((Class)ClassResolver.resolve(i, c, 272 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).getDeclaredConstructor(new Class[] { SsiTiltCompensator.class, AsyncCallback.class, Boolean.class }).newInstance(arrayOfObject);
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
  public boolean getEnabled()
  {
    // Synchronous pass-through with no conversion.
    return this.proxy.getEnabled();
  }
  
  @Override
  public void setEnabled(boolean paramBoolean)
  {
    this.proxy.setEnabled(paramBoolean);
  }
  
  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // Same erased-cast rethrow as in SsiTilt, so checked throwables leave unwrapped.
    throw (T)thrown;
  }
}
