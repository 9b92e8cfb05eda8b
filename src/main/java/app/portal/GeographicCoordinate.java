/*
 * Holds a latitude and longitude pair with its hemisphere indicator strings, and gives it value
 * equality, hashing and a readable form.
 */
package app.portal;

public final class GeographicCoordinate {
    public final double latitude;
    public final double longitude;
    public final String nsIndicator;
    public final String ewIndicator;

    public GeographicCoordinate(String nsIndicator, String ewIndicator, double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.nsIndicator = nsIndicator;
        this.ewIndicator = ewIndicator;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GeographicCoordinate)) return false;
        GeographicCoordinate that = (GeographicCoordinate) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        return Double.compare(latitude, that.latitude) == 0
                && Double.compare(longitude, that.longitude) == 0
                && kotlin.jvm.internal.Intrinsics.areEqual(nsIndicator, that.nsIndicator)
                && kotlin.jvm.internal.Intrinsics.areEqual(ewIndicator, that.ewIndicator);
    }

    @Override
    public final int hashCode() {
        // The result expands to h = ((lat*31 + lon)*31 + ns)*31 + ew, using each field's own hash.
        int result = Double.hashCode(latitude) * 31;
        // Each helper folds the next field's hash into the running value and multiplies by 31.
        result = (Double.hashCode(longitude) + result) * 31;
        result = (nsIndicator.hashCode() + result) * 31;
        return ewIndicator.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Geographic(lat=" + latitude + ", lon=" + longitude + ", ns=" + nsIndicator + ", ew=" + ewIndicator + ")";
    }
}
