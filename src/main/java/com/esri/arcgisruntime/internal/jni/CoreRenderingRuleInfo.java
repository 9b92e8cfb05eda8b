/*
 * Wraps a native record that describes a rendering rule by its name, description and help text. An
 * instance is made from a name through a native create call, or around an existing handle through
 * fromHandle. Each getter reads a UTF-8 byte array from the native side and turns it into a
 * String, with null meaning no value. The native object is freed once from finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The RenderingRuleInfo describes the rendering rules
* 
*/
public class CoreRenderingRuleInfo { 
 
  static {
        ArcGISRuntimeEnvironment.initialize();
    }
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private static native long nativeCreateWithName(String name);
  public static native void nativeDestroy(long envPointer);
  private static native byte[] nativeGetDescription(long handle);
  private static native byte[] nativeGetHelp(long handle);
  private static native byte[] nativeGetName(long handle);
  
  protected long handle;

  /**
   * Leaves handle at 0, so an instance made this way holds no native object.
   */
  public CoreRenderingRuleInfo() {
    handle = 0;
  }

  public static CoreRenderingRuleInfo fromHandle(long handle) {
    CoreRenderingRuleInfo result = null;
    if (handle != 0) {
      // The no-arg constructor gives handle 0, so nothing is destroyed before the given handle is
      // adopted.
      result = new CoreRenderingRuleInfo();
      if (result.handle != 0) {
        nativeDestroy(result.handle);
      }
      result.handle = handle;
    }
    return result;
  }

  /**
   * The native side creates the info from the name and returns its handle.
   */
  public CoreRenderingRuleInfo(String name) {
    handle = nativeCreateWithName(name);
  }

  private void dispose() {
    // compareAndSet makes the release happen at most once, and the handle is set to 0 afterwards.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  /**
   * A description of what this rendering rule does.
   */
  public String getDescription() {
    String _result = null;
    // Null bytes give null; other bytes are decoded as UTF-8.
    byte[] _resultArr = CoreRenderingRuleInfo.nativeGetDescription(
      getHandle());
    if (_resultArr != null) {
      try {
        _result = new String(_resultArr, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return _result; 
  }

  /**
   * The handle to the  C++ class or 0, indicating that the C++ class
   * no longer exists.
   */
  public long getHandle() {
    return handle;
  }

  /**
   * Details on how to use this rendering rule.
   */
  public String getHelp() {
    String _result = null;
    // Same decoding as getDescription.
    byte[] _resultArr = CoreRenderingRuleInfo.nativeGetHelp(getHandle());
    if (_resultArr != null) {
      try {
        _result = new String(_resultArr, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return _result; 
  }

  /**
   * The name of the rendering Rule.
   */
  public String getName() {
    String _result = null;
    // Same decoding as getDescription.
    byte[] _resultArr = CoreRenderingRuleInfo.nativeGetName(getHandle());
    if (_resultArr != null) {
      try {
        _result = new String(_resultArr, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return _result; 
  }

  /**
   * Finalizes the Core Rendering Rule Info by disposing it
   */
  @Override
  public void finalize() throws Throwable {
    try {
      // Errors from dispose are printed, and super.finalize runs in the finally block.
      dispose();
    } catch (Exception e) {
      System.err
        .println("Error - exception thrown in finalizer of CoreRenderingRuleInfo.\n" +
        e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
