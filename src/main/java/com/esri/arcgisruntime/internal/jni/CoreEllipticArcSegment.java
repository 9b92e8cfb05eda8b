/*
 * Wraps a native elliptic arc segment held by a handle inherited from CoreSegment. Two public
 * constructors create arcs directly: one from a center and axis sizes, one from start and end
 * points. Two static factories build circular arcs and wrap the result through fromHandle. Any
 * null point or spatial reference is passed to native code as 0. Each getter reads one arc
 * property from the native object.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreEllipticArcSegment extends CoreSegment {
    public static CoreEllipticArcSegment createCircularWithCenterRadiusAndAngles(CorePoint center, double radius, double startAngle, double endAngle, CoreSpatialReference spatialReference) {
        // Builds a circular arc from a center, one radius and start/end angles; a zero native
        // result becomes null via fromHandle.
        return fromHandle(nativeCreateCircularEllipticArcWithCenterRadiusAndAngles((center != null)?center.getHandle():0, radius, startAngle, endAngle, (spatialReference != null)?spatialReference.getHandle():0));
    }

    public CoreEllipticArcSegment(CorePoint center, double semiMajorAxis, double semiMinorAxis,
                                  double startAngle, double centralAngle, double rotationAngle,
                                  CoreSpatialReference spatialReference) {
        // Arc described by its center, both semi-axes and start, central and rotation angles; the
        // returned handle is stored without wrapping.
        handle = nativeCreateWithCenter((center != null)? center.getHandle():0, semiMajorAxis, semiMinorAxis, startAngle, centralAngle,
                rotationAngle, (spatialReference != null)? spatialReference.getHandle():0);
    }

    public static CoreEllipticArcSegment createCircularWithStartEndAndInterior(CorePoint startPoint, CorePoint endPoint, CorePoint interiorPoint, CoreSpatialReference spatialReference) {
        // Circular arc through three points: start, end and an interior point that fixes which way
        // the arc bends.
        return fromHandle(nativeCreateCircularEllipticArcWithStartEndAndInterior((startPoint != null)?startPoint.getHandle():0, (endPoint != null)?endPoint.getHandle():0, (interiorPoint != null)?interiorPoint.getHandle():0, (spatialReference != null)?spatialReference.getHandle():0));
    }

    public CoreEllipticArcSegment(CorePoint startPoint, CorePoint endPoint, double minorMajorRatio,
                                  boolean isCounterClockwise, boolean isCircular, double rotationAngle,
                                  double central, CoreSpatialReference spatialReference) {
        // Arc given by its endpoints plus the shape values; minorMajorRatio, direction and the
        // circular flag are passed through unchanged.
        handle = nativeCreateWithStartAndEndpoints((startPoint != null)?startPoint.getHandle():0, (endPoint != null)?endPoint.getHandle():0, minorMajorRatio,
                isCounterClockwise, isCircular, rotationAngle, central, (spatialReference != null)?spatialReference.getHandle():0);
    }

    public static CoreEllipticArcSegment fromHandle(long nativePtr)
    {
        CoreEllipticArcSegment newObj = null;

        // A zero pointer returns null, so callers must check the result.
        if (nativePtr != 0)
        {
            newObj = new CoreEllipticArcSegment();

            // Any handle left by the no-argument construction is destroyed before being
            // overwritten, so it is not leaked.
            if (newObj.handle != 0)
            {
                nativeDestroy(newObj.handle);
            }

            newObj.handle = nativePtr;
        }

        return newObj;
    }

    /**
     * Creates no native object; only fromHandle uses it, and it sets the handle afterwards.
     */
    private CoreEllipticArcSegment() {}

    /**
     * Each call wraps a freshly returned native point in a new CorePoint.
     */
    public CorePoint getCenterPoint() { return CorePoint.fromHandle(nativeGetCenterPoint(getHandle())); }
    public double getCentralAngle() { return nativeGetCentralAngle(getHandle()); }
    public double getEndAngle() { return nativeGetEndAngle(getHandle()); }
    public boolean isCircular() { return nativeGetIsCircular(getHandle()); }
    public boolean isCounterClockwise() { return nativeGetIsCounterClockwise(getHandle()); }
    public double getMinorMajorRatio() { return nativeGetMinorMajorRatio(getHandle()); }
    public double getRotationAngle() { return nativeGetRotationAngle(getHandle()); }
    public double getSemiMajorAxis() { return nativeGetSemiMajorAxis(getHandle()); }
    public double getSemiMinorAxis() { return nativeGetSemiMinorAxis(getHandle()); }
    public double getStartAngle() { return nativeGetStartAngle(getHandle()); }

    private static native long nativeCreateCircularEllipticArcWithCenterRadiusAndAngles(long center, double radius, double startAngle, double endAngle, long spatialReference);

    private static native long nativeCreateCircularEllipticArcWithStartEndAndInterior(long startPoint, long endPoint, long interiorPoint, long spatialReference);

    private static native long nativeCreateWithCenter(long center, double semiMajorAxis, double semiMinorAxis, double startAngle, double centralAngle, double rotationAngle, long spatialReference);

    private static native long nativeCreateWithStartAndEndpoints(long startPoint, long endPoint, double minorMajorRatio, boolean isCounterClockwise, boolean isCircular, double rotationAngle, double central, long spatialReference);

    private static native long nativeGetCenterPoint(long handle);

    private static native double nativeGetCentralAngle(long handle);

    private static native double nativeGetEndAngle(long handle);

    private static native boolean nativeGetIsCircular(long handle);

    private static native boolean nativeGetIsCounterClockwise(long handle);

    private static native double nativeGetMinorMajorRatio(long handle);

    private static native double nativeGetRotationAngle(long handle);

    private static native double nativeGetSemiMajorAxis(long handle);

    private static native double nativeGetSemiMinorAxis(long handle);

    private static native double nativeGetStartAngle(long handle);
}
