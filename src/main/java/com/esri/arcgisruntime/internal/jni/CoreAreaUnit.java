/*
 * Wraps a native area unit identified by an AreaUnitId2 code and forwards conversions to native
 * functions, either between two units or to and from square meters. Instances come from the public
 * constructor, which creates a native unit, or from fromHandle, which adopts an existing one.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreAreaUnit extends CoreUnit {
  private CoreAreaUnit() {
  }

  private static native long nativeCreate(int unitId);

  private static native double nativeConvertFrom(long handle, long sourceUnitHandle, double value);

  private static native double nativeConvertTo(long handle, long targetUnitHandle, double value);

  private static native int nativeGetAreaUnitId(long handle);

  private static native double nativeFromSquareMeters(long handle, double squareMeters);

  private static native double nativeToSquareMeters(long handle, double value);

  /**
   * Hides the superclass's fromHandle with the area unit type; a zero handle yields null.
   */
  public static CoreAreaUnit fromHandle(long aHandle) {
    CoreAreaUnit localManagedObject = null;
    if (aHandle != 0) {
      localManagedObject = new CoreAreaUnit();
      // If the constructor chain left a native unit in handle, it is destroyed before being
      // overwritten so it does not leak.
      if (localManagedObject.handle != 0) {
        CoreUnit.nativeDestroy(localManagedObject.handle);
      }

      localManagedObject.handle = aHandle;
    }

    return localManagedObject;
  }

  public double convertFrom(CoreAreaUnit source, double numberToConvert) {
    // A null source unit is passed as handle zero.
    double retVal = nativeConvertFrom(this.getHandle(), source != null ? source.getHandle() : 0, numberToConvert);
    return retVal;
  }

  public double convertTo(CoreAreaUnit target, double numberToConvert) {
    double retVal = nativeConvertTo(this.getHandle(), target != null ? target.getHandle() : 0, numberToConvert);
    return retVal;
  }

  public CoreAreaUnit(AreaUnitId2 id) {
    // A null id throws NullPointerException before any native object is created.
    this.handle = nativeCreate(id.getValue());
  }

  public AreaUnitId2 getType() {
    return AreaUnitId2.fromValue(nativeGetAreaUnitId(getHandle()));
  }

  public double fromSquareMeters(double squareMeters) {
    return nativeFromSquareMeters(this.getHandle(), squareMeters);
  }

  public double toSquareMeters(double numberToConvert) {
    return nativeToSquareMeters(this.getHandle(), numberToConvert);
  }
}
