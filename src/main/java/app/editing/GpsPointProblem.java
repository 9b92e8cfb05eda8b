/*
 * Immutable value holding three independent flags for a GPS point: not accurate enough, stale, or
 * lacking the required fix type. Equality, hashing and the text form each use all three flags.
 */
package app.editing;


public final class GpsPointProblem {
    public final boolean doesNotHaveRequiredFixType;

    public final boolean isNotAccurate;

    public final boolean isStale;

    /**
     * The no-argument form describes a point with no problem, because all three flags are false.
     */
    public GpsPointProblem() {
        this(false, false, false);
    }

    /**
     * The argument order is accuracy, staleness, then fix type, which differs from the order the
     * fields are declared in.
     */
    public GpsPointProblem(boolean isNotAccurate, boolean isStale, boolean doesNotHaveRequiredFixType) {

        this.isNotAccurate = isNotAccurate;
        this.isStale = isStale;
        this.doesNotHaveRequiredFixType = doesNotHaveRequiredFixType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GpsPointProblem)) {
            return false;
        }
        GpsPointProblem gpsPointProblem = (GpsPointProblem) obj;
        if (this.isNotAccurate != gpsPointProblem.isNotAccurate) {
            return false;
        }
        if (this.isStale != gpsPointProblem.isStale) {
            return false;
        }
        return this.doesNotHaveRequiredFixType == gpsPointProblem.doesNotHaveRequiredFixType;
    }

    @Override
    public int hashCode() {
        // The flags act as base-31 digits. For example, isNotAccurate and isStale true with the
        // fix flag false gives (1*31+1)*31+0 = 992.
        int i = (this.isNotAccurate ? 1 : 0) * 31;
        int i2 = (i + (this.isStale ? 1 : 0)) * 31;
        return i2 + (this.doesNotHaveRequiredFixType ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GPSPointProblem(isNotAccurate=");
        sb.append(this.isNotAccurate);
        sb.append(", isStale=");
        sb.append(this.isStale);
        sb.append(", doesNotHaveRequiredFixType=");
        return sb.append(this.doesNotHaveRequiredFixType).append(")").toString();
    }
}
