/*
 * Wraps a native linear unit: the public constructor creates one from a LinearUnitId2 code,
 * fromHandle adopts an existing handle, and conversions between two units or to and from meters
 * all run natively on the handles, while getType maps the native id back to a LinearUnitId2
 * constant.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreLinearUnit extends CoreUnit {
  private CoreLinearUnit() {
  }

  private static native long nativeCreate(int unitId);

  private static native double nativeConvertFrom(long handle, long sourceUnitHandle, double value);

  private static native double nativeConvertTo(long handle, long targetUnitHandle, double value);

  private static native int nativeGetLinearUnitId(long handle);

  private static native double nativeFromMeters(long handle, double meters);

  private static native double nativeToMeters(long handle, double value);

  /**
   * Hides the superclass's fromHandle with the linear unit type; a zero handle yields null.
   */
  public static CoreLinearUnit fromHandle(long aHandle) {
    CoreLinearUnit localManagedObject = null;
    if (aHandle != 0) {
      localManagedObject = new CoreLinearUnit();
      if (localManagedObject.handle != 0) {
        CoreUnit.nativeDestroy(localManagedObject.handle);
      }

      localManagedObject.handle = aHandle;
    }

    return localManagedObject;
  }

  public double convertFrom(CoreLinearUnit source, double numberToConvert) {
    // A null unit is passed as handle 0 and is not checked in Java; the arithmetic happens
    // natively.
    double retVal = nativeConvertFrom(this.getHandle(), source != null ? source.getHandle() : 0, numberToConvert);
    return retVal;
  }

  public double convertTo(CoreLinearUnit target, double numberToConvert) {
    double retVal = nativeConvertTo(this.getHandle(), target != null ? target.getHandle() : 0, numberToConvert);
    return retVal;
  }

  public CoreLinearUnit(LinearUnitId2 id) {
    // id.getValue() supplies the native code; a null id throws NullPointerException before any
    // native object is created.
    this.handle = nativeCreate(id.getValue());
  }

  public LinearUnitId2 getType() {
    return LinearUnitId2.fromValue(nativeGetLinearUnitId(getHandle()));
  }

  /**
   * Both meter methods pass plain doubles and return the native result unchanged.
   */
  public double fromMeters(double meters) {
    return nativeFromMeters(this.getHandle(), meters);
  }

  public double toMeters(double numberToConvert) {
    return nativeToMeters(this.getHandle(), numberToConvert);
  }
}
