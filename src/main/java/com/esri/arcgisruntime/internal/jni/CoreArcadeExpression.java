/*
 * Wraps one native Arcade expression through a handle, obtained from a constructor, fromHandle or
 * fromJson. Each getter passes that handle to a static native method and maps the result: strings
 * are decoded from bytes, the return type goes through an enum, and JSON parts become dictionary
 * wrappers. dispose releases the native object and is also reached from the finalizer. The static
 * block initializes the runtime before any native method can run.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native Arcade expression: its script, title, name and return type.
 */
public class CoreArcadeExpression {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Flips once, in dispose, so nativeDestroy runs at most once even when dispose and the finalizer
   * both reach it.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  private static native long nativeCreateWithExpression(String expression);

  private static native long nativeCreateWithExpressionTitleName(String expression, String title, String name);

  private static native long nativeCreateWithExpressionTitleNameReturnType(String expression, String title,
      String name, int returnType);

  private static native long nativeFromJSON(String json);

  private static native byte[] nativeGetExpression(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native byte[] nativeGetTitle(long handle);

  private static native int nativeGetReturnType(long handle);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeGetUnsupportedJSON(long handle);

  private static native boolean nativeEquals(long handle, long otherHandle);

  private static native byte[] nativeToJSON(long handle);

  public static native void nativeDestroy(long handle);

  /**
   * Leaves handle at 0; only fromHandle uses it, and it sets the handle right after.
   */
  private CoreArcadeExpression() {
  }

  public CoreArcadeExpression(String expression) {
    handle = nativeCreateWithExpression(expression);
  }

  public CoreArcadeExpression(String expression, String title, String name) {
    handle = nativeCreateWithExpressionTitleName(expression, title, name);
  }

  public CoreArcadeExpression(String expression, String title, String name, ArcadeExpressionReturnType2 returnType) {
    // A null returnType throws NullPointerException before any native object is created.
    handle = nativeCreateWithExpressionTitleNameReturnType(expression, title, name, returnType.getValue());
  }

  /**
   * Adopts an existing native expression handle; zero gives null.
   */
  public static CoreArcadeExpression fromHandle(long handle) {
    CoreArcadeExpression object = null;
    if (handle != 0) {
      object = new CoreArcadeExpression();
      object.handle = handle;
    }
    return object;
  }

  /**
   * If native parsing returns handle 0, fromHandle turns that into null rather than an empty
   * wrapper.
   */
  public static CoreArcadeExpression fromJson(String json) {
    return fromHandle(nativeFromJSON(json));
  }

  public long getHandle() {
    return handle;
  }

  public boolean isEqual(CoreArcadeExpression other) {
    // A null other is passed as handle 0, so the native side decides the result for that case.
    return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
  }

  public String getExpression() {
    return toString(nativeGetExpression(getHandle()));
  }

  public String getName() {
    return toString(nativeGetName(getHandle()));
  }

  public String getTitle() {
    return toString(nativeGetTitle(getHandle()));
  }

  public ArcadeExpressionReturnType2 getReturnType() {
    return ArcadeExpressionReturnType2.fromValue(nativeGetReturnType(getHandle()));
  }

  public CoreDictionary getUnknownJson() {
    return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
  }

  public CoreDictionary getUnsupportedJson() {
    return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public String toJson() {
    return toString(nativeToJSON(getHandle()));
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    if (bytes == null) {
      return null;
    }
    try {
      return new String(bytes, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      // Every Java platform must support UTF-8, so this branch only turns the checked exception
      // into the runtime's unchecked one.
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  public void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      if (handle != 0) {
        nativeDestroy(handle);
      }
      // Zeroed so any getter called after dispose passes 0 rather than a freed handle.
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Any exception from dispose is printed rather than rethrown, so super.finalize still runs.
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcadeExpression.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
