/*
 * Value that pairs a map viewpoint with a duration, always 0.5 from the only constructor;
 * equality, hash and text form cover both fields.
 */
package app.editing;

import com.esri.arcgisruntime.mapping.Viewpoint;

import kotlin.jvm.internal.Intrinsics;

public final class ViewpointWithDuration {

        public final float duration;

        public final Viewpoint viewpoint;

        public ViewpointWithDuration(Viewpoint viewpoint) {
            this.viewpoint = viewpoint;
            // Fixed at 0.5 for every instance, so in practice equality turns on the viewpoint
            // alone.
            this.duration = 0.5f;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ViewpointWithDuration)) {
                return false;
            }
            ViewpointWithDuration viewpointWithDuration = (ViewpointWithDuration) obj;
            if (!Intrinsics.areEqual(this.viewpoint, viewpointWithDuration.viewpoint)) {
                return false;
            }
            // Boxed floats compare with Float.equals, so NaN equals NaN and 0.0 differs from -0.0.
            return Intrinsics.areEqual(Float.valueOf(this.duration), Float.valueOf(viewpointWithDuration.duration));
        }

        public final int hashCode() {
            // Combines as 31 times the viewpoint hash plus the duration hash; a null viewpoint
            // makes this throw, although equals accepts it.
            return Float.hashCode(this.duration) + (this.viewpoint.hashCode() * 31);
        }

        public final String toString() {
            return "ViewpointWithDuration(viewpoint=" + this.viewpoint + ", duration=" + this.duration + ")";
        }
}
