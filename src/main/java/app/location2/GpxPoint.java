/*
 * Value pair of a Point and an optional wait time. Equality, hash and string forms all use both
 * fields, so instances with equal point and timeToWait behave as the same key in hashed
 * collections.
 */
package app.location2;

import com.esri.arcgisruntime.geometry.Point;

import kotlin.jvm.internal.Intrinsics;

public final class GpxPoint {
    public final Point point;
    public final Long timeToWait;

    public GpxPoint(Point point, Long timeToWait) {
        this.point = point;
        this.timeToWait = timeToWait;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GpxPoint)) {
            return false;
        }
        GpxPoint gpxPoint = (GpxPoint) other;
        return Intrinsics.areEqual(this.point, gpxPoint.point) && Intrinsics.areEqual(this.timeToWait, gpxPoint.timeToWait);
    }

    @Override
    public final int hashCode() {
        int result = this.point.hashCode();
        Long l = this.timeToWait;
        // A null timeToWait adds 0, so such a point hashes as 31 times its point's hash.
        return (result * 31) + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        return "GpxPoint(point=" + this.point + ", timeToWait=" + this.timeToWait + ')';
    }
}
