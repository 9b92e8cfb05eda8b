/*
 * Wraps a native line of sight that runs from an observer geo element to a target geo element,
 * with an X, Y and Z offset for each end. The constructor stores the new native handle in the
 * inherited nativeHandle field, while every accessor obtains a handle through the inherited
 * getHandle. Each getter and setter passes straight through to its own native function, and
 * nothing is cached on the Java side. This class declares no dispose or finalizer of its own.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A line of sight from an observer geo element to a target geo element, each with an offset from its element.
 */
public class CoreGeoElementLineOfSight extends CoreLineOfSight {

    private static native long nativeCreateWithObserverAndTarget(long observer, long target);

    private static native long nativeGetObserverGeoElement(long handle);

    private static native long nativeGetTargetGeoElement(long handle);

    private static native double nativeGetObserverOffsetX(long handle);

    private static native void nativeSetObserverOffsetX(long handle, double x);

    private static native double nativeGetObserverOffsetY(long handle);

    private static native void nativeSetObserverOffsetY(long handle, double y);

    private static native double nativeGetObserverOffsetZ(long handle);

    private static native void nativeSetObserverOffsetZ(long handle, double z);

    private static native double nativeGetTargetOffsetX(long handle);

    private static native void nativeSetTargetOffsetX(long handle, double x);

    private static native double nativeGetTargetOffsetY(long handle);

    private static native void nativeSetTargetOffsetY(long handle, double y);

    private static native double nativeGetTargetOffsetZ(long handle);

    private static native void nativeSetTargetOffsetZ(long handle, double z);

    public CoreGeoElementLineOfSight(CoreElement observer, CoreElement target) {
        // A null observer or target is sent as handle 0; only the handles cross to native code,
        // and the element wrappers themselves are not stored.
        nativeHandle = nativeCreateWithObserverAndTarget(observer != null ? observer.getHandle() : 0,
            target != null ? target.getHandle() : 0);
    }

    public CoreElement getObserverGeoElement() {
        // The constructor's argument is not kept, so the returned object comes from
        // CoreElement.fromHandle rather than being that argument.
        return CoreElement.fromHandle(nativeGetObserverGeoElement(getHandle()));
    }

    public CoreElement getTargetGeoElement() {
        return CoreElement.fromHandle(nativeGetTargetGeoElement(getHandle()));
    }

    public double getObserverOffsetX() {
        // Every offset read and write goes to native code on each call, because there is no
        // Java-side copy to keep in step.
        return nativeGetObserverOffsetX(getHandle());
    }

    public void setObserverOffsetX(double x) {
        nativeSetObserverOffsetX(getHandle(), x);
    }

    public double getObserverOffsetY() {
        return nativeGetObserverOffsetY(getHandle());
    }

    public void setObserverOffsetY(double y) {
        nativeSetObserverOffsetY(getHandle(), y);
    }

    public double getObserverOffsetZ() {
        return nativeGetObserverOffsetZ(getHandle());
    }

    public void setObserverOffsetZ(double z) {
        nativeSetObserverOffsetZ(getHandle(), z);
    }

    public double getTargetOffsetX() {
        return nativeGetTargetOffsetX(getHandle());
    }

    public void setTargetOffsetX(double x) {
        nativeSetTargetOffsetX(getHandle(), x);
    }

    public double getTargetOffsetY() {
        return nativeGetTargetOffsetY(getHandle());
    }

    public void setTargetOffsetY(double y) {
        nativeSetTargetOffsetY(getHandle(), y);
    }

    public double getTargetOffsetZ() {
        return nativeGetTargetOffsetZ(getHandle());
    }

    public void setTargetOffsetZ(double z) {
        // As with the other offset setters, any double, including NaN, is passed through without a
        // check on this side.
        nativeSetTargetOffsetZ(getHandle(), z);
    }
}
