/*
 * Wraps a native renderer that chooses a symbol for each feature or graphic and can be written to
 * or read from JSON. The static fromHandle asks the native side for the object's type and hands
 * the handle to the matching subclass factory; clone and fromJSON go through it too. Each instance
 * method forwards its own handle to a static native call. Handles that come back are wrapped with
 * the target class's fromHandle, and byte arrays are decoded as UTF-8 strings. The instance id is
 * fetched once and cached. The native object is freed only from finalize, through a dispose that
 * runs at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Renderers convert features into renderable symbols. A Renderer object can also be imported from its definition
 * written in JavaScript Object Notation (JSON) format.
 */
public class CoreRenderer implements LongProvider { 
 
  static {
        // Runs when the class loads, so the runtime is initialized before any native method of
        // this class is called.
        ArcGISRuntimeEnvironment.initialize();
    }
  
  /**
   * Address of the native renderer. A value of 0 means there is no native object, either because
   * none was assigned or because dispose has already freed it.
   */
  protected long handle;
  /**
   * Changes from false to true exactly once, so the native destroy is reached at most one time
   * however often dispose is entered.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cache for nativeGetInstanceId. It is volatile so other threads see the stored value, though
   * two threads calling first at the same moment may each query the native side.
   */
  private volatile Long mInstanceId;
  public static native void nativeDestroy(long envPointer);
  private static native int nativeGetObjectType(long handle);
  private static native void nativeSetRotationExpression(long handle, String rotationExpression);
  private static native void nativeSetRotationType(long handle, int rotationType);
  private static native byte[] nativeGetRotationExpression(long handle);
  private static native int nativeGetRotationType(long handle);
  private static native long nativeGetSymbolForFeatureWithAttributeOverrides(long handle, long feature, boolean useAttributeOverrides);
  private static native long nativeGetSymbolForFeature(long handle, long feature);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeFromJSON(String json);
  private static native long nativeClone(long handle);
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetSceneProperties(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native long nativeGetSymbolForGraphic(long handle, long graphic);
  private static native long nativeGetSymbolForGraphicWithAttributeOverrides(long handle, long graphic, boolean useAttributeOverrides);
  
  /**
   * Provides the capability to instantiate specific subclasses using metadata
   * information
   */
  public static CoreRenderer fromHandle(long handle) {
    // A zero handle returns null without any native call. Otherwise the native object type picks
    // the subclass factory that wraps the handle. For example, a type of SIMPLERENDERER goes to
    // CoreSimpleRenderer.fromHandle, and a type with no case throws UnsupportedOperationException.
    CoreRenderer result = null;
    if (handle != 0) {
      int objectType = nativeGetObjectType(handle);
      RendererType type = RendererType.fromValue(objectType);
      switch (type) {
        case CLASSBREAKSRENDERER : 
          result = com.esri.arcgisruntime.internal.jni.CoreClassBreaksRenderer.fromHandle(handle);
          break;
        case DICTIONARYRENDERER : 
          result = com.esri.arcgisruntime.internal.jni.CoreDictionaryRenderer.fromHandle(handle);
          break;
        case HEATMAPRENDERER : 
          result = com.esri.arcgisruntime.internal.jni.RendererHandle.fromHandle(handle);
          break;
        case SIMPLERENDERER : 
          result = com.esri.arcgisruntime.internal.jni.CoreSimpleRenderer.fromHandle(handle);
          break;
        case UNIQUEVALUERENDERER : 
          result = com.esri.arcgisruntime.internal.jni.CoreUniqueValueRenderer.fromHandle(handle);
          break;
        case UNSUPPORTEDRENDERER : 
          result = com.esri.arcgisruntime.internal.jni.RendererPointer.fromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException(
            "Unable to create Java wrapper for handle of type: " + type
              .toString());
      }

    }
    return result;
  }

  /**
   * Leaves handle at 0, so an object built this way has no native renderer behind it until a
   * handle is assigned.
   */
  public CoreRenderer() {
    handle = 0;
  }

  /**
   * Sets the rotation expression for this renderer.
   */
  public void setRotationExpression(String rotationExpression) {
    CoreRenderer.nativeSetRotationExpression(getHandle(), rotationExpression);
  }

  private void dispose() {
    // compareAndSet lets only the first caller release the native object. The handle is then set
    // to 0 so getHandle reports that nothing is left.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }
  
  /**
   * Sets the rotation type for this renderer.
   */
  public void setRotationType(RotationType2 rotationType) {
    // rotationType must not be null, because getValue is called on it directly.
    CoreRenderer.nativeSetRotationType(getHandle(), rotationType.getValue());
  }

  @Override
  public CoreRenderer clone() {
    // The native clone returns a new handle, and fromHandle wraps it in the subclass that matches
    // its native type. A 0 handle yields null.
    CoreRenderer _result = CoreRenderer.fromHandle(
      CoreRenderer.nativeClone(getHandle()));
    return _result; 
  }

  /**
   * Creates a Renderer using it's JSON String representation
   */
  public static CoreRenderer fromJSON(String json) {
    // If the native parser returns 0 for the JSON, fromHandle gives null instead of throwing.
    CoreRenderer _result = CoreRenderer.fromHandle(
      CoreRenderer.nativeFromJSON(json));
    return _result; 
  }

  /**
   * Get a Symbol for a feature
   */
  public CoreSymbol getSymbolForFeature(CoreFeature feature) {
    // A null feature is sent to the native side as handle 0, and the returned symbol handle is
    // wrapped by CoreSymbol.fromHandle.
    CoreSymbol _result = CoreSymbol.fromHandle(
      CoreRenderer.nativeGetSymbolForFeature(getHandle(),(feature != null ? feature.getHandle() : 0)));
    return _result; 
  }

  /**
   * Gets a Symbol for a feature
   */
  public CoreSymbol getSymbolForFeatureWithAttributeOverrides(CoreFeature feature, boolean useAttributeOverrides) {
    CoreSymbol _result = CoreSymbol.fromHandle(
      CoreRenderer.nativeGetSymbolForFeatureWithAttributeOverrides(getHandle(),(feature != null ? feature.getHandle() : 0), useAttributeOverrides));
    return _result; 
  }

  /**
   * Same flow as getSymbolForFeature, but for a graphic; a null graphic is passed as handle 0.
   */
  public CoreSymbol getSymbolForGraphic(CoreGraphic graphic) {
    CoreSymbol _result = CoreSymbol.fromHandle(
      CoreRenderer.nativeGetSymbolForGraphic(getHandle(),(graphic != null ? graphic.getHandle() : 0)));
    return _result; 
  }

  /**
   * Gets a Symbol for a graphic
   */
  public CoreSymbol getSymbolForGraphicWithAttributeOverrides(CoreGraphic graphic, boolean useAttributeOverrides) {
    CoreSymbol _result = CoreSymbol.fromHandle(
      CoreRenderer.nativeGetSymbolForGraphicWithAttributeOverrides(getHandle(),(graphic != null ? graphic.getHandle() : 0), useAttributeOverrides));
    return _result; 
  }

  /**
   * The handle to the  C++ class or 0, indicating that the C++class
   * no longer exists.
   */
  public long getHandle() {
    return handle;
  }

  /**
   * The instance ID of the  C++ class.
   */
  @Override
  public Long getLongValue() {
    // The id is read from the native object on first use and reused afterwards.
    if (mInstanceId == null) {
      mInstanceId = new Long(CoreRenderer.nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  /**
   * Renderer types
   */
  public RendererType getObjectType() {
    RendererType _result = RendererType.fromValue(
      CoreRenderer.nativeGetObjectType(getHandle()));
    return _result; 
  }

  /**
   * An expression that controls the rotation of symbols based on features in the layer.
   */
  public String getRotationExpression() {
    String _result = null;
    // The native side returns UTF-8 bytes, and a null array gives a null string. The catch cannot
    // be reached in practice, since every Java platform must support UTF-8.
    byte[] _resultArr = CoreRenderer.nativeGetRotationExpression(getHandle());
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
   * Finalizes the Core Renderer by disposing it
   */
  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions from dispose are printed rather than rethrown, and super.finalize runs in the
      // finally block whatever happens.
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRenderer.\n" +
        e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Defines the orientation of symbols.
   */
  public RotationType2 getRotationType() {
    RotationType2 _result = RotationType2.fromValue(
      CoreRenderer.nativeGetRotationType(getHandle()));
    return _result; 
  }

  /**
   * The Scene Properties for the Renderer
   */
  public CoreRendererSceneProperties getSceneProperties() {
    // The native scene properties handle is wrapped by CoreRendererSceneProperties.fromHandle, so
    // a 0 handle gives null.
    CoreRendererSceneProperties _result = CoreRendererSceneProperties.fromHandle(
      CoreRenderer.nativeGetSceneProperties(getHandle()));
    return _result; 
  }

  public CoreDictionary getUnknownJSON() {
    CoreDictionary _result = CoreDictionary.fromHandle(
      CoreRenderer.nativeGetUnknownJSON(getHandle()));
    return _result; 
  }

  public CoreDictionary getUnsupportedJSON() {
    CoreDictionary _result = CoreDictionary.fromHandle(
      CoreRenderer.nativeGetUnsupportedJSON(getHandle()));
    return _result; 
  }

  /**
   * JSON representation of a Renderer
   */
  public String toJSON() {
    String _result = null;
    // Decoded the same way as getRotationExpression: null bytes give null, otherwise the bytes are
    // read as UTF-8.
    byte[] _resultArr = CoreRenderer.nativeToJSON(getHandle());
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
