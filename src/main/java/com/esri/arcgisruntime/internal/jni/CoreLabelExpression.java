/*
 * Base wrapper for native label expression handles. fromHandle reads the native object type and
 * passes the handle to the matching subclass's fromHandle, and the expression text getter and
 * setter here then work on whichever subclass results. The handle is released at most once,
 * through dispose, from the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelExpression {

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle = 0;

  /**
   * A zero handle gives null. For the three listed types the subclass wrapper is returned, and any
   * other type value throws UnsupportedOperationException naming the type, so a new native type
   * needs its own case here.
   */
  public static CoreLabelExpression fromHandle(long handle) {
    CoreLabelExpression instance = null;
    if (handle != 0) {
      LabelExpressionType type = LabelExpressionType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case SIMPLELABELEXPRESSION:
          instance = CoreSimpleLabelExpression.fromHandle(handle);
          break;

        case ARCADELABELEXPRESSION:
          instance = CoreArcadeLabelExpression.fromHandle(handle);
          break;

        case WEBMAPLABELEXPRESSION:
          instance = CoreWebmapLabelExpression.fromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return instance;
  }

  public long getHandle() {
    return this.handle;
  }

  public static native void nativeDestroy(long handle);

  private static native byte[] nativeGetExpression(long objectHandle);

  /**
   * Uses the same UTF-8 decoding as the other string getters: a null array gives null, and an
   * UnsupportedEncodingException becomes an ArcGISRuntimeException.
   */
  public String getExpression() {
    String propertyVal = null;
    final byte[] propertyValBytes = nativeGetExpression(this.getHandle());
    if (propertyValBytes != null) {
      try {
        propertyVal = new String(propertyValBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return propertyVal;
  }

  private static native int nativeGetObjectType(long objectHandle);

  public LabelExpressionType getObjectType() {
    LabelExpressionType propertyVal = LabelExpressionType.fromValue(nativeGetObjectType(this.getHandle()));
    return propertyVal;
  }

  private static native void nativeSetExpression(long objectHandle, String value);

  public void setExpression(String value) {
    nativeSetExpression(this.getHandle(), value);
  }

  /**
   * Only the first call destroys the native object, and the handle is zeroed afterwards.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      long nativeHandle = 0;
      nativeHandle = this.getHandle();
      if (nativeHandle != 0) {
        // release the native object
        nativeDestroy(nativeHandle);
      }

      handle = 0;
    }
  }

  /**
   * Exceptions from dispose are printed and dropped, so super.finalize always runs.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLabelExpression.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

}
