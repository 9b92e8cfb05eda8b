/*
 * Wraps a native label definition object held as a long handle, and forwards every getter and
 * setter to a static native method that takes that handle as its first argument. A wrapper either
 * allocates a fresh native object through one of the two constructors or adopts an existing one
 * through fromHandle or fromJSON, and from then on the wrapper owns the handle. Enum-typed
 * properties cross the boundary as int codes, strings come back as UTF-8 byte arrays, and
 * object-typed properties travel as handles of other wrappers, with null sent as 0. The native
 * object is released at most once, by dispose, which is called only from the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelDefinition {

  /**
   * Flipped once by dispose so that nativeDestroy runs at most one time, even if dispose were
   * entered from more than one thread.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    // Runs when the class is initialized, so the runtime environment is set up before any
    // constructor or static native method of this class can be reached.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Address of the native object; 0 means no native object is attached, which is the state before
   * a constructor assigns it and after dispose has run.
   */
  protected long handle = 0;

  /**
   * Allocates a new native label definition and takes ownership of its handle, so the finalizer of
   * this wrapper will destroy it.
   */
  public CoreLabelDefinition() {
    handle = nativeCreate();
  }

  private static native long nativeCreate();

  /**
   * Adopts an existing native handle: a zero handle yields null, otherwise a new wrapper is built,
   * the native object its constructor just allocated is destroyed so it does not leak, and the
   * given handle takes its place. The returned wrapper owns the adopted handle and its finalizer
   * will destroy it, so the same handle must not be adopted by two wrappers.
   */
  public static CoreLabelDefinition fromHandle(long handle) {
    CoreLabelDefinition instance = null;
    if (handle != 0) {
      instance = new CoreLabelDefinition();
      long oldHandle = instance.getHandle();
      // Keeps 0 from being passed to nativeDestroy if nativeCreate produced no object.
      if (oldHandle != 0) {
        nativeDestroy(oldHandle);
      }
      instance.handle = handle;
    }
    return instance;
  }

  /**
   * Used by the two-argument constructor; either handle argument may be 0 when the matching Java
   * argument is null.
   */
  private static native long nativeCreateWithExpressionAndSymbol(long expression, long textSymbol);

  public long getHandle() {
    return this.handle;
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeFromJSON(String json);

  /**
   * The native side parses the text and returns a handle; if that handle is 0, fromHandle turns it
   * into null rather than an exception.
   */
  public static CoreLabelDefinition fromJSON(String json) {
    return fromHandle(nativeFromJSON(json));
  }

  private static native long nativeGetAngle(long objectHandle);

  /**
   * Object-valued properties come back as native handles and are wrapped by the target class's
   * fromHandle, so how a zero handle is treated is decided by that class.
   */
  public CoreLabelAngle getAngle() {
    CoreLabelAngle propertyVal = CoreLabelAngle.fromHandle(nativeGetAngle(this.getHandle()));
    return propertyVal;
  }

  private static native int nativeGetDeconflictionStrategy(long objectHandle);

  /**
   * Enum-valued properties travel as int codes: fromValue maps the code back to the Java constant
   * here, and the matching setter sends the constant's getValue().
   */
  public LabelDeconflictionStrategy getDeconflictionStrategy() {
    LabelDeconflictionStrategy propertyVal = LabelDeconflictionStrategy
        .fromValue(nativeGetDeconflictionStrategy(this.getHandle()));
    return propertyVal;
  }

  private static native long nativeGetExpression(long objectHandle);

  /**
   * CoreLabelExpression.fromHandle returns null for a zero handle and otherwise picks the Java
   * subclass from the native object's type, throwing UnsupportedOperationException for a type it
   * has no case for.
   */
  public CoreLabelExpression getExpression() {
    CoreLabelExpression propertyVal = CoreLabelExpression.fromHandle(nativeGetExpression(this.getHandle()));
    return propertyVal;
  }

  private static native int nativeGetFeatureBoundaryOverlapStrategy(long objectHandle);

  public CoreLabelOverlapStrategy getFeatureBoundaryOverlapStrategy() {
    CoreLabelOverlapStrategy propertyVal = CoreLabelOverlapStrategy
        .fromValue(nativeGetFeatureBoundaryOverlapStrategy(this.getHandle()));
    return propertyVal;
  }

  private static native int nativeGetFeatureInteriorOverlapStrategy(long objectHandle);

  public CoreLabelOverlapStrategy getFeatureInteriorOverlapStrategy() {
    CoreLabelOverlapStrategy propertyVal = CoreLabelOverlapStrategy
        .fromValue(nativeGetFeatureInteriorOverlapStrategy(this.getHandle()));
    return propertyVal;
  }

  private static native int nativeGetLabelOverlapStrategy(long objectHandle);

  public CoreLabelOverlapStrategy getLabelOverlapStrategy() {
    CoreLabelOverlapStrategy propertyVal = CoreLabelOverlapStrategy
        .fromValue(nativeGetLabelOverlapStrategy(this.getHandle()));
    return propertyVal;
  }

  private static native int nativeGetLineConnection(long objectHandle);

  public CoreLabelLineConnection getLineConnection() {
    CoreLabelLineConnection propertyVal = CoreLabelLineConnection.fromValue(nativeGetLineConnection(this.getHandle()));
    return propertyVal;
  }

  private static native double nativeGetMaxScale(long objectHandle);

  /**
   * Scale values are passed through as raw doubles; nothing on the Java side checks their range or
   * compares them with each other.
   */
  public double getMaxScale() {
    double propertyVal = nativeGetMaxScale(this.getHandle());
    return propertyVal;
  }

  private static native double nativeGetMinScale(long objectHandle);

  public double getMinScale() {
    double propertyVal = nativeGetMinScale(this.getHandle());
    return propertyVal;
  }

  private static native int nativeGetMultipartStrategy(long objectHandle);

  public CoreLabelMultipartStrategy getMultipartStrategy() {
    CoreLabelMultipartStrategy propertyVal = CoreLabelMultipartStrategy.fromValue(nativeGetMultipartStrategy(this.getHandle()));
    return propertyVal;
  }

  private static native byte[] nativeGetName(long objectHandle);

  /**
   * Native strings arrive as byte arrays decoded as UTF-8; a null array gives a null name, and an
   * UnsupportedEncodingException is rethrown as an ArcGISRuntimeException carrying the
   * user-defined failure code with the original exception as its cause.
   */
  public String getName() {
    String propertyVal = null;
    final byte[] propertyValBytes = nativeGetName(this.getHandle());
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

  private static native double nativeGetOffsetDistance(long objectHandle);

  public double getOffsetDistance() {
    double propertyVal = nativeGetOffsetDistance(this.getHandle());
    return propertyVal;
  }

  private static native int nativeGetOverrunStrategy(long objectHandle);

  public CoreLabelOverrunStrategy getOverrunStrategy() {
    CoreLabelOverrunStrategy propertyVal = CoreLabelOverrunStrategy
        .fromValue(nativeGetOverrunStrategy(this.getHandle()));
    return propertyVal;
  }

  private static native int nativeGetPlacement(long objectHandle);

  public LabelingPlacement getPlacement() {
    LabelingPlacement propertyVal = LabelingPlacement.fromValue(nativeGetPlacement(this.getHandle()));
    return propertyVal;
  }

  private static native double nativeGetPriority(long objectHandle);

  public double getPriority() {
    double propertyVal = nativeGetPriority(this.getHandle());
    return propertyVal;
  }

  private static native double nativeGetRemoveDuplicatesDistance(long objectHandle);

  public double getRemoveDuplicatesDistance() {
    double propertyVal = nativeGetRemoveDuplicatesDistance(this.getHandle());
    return propertyVal;
  }

  private static native int nativeGetRemoveDuplicatesStrategy(long objectHandle);

  public CoreLabelRemoveDuplicatesStrategy getRemoveDuplicatesStrategy() {
    CoreLabelRemoveDuplicatesStrategy propertyVal = CoreLabelRemoveDuplicatesStrategy
        .fromValue(nativeGetRemoveDuplicatesStrategy(this.getHandle()));
    return propertyVal;
  }

  private static native double nativeGetRepeatDistance(long objectHandle);

  public double getRepeatDistance() {
    double propertyVal = nativeGetRepeatDistance(this.getHandle());
    return propertyVal;
  }

  private static native int nativeGetRepeatStrategy(long objectHandle);

  public LabelRepeatStrategy getRepeatStrategy() {
    LabelRepeatStrategy propertyVal = LabelRepeatStrategy.fromValue(nativeGetRepeatStrategy(this.getHandle()));
    return propertyVal;
  }

  private static native int nativeGetStackAlignment(long objectHandle);

  public LabelStackAlignment getStackAlignment() {
    LabelStackAlignment propertyVal = LabelStackAlignment.fromValue(nativeGetStackAlignment(this.getHandle()));
    return propertyVal;
  }

  private static native int nativeGetStackBreakPosition(long objectHandle);

  public LabelStackBreakPosition getStackBreakPosition() {
    LabelStackBreakPosition propertyVal = LabelStackBreakPosition
        .fromValue(nativeGetStackBreakPosition(this.getHandle()));
    return propertyVal;
  }

  private static native double nativeGetStackRowLength(long objectHandle);

  public double getStackRowLength() {
    double propertyVal = nativeGetStackRowLength(this.getHandle());
    return propertyVal;
  }

  private static native long nativeGetStackSeparators(long objectHandle);

  /**
   * The separators come back as a CoreVector wrapper rather than a typed Java list, so callers
   * read the elements through that class.
   */
  public CoreVector getStackSeparators() {
    CoreVector propertyVal = CoreVector.fromHandle(nativeGetStackSeparators(this.getHandle()));
    return propertyVal;
  }

  private static native int nativeGetStackStrategy(long objectHandle);

  public LabelStackStrategy getStackStrategy() {
    LabelStackStrategy propertyVal = LabelStackStrategy.fromValue(nativeGetStackStrategy(this.getHandle()));
    return propertyVal;
  }

  private static native int nativeGetTextLayout(long objectHandle);

  public LabelTextLayout getTextLayout() {
    LabelTextLayout propertyVal = LabelTextLayout.fromValue(nativeGetTextLayout(this.getHandle()));
    return propertyVal;
  }

  private static native int nativeGetTextOrientation(long objectHandle);

  public LabelTextOrientation getTextOrientation() {
    LabelTextOrientation propertyVal = LabelTextOrientation.fromValue(nativeGetTextOrientation(this.getHandle()));
    return propertyVal;
  }

  private static native long nativeGetTextSymbol(long objectHandle);

  public CoreTextSymbol getTextSymbol() {
    CoreTextSymbol propertyVal = CoreTextSymbol.fromHandle(nativeGetTextSymbol(this.getHandle()));
    return propertyVal;
  }

  private static native long nativeGetUnknownJSON(long objectHandle);

  /**
   * This and getUnsupportedJSON have no matching setters in this class, so these dictionaries can
   * only be read through this wrapper.
   */
  public CoreDictionary getUnknownJSON() {
    CoreDictionary propertyVal = CoreDictionary.fromHandle(nativeGetUnknownJSON(this.getHandle()));
    return propertyVal;
  }

  private static native long nativeGetUnsupportedJSON(long objectHandle);

  public CoreDictionary getUnsupportedJSON() {
    CoreDictionary propertyVal = CoreDictionary.fromHandle(nativeGetUnsupportedJSON(this.getHandle()));
    return propertyVal;
  }

  private static native boolean nativeGetUseCodedValues(long objectHandle);

  public boolean isUseCodedValues() {
    boolean propertyVal = nativeGetUseCodedValues(this.getHandle());
    return propertyVal;
  }

  private static native byte[] nativeGetWhereClause(long objectHandle);

  /**
   * Decoded the same way as getName, so a null byte array from native code yields null rather than
   * an empty string.
   */
  public String getWhereClause() {
    String propertyVal = null;
    final byte[] propertyValBytes = nativeGetWhereClause(this.getHandle());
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

  private static native void nativeSetAngle(long objectHandle, long value);

  /**
   * A null angle is sent as handle 0; only the handle is passed, and this wrapper keeps no
   * reference to the Java argument.
   */
  public void setAngle(CoreLabelAngle value) {
    nativeSetAngle(this.getHandle(), (value != null ? value.getHandle() : 0));
  }

  private static native void nativeSetDeconflictionStrategy(long objectHandle, int value);

  /**
   * The argument must be non-null: getValue() on null throws NullPointerException before the
   * native call is made, and the same holds for every enum-typed setter in this class.
   */
  public void setDeconflictionStrategy(LabelDeconflictionStrategy value) {
    nativeSetDeconflictionStrategy(this.getHandle(), value.getValue());
  }

  private static native void nativeSetExpression(long objectHandle, long value);

  public void setExpression(CoreLabelExpression value) {
    nativeSetExpression(this.getHandle(), (value != null ? value.getHandle() : 0));
  }

  private static native void nativeSetFeatureBoundaryOverlapStrategy(long objectHandle, int value);

  public void setFeatureBoundaryOverlapStrategy(CoreLabelOverlapStrategy value) {
    nativeSetFeatureBoundaryOverlapStrategy(this.getHandle(), value.getValue());
  }

  private static native void nativeSetFeatureInteriorOverlapStrategy(long objectHandle, int value);

  public void setFeatureInteriorOverlapStrategy(CoreLabelOverlapStrategy value) {
    nativeSetFeatureInteriorOverlapStrategy(this.getHandle(), value.getValue());
  }

  private static native void nativeSetLabelOverlapStrategy(long objectHandle, int value);

  public void setLabelOverlapStrategy(CoreLabelOverlapStrategy value) {
    nativeSetLabelOverlapStrategy(this.getHandle(), value.getValue());
  }

  private static native void nativeSetLineConnection(long objectHandle, int value);

  public void setLineConnection(CoreLabelLineConnection value) {
    nativeSetLineConnection(this.getHandle(), value.getValue());
  }

  private static native void nativeSetMaxScale(long objectHandle, double value);

  /**
   * Passed straight through; nothing here compares it with the minimum scale.
   */
  public void setMaxScale(double value) {
    nativeSetMaxScale(this.getHandle(), value);
  }

  private static native void nativeSetMinScale(long objectHandle, double value);

  public void setMinScale(double value) {
    nativeSetMinScale(this.getHandle(), value);
  }

  private static native void nativeSetMultipartStrategy(long objectHandle, int value);

  public void setMultipartStrategy(CoreLabelMultipartStrategy value) {
    nativeSetMultipartStrategy(this.getHandle(), value.getValue());
  }

  private static native void nativeSetName(long objectHandle, String value);

  /**
   * The String goes to native code as is, null included; unlike the getters, there is no explicit
   * UTF-8 conversion on the Java side.
   */
  public void setName(String value) {
    nativeSetName(this.getHandle(), value);
  }

  private static native void nativeSetOffsetDistance(long objectHandle, double value);

  public void setOffsetDistance(double value) {
    nativeSetOffsetDistance(this.getHandle(), value);
  }

  private static native void nativeSetOverrunStrategy(long objectHandle, int value);

  public void setOverrunStrategy(CoreLabelOverrunStrategy value) {
    nativeSetOverrunStrategy(this.getHandle(), value.getValue());
  }

  private static native void nativeSetPlacement(long objectHandle, int value);

  public void setPlacement(LabelingPlacement value) {
    nativeSetPlacement(this.getHandle(), value.getValue());
  }

  private static native void nativeSetPriority(long objectHandle, double value);

  public void setPriority(double value) {
    nativeSetPriority(this.getHandle(), value);
  }

  private static native void nativeSetRemoveDuplicatesDistance(long objectHandle, double value);

  public void setRemoveDuplicatesDistance(double value) {
    nativeSetRemoveDuplicatesDistance(this.getHandle(), value);
  }

  private static native void nativeSetRemoveDuplicatesStrategy(long objectHandle, int value);

  public void setRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy value) {
    nativeSetRemoveDuplicatesStrategy(this.getHandle(), value.getValue());
  }

  private static native void nativeSetRepeatDistance(long objectHandle, double value);

  public void setRepeatDistance(double value) {
    nativeSetRepeatDistance(this.getHandle(), value);
  }

  private static native void nativeSetRepeatStrategy(long objectHandle, int value);

  public void setRepeatStrategy(LabelRepeatStrategy value) {
    nativeSetRepeatStrategy(this.getHandle(), value.getValue());
  }

  private static native void nativeSetStackAlignment(long objectHandle, int value);

  public void setStackAlignment(LabelStackAlignment value) {
    nativeSetStackAlignment(this.getHandle(), value.getValue());
  }

  private static native void nativeSetStackBreakPosition(long objectHandle, int value);

  public void setStackBreakPosition(LabelStackBreakPosition value) {
    nativeSetStackBreakPosition(this.getHandle(), value.getValue());
  }

  private static native void nativeSetStackRowLength(long objectHandle, double value);

  public void setStackRowLength(double value) {
    nativeSetStackRowLength(this.getHandle(), value);
  }

  private static native void nativeSetStackStrategy(long objectHandle, int value);

  public void setStackStrategy(LabelStackStrategy value) {
    nativeSetStackStrategy(this.getHandle(), value.getValue());
  }

  private static native void nativeSetTextLayout(long objectHandle, int value);

  public void setTextLayout(LabelTextLayout value) {
    nativeSetTextLayout(this.getHandle(), value.getValue());
  }

  private static native void nativeSetTextOrientation(long objectHandle, int value);

  public void setTextOrientation(LabelTextOrientation value) {
    nativeSetTextOrientation(this.getHandle(), value.getValue());
  }

  private static native void nativeSetTextSymbol(long objectHandle, long value);

  /**
   * Uses the same null-to-0 mapping as setAngle and setExpression.
   */
  public void setTextSymbol(CoreTextSymbol value) {
    nativeSetTextSymbol(this.getHandle(), (value != null ? value.getHandle() : 0));
  }

  private static native void nativeSetUseCodedValues(long objectHandle, boolean value);

  public void setUseCodedValues(boolean value) {
    nativeSetUseCodedValues(this.getHandle(), value);
  }

  private static native void nativeSetWhereClause(long objectHandle, String value);

  public void setWhereClause(String value) {
    nativeSetWhereClause(this.getHandle(), value);
  }

  /**
   * Allocates a native definition from an expression and a text symbol, sending 0 for a null
   * argument; only the handles are passed, and the Java arguments are not kept by this object.
   */
  public CoreLabelDefinition(CoreLabelExpression expression,
      CoreTextSymbol textSymbol) {
    handle = nativeCreateWithExpressionAndSymbol(expression != null ? expression.getHandle() : 0,
        textSymbol != null ? textSymbol.getHandle() : 0);
  }

  private static native byte[] nativeToJSON(long objectHandle);

  /**
   * Serializes the native object to text; a null byte array yields null, and a decoding failure is
   * rethrown exactly as in getName.
   */
  public String toJSON() {
    String propertyVal = null;
    final byte[] propertyValBytes = nativeToJSON(this.getHandle());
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

  /**
   * compareAndSet lets only the first caller through, so nativeDestroy runs at most once; the
   * handle is then zeroed, so any later call passes 0 to native code instead of a released
   * address.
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
   * Releases the native object when the wrapper is garbage-collected; an exception from dispose is
   * printed to standard error and swallowed, so super.finalize still runs in the finally block.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLabelDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

}
