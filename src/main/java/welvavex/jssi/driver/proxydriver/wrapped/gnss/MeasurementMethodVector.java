/*
 * Presents a native list of measurement methods as MeasurementMethodProxy values, converting each
 * to its int swigValue() for add and back via swigToEnum for get. size comes back as a long while
 * get takes an int index, and no index check is made on this side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * This class is a vector of MeasurementMethodProxy
 */

 public class MeasurementMethodVector {

  protected boolean swigCMemOwn;
  private long swigCPtr;

  public MeasurementMethodVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public MeasurementMethodVector() {
      this(WelvavexSsiGnssJNI.new_MeasurementMethodVector(), true);
  }

  public static long getCPtr(MeasurementMethodVector obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(MeasurementMethodProxy x) {
      WelvavexSsiGnssJNI.MeasurementMethodVector_add(swigCPtr, this, x.swigValue());
  }

  /**
   * Synchronized so concurrent delete and finalize calls cannot both see the ownership flag still
   * set.
   */
  public synchronized void delete() {
      if (swigCPtr != 0) {
          if (swigCMemOwn) {
              swigCMemOwn = false;
              WelvavexSsiGnssJNI.delete_MeasurementMethodVector(swigCPtr);
          }
          swigCPtr = 0;
      }
  }

  @Override
  public boolean equals(Object obj) {
      // This is pointer equality, not element equality: two separate lists with the same contents
      // are unequal.
      return obj instanceof MeasurementMethodVector && ((MeasurementMethodVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public void finalize() {
      this.delete();
  }

  public MeasurementMethodProxy get(int index) {
      return MeasurementMethodProxy.swigToEnum(WelvavexSsiGnssJNI.MeasurementMethodVector_get(swigCPtr, this, index));
  }

  @Override
  public int hashCode() {
      return (int)swigCPtr;
  }

  public long size() {
      return WelvavexSsiGnssJNI.MeasurementMethodVector_size(swigCPtr, this);
  }

 }
