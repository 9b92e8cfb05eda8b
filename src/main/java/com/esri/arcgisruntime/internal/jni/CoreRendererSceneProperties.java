/*
 * Wraps a native object holding a renderer's 3D settings: the extrusion mode plus extrusion,
 * heading, pitch and roll expressions. Unlike the renderer wrapper, the public constructor creates
 * a native object at once. Because of this, fromHandle destroys that fresh object before adopting
 * the handle it was given. Setters pass strings or enum values to the native side. Getters decode
 * UTF-8 bytes or map ints back to ExtrusionMode, and finalize frees the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * RendererSceneProperties holds the extrusion, heading, pitch and roll
 * settings of a renderer.
 */
public class CoreRendererSceneProperties { 
 
  static {
        ArcGISRuntimeEnvironment.initialize();
    }
  
  /**
   * Starts false, and dispose flips it to true once so the native object is destroyed at most one
   * time.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean();
  private static native long nativeCreate();
  public static native void nativeDestroy(long envPointer);
  private static native byte[] nativeGetExtrusionExpression(long handle);
  private static native byte[] nativeGetHeadingExpression(long handle);
  private static native byte[] nativeGetPitchExpression(long handle);
  private static native byte[] nativeGetRollExpression(long handle);
  private static native int nativeGetExtrusionMode(long handle);
  private static native void nativeSetExtrusionMode(long handle, int mode);
  private static native void nativeSetHeadingExpression(long handle, String headingExpression);
  private static native void nativeSetPitchExpression(long handle, String pitchExpression);
  private static native void nativeSetRollExpression(long handle, String rollExpression);
  private static native void nativeSetExtrusionExpression(long handle, String extrusionExpression);
  
  /**
   * Address of the native scene properties. It is 0 after dispose, or when nativeCreate returns 0.
   */
  protected long handle;

  public CoreRendererSceneProperties() {
    // Allocates a new native object right away, so every instance made this way owns a native
    // handle.
    handle = nativeCreate();
  }

  public static CoreRendererSceneProperties fromHandle(long handle) {
    CoreRendererSceneProperties result = null;
    if (handle != 0) {
      // The constructor has just allocated a native object. It is destroyed here before the given
      // handle replaces it, because otherwise it would stay allocated with nothing pointing to it.
      result = new CoreRendererSceneProperties();
      if (result.handle != 0) {
        nativeDestroy(result.handle);
      }
      result.handle = handle;
    }
    return result;
  }

  public String getExtrusionExpression() {
    String _result = null;
    // Null bytes give null; any other bytes are read as UTF-8, a charset every Java platform must
    // support.
    byte[] _resultArr = CoreRendererSceneProperties
      .nativeGetExtrusionExpression(getHandle());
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
   * Controls how the symbol will be extruded.
   */
  public ExtrusionMode getExtrusionMode() {
    // The native int is mapped back to the enum through ExtrusionMode.fromValue.
    ExtrusionMode _result = ExtrusionMode.fromValue(
      CoreRendererSceneProperties.nativeGetExtrusionMode(getHandle()));
    return _result; 
  }

  /**
   * The handle for the core's renderer scene properties that this wrapper
   * encapsulates.
   */
  public long getHandle() {
    return handle;
  }

  /**
   * Formula to obtain Pitch
   */
  public void setPitchExpression(String pitchExpression) {
    CoreRendererSceneProperties.nativeSetPitchExpression(getHandle(), pitchExpression);
  }

  /**
   * Formula to obtain Roll
   */
  public void setRollExpression(String rollExpression) {
    CoreRendererSceneProperties.nativeSetRollExpression(getHandle(), rollExpression);
  }

  public void setHeadingExpression(String headingExpression) {
    CoreRendererSceneProperties.nativeSetHeadingExpression(getHandle(), headingExpression);
  }

  /**
   * Sets the expression used for extrusion.
   */
  public void setExtrusionExpression(String extrusionExpression) {
    CoreRendererSceneProperties.nativeSetExtrusionExpression(getHandle(), extrusionExpression);
  }

  /**
   * Sets the mode of extrusion for the geometry.
   */
  public void setExtrusionMode(ExtrusionMode extrusionMode) {
    // extrusionMode must not be null, because getValue is called on it directly.
    CoreRendererSceneProperties.nativeSetExtrusionMode(getHandle(), extrusionMode.getValue());
  }

  private void dispose() {
    // Only the first call releases the native object. The handle is then set to 0 so later native
    // calls get 0 instead of a freed address.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }
  
  /**
   * Finalizes the Core Renderer SceneProperties by disposing it
   */
  @Override
  public void finalize() throws Throwable {
    try {
      // A failure in dispose is printed and not rethrown, and super.finalize still runs in the
      // finally block.
      dispose();
    } catch (Exception e) {
      System.err
        .println("Error - exception thrown in finalizer of CoreRendererSceneProperties.\n" +
        e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Formula to obtain Heading
   */
  public String getHeadingExpression() {
    String _result = null;
    // Same decoding as getExtrusionExpression: null stays null, and other bytes become a UTF-8
    // string.
    byte[] _resultArr = CoreRendererSceneProperties
      .nativeGetHeadingExpression(getHandle());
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
   * Formula to obtain Pitch
   */
  public String getPitchExpression() {
    String _result = null;
    byte[] _resultArr = CoreRendererSceneProperties
      .nativeGetPitchExpression(getHandle());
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
   * Formula to obtain Roll
   */
  public String getRollExpression() {
    String _result = null;
    byte[] _resultArr = CoreRendererSceneProperties
      .nativeGetRollExpression(getHandle());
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
}
