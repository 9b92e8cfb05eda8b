/*
 * Angular unit wrapper over a native unit handle kept in CoreUnit. Instances come from a unit id
 * or from an existing handle, and conversions, radian mapping and the unit type are each answered
 * by a native call on that handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreAngularUnit extends CoreUnit {
  /**
   * Used only by fromHandle, which assigns the handle itself.
   */
  private CoreAngularUnit() {
  }

  private static native long nativeCreate(int unitId);

  private static native double nativeConvertFrom(long handle, long sourceUnitHandle, double value);

  private static native double nativeConvertTo(long handle, long targetUnitHandle, double value);

  private static native int nativeGetAngularUnitId(long handle);

  private static native double nativeFromRadians(long handle, double radians);

  private static native double nativeToRadians(long handle, double value);

  /**
   * Hides the superclass's fromHandle with the angular unit type; a zero handle yields null.
   */
  public static CoreAngularUnit fromHandle(long aHandle) {
    CoreAngularUnit localManagedObject = null;
    if (aHandle != 0) {
      localManagedObject = new CoreAngularUnit();
      // Destroys any handle that is already non-zero after construction before replacing it with
      // aHandle.
      if (localManagedObject.handle != 0) {
        CoreUnit.nativeDestroy(localManagedObject.handle);
      }

      localManagedObject.handle = aHandle;
    }

    return localManagedObject;
  }

  public double convertFrom(CoreAngularUnit source, double numberToConvert) {
    // A null source unit is sent to native code as handle zero.
    double retVal = nativeConvertFrom(this.getHandle(), source != null ? source.getHandle() : 0, numberToConvert);
    return retVal;
  }

  public double convertTo(CoreAngularUnit target, double numberToConvert) {
    double retVal = nativeConvertTo(this.getHandle(), target != null ? target.getHandle() : 0, numberToConvert);
    return retVal;
  }

  public CoreAngularUnit(AngularUnitId2 id) {
    // The enum's numeric value selects the native unit, so a null id throws NullPointerException.
    this.handle = nativeCreate(id.getValue());
  }

  public AngularUnitId2 getType() {
    return AngularUnitId2.fromValue(nativeGetAngularUnitId(getHandle()));
  }

  public double fromRadians(double radians) {
    return nativeFromRadians(this.getHandle(), radians);
  }

  public double toRadians(double numberToConvert) {
    return nativeToRadians(this.getHandle(), numberToConvert);
  }
}
