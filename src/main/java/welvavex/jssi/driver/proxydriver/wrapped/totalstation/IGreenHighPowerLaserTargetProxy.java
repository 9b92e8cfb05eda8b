/*
 * Wraps a native green high-power laser target with read and write access to distance and laser
 * mode and read access to laser state. Each accessor forwards the stored pointer and this object
 * to JNI; enum values cross the boundary as integers, converted with swigValue going in and
 * swigToEnum coming out.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IGreenHighPowerLaserTargetProxy extends ITargetProxy {
   private long swigCPtr;

   public IGreenHighPowerLaserTargetProxy(long cPtr, boolean bFutureUse) {
      super(WelvavexSsiTotalStationJNI.IGreenHighPowerLaserTargetProxy_SWIGUpcast(cPtr), bFutureUse);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(IGreenHighPowerLaserTargetProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IGreenHighPowerLaserTargetProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public boolean equals(Object o) {
      return o instanceof IGreenHighPowerLaserTargetProxy && ((IGreenHighPowerLaserTargetProxy)o).swigCPtr == this.swigCPtr;
   }

   public double getDistance() {
      return WelvavexSsiTotalStationJNI.IGreenHighPowerLaserTargetProxy_getDistance(this.swigCPtr, this);
   }

   public void setDistance(double distance) {
      // The value goes straight to native code; no range check happens on the Java side.
      WelvavexSsiTotalStationJNI.IGreenHighPowerLaserTargetProxy_setDistance(this.swigCPtr, this, distance);
   }

   public GreenHighPowerLaserModeProxy getLaserMode() {
      return GreenHighPowerLaserModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IGreenHighPowerLaserTargetProxy_getLaserMode(this.swigCPtr, this));
   }

   public void setLaserMode(GreenHighPowerLaserModeProxy laserMode) {
      // Passing a null mode throws NullPointerException from swigValue before any native call.
      WelvavexSsiTotalStationJNI.IGreenHighPowerLaserTargetProxy_setLaserMode(this.swigCPtr, this, laserMode.swigValue());
   }

   public GreenHighPowerLaserStateProxy getState() {
      // State has no setter here, so it is only read from native code.
      return GreenHighPowerLaserStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.IGreenHighPowerLaserTargetProxy_getState(this.swigCPtr, this));
   }
}
