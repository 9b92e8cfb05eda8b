/*
 * Pairs a location fix with the activity reported alongside it, as a single value for a motion
 * tracker's event flow. Equality and hashing use both fields.
 */
package tracking2;

import android.location.Location;

public final class MotionTrackerLocation {
    public final Location location;
    public final ActivityType activity;

    public MotionTrackerLocation(Location location, ActivityType activity) {
        this.location = location;
        this.activity = activity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MotionTrackerLocation)) {
            return false;
        }
        MotionTrackerLocation that = (MotionTrackerLocation) other;
        // areEqual compares the locations null-safely, while activity is compared by reference
        // with ==.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.location, that.location)) {
            return false;
        }
        return this.activity == that.activity;
    }

    @Override
    public final int hashCode() {
        // Example: a location hash of 2 and an activity hash of 5 give 2*31 + 5 = 67.
        int result = this.location.hashCode() * 31;
        return this.activity.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "MotionTrackerLocation(location=" + this.location + ", activity=" + this.activity + ")";
    }
}
