/*
 * Provides shared antenna behaviour: two static maps between measurement method character codes
 * and MeasurementMethod values, background-thread wrappers around getting and setting the antenna,
 * and a support check. Each begin method starts a new thread that calls getAntenna or setAntenna.
 * Any Throwable from that call is turned into a RuntimeException through toException. The outcome
 * is then reported to the given callback on that worker thread. getAntenna, setAntenna and
 * listSupportedAntennaTypes are not defined in this class, so a concrete subclass or the interface
 * must provide them. The class holds no fields, so calls share no state here.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.antenna;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.antenna.AntennaType;
import welvavex.jssi.interfaces.gnss.antenna.IAntenna;
import welvavex.jssi.interfaces.gnss.antenna.ISsiAntenna;
import welvavex.jssi.interfaces.gnss.antenna.MeasurementMethod;

public abstract class SsiAntennaBase implements ISsiAntenna {

  
  
  /**
   * Maps a measurement method character code to its MeasurementMethod.
   * Unknown codes map to AntennaPhaseCenter.
   */
  public static MeasurementMethod toMeasurementMethod(char c) {
    // Default covers every code not listed below.
    MeasurementMethod m = MeasurementMethod.AntennaPhaseCenter;
    // 'S' and '0' both yield MeasurementMethod0, so the two maps are not inverses: 'S' becomes
    // MeasurementMethod0 and then '0', while AntennaPhaseCenter becomes 'S' and then
    // MeasurementMethod0.
    switch (c) {
    case 'V': {
      m = MeasurementMethod.VerticalPhaseCenter;
      break;
    }
    case 'S':
    case '0': {
      m = MeasurementMethod.MeasurementMethod0;
      break;
    }
    case '1': {
      m = MeasurementMethod.MeasurementMethod1;
      break;
    }
    case '2': {
      m = MeasurementMethod.MeasurementMethod2;
      break;
    }
    case '3': {
      m = MeasurementMethod.MeasurementMethod3;
      break;
    }
    case '4': {
      m = MeasurementMethod.MeasurementMethod4;
      break;
    }
    case '5': {
      m = MeasurementMethod.MeasurementMethod5;
      break;
    }
    case '6': {
      m = MeasurementMethod.MeasurementMethod6;
      break;
    }
    case '7': {
      m = MeasurementMethod.MeasurementMethod7;
      break;
    }
    case '8': {
      m = MeasurementMethod.MeasurementMethod8;
      break;
    }
    case '9': {
      m = MeasurementMethod.MeasurementMethod9;
      break;
    }
    }
    return m;
  }

  /**
   * Maps a MeasurementMethod to its character code; methods without a code map to 'S'.
   */
  public static char toMeasurementMethodCode(MeasurementMethod m) {
    char c = 'S';
    // Switching on a null m throws NullPointerException; AntennaPhaseCenter and any value without
    // a case keep the default 'S'.
    switch (m) {
    case VerticalPhaseCenter: {
      c = 'V';
      break;
    }
    case MeasurementMethod0: {
      c = '0';
      break;
    }
    case MeasurementMethod1: {
      c = '1';
      break;
    }
    case MeasurementMethod2: {
      c = '2';
      break;
    }
    case MeasurementMethod3: {
      c = '3';
      break;
    }
    case MeasurementMethod4: {
      c = '4';
      break;
    }
    case MeasurementMethod5: {
          c = '5';
      break;
        }
    case MeasurementMethod6: {
          c = '6';
      break;
        }
    case MeasurementMethod7: {
          c = '7';
      break;
        }
    case MeasurementMethod8: {
          c = '8';
          break;
        }
    case MeasurementMethod9: {
          c = '9';
        break;
              }

    }
    return c;
  }
  
  public void beginGetAntenna(final AntennaType antennaType, final AsyncCallback<IAntenna> callback){
    // A fresh thread is created per call, so calls run concurrently and callback.endInvoke runs on
    // that thread rather than the caller's.
    Thread thread = new Thread( new Runnable() {
      @Override
      public void run() {
        IAntenna result = null;
        RuntimeException error = null;
        try
        {
          result = getAntenna(antennaType);
        }
        catch (Throwable e)
        {
          // Catching Throwable means Errors and checked exceptions also reach the callback,
          // wrapped by toException.
          error = toException(e);
        }
        
        // The first argument to endInvoke carries the error when getAntenna threw, else null.
        callback.endInvoke(error, result);
      }
    });
    thread.start();
  }
  
  public void beginSetAntenna(final IAntenna antennaSettings, final AsyncCallback<Void> callback){
    Thread thread = new Thread( new Runnable() {
      @Override
      public void run() {
        RuntimeException error = null;
        try
        {
          setAntenna(antennaSettings);
        }
        catch (Throwable e)
        {
          error = toException(e);
        }
        
        // The result slot is always null here, so only the error argument tells success from
        // failure.
        callback.endInvoke(error, null);
      }
    });
    thread.start();
  }
  
  /**
   * Example: an IllegalStateException is returned as is, while an IOException becomes a new
   * RuntimeException with it as the cause.
   */
  private static RuntimeException toException(Throwable e) {
    return (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
  }

  public SsiInterfaceType getInterfaceType(){
    return SsiInterfaceType.SsiAntenna;
  }

  
  public boolean isSupported(AntennaType antennaType)
  {
    // Relies on listSupportedAntennaTypes returning a non-null collection.
    Collection<AntennaType> supportedAntennaTypeList = listSupportedAntennaTypes();
    return supportedAntennaTypeList.contains(antennaType);
  }
}
