/*
 * Wraps a native 3D point held in spherical form as horizontal angle, vertical angle and slope
 * distance. It is also usable as the generic point type. The constructor passes the upcast pointer
 * to the base and keeps the derived pointer for the accessors. `delete` frees through the derived
 * pointer, then runs the base `delete`. Each getter and setter goes straight to native code, so
 * values are never cached on the Java side.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class Spherical3DPointProxy extends I3DPointProxy {
    /**
     * Pointer used by the three getter/setter pairs. It is 0 after `delete`.
     */
    private long swigCPtr;

    public Spherical3DPointProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiCommonJNI.Spherical3DPointProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(Spherical3DPointProxy obj) {
        if (obj == null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    @Override
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                // The flag comes from the base class. Clearing it here means the base `delete`
                // does not free the same object again.
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_Spherical3DPointProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    public Spherical3DPointProxy(double horizontalAngle, double verticalAngle, double slopeDistance) {
        // The three arguments go to native code in the same order as the parameters, and the
        // result is owned.
        this(WelvavexSsiCommonJNI.new_Spherical3DPointProxy(horizontalAngle, verticalAngle, slopeDistance), true);
    }

    public double getHorizontalAngle() {
        // Unlike the other accessors in this package, these three pairs carry no `@Override`, so
        // they are declared on this class rather than on the base point type.
        return WelvavexSsiCommonJNI.Spherical3DPointProxy_getHorizontalAngle(this.swigCPtr, this);
    }

    public void setHorizontalAngle(double horizontalAngle) {
        WelvavexSsiCommonJNI.Spherical3DPointProxy_setHorizontalAngle(this.swigCPtr, this, horizontalAngle);
    }

    public double getVerticalAngle() {
        return WelvavexSsiCommonJNI.Spherical3DPointProxy_getVerticalAngle(this.swigCPtr, this);
    }

    public void setVerticalAngle(double verticalAngle) {
        WelvavexSsiCommonJNI.Spherical3DPointProxy_setVerticalAngle(this.swigCPtr, this, verticalAngle);
    }

    public double getSlopeDistance() {
        return WelvavexSsiCommonJNI.Spherical3DPointProxy_getSlopeDistance(this.swigCPtr, this);
    }

    public void setSlopeDistance(double slopeDistance) {
        WelvavexSsiCommonJNI.Spherical3DPointProxy_setSlopeDistance(this.swigCPtr, this, slopeDistance);
    }

    @Override
    public int hashCode() {
        // Truncates the pointer to an int, matching `equals`, which compares whole pointers.
        return (int) this.swigCPtr;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Spherical3DPointProxy)) {
            return false;
        }
        if (((Spherical3DPointProxy) obj).swigCPtr != this.swigCPtr) {
            return false;
        }
        return true;
    }
}
