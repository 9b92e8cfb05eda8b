/*
 * Holds one immutable satellite position fix, built from an NMEA location, from a generic location
 * data source location plus a provider name and accuracy type, or from explicit values through
 * constructors that all end in the full 24-argument one. That constructor also stamps creationTime
 * with the current clock, which getAge and isStale measure against, so each new instance,
 * including one made by copy, starts at age zero. copy rebuilds an instance field by field under a
 * bit mask. equals, hashCode and toString cover the 24 stored values but not creationTime.
 */
package app.location2;

import app.location.keys.LocationKeys;


import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import com.esri.arcgisruntime.location.NmeaSatelliteInfo;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public final class GnssLocation implements PositionFix {
    public final Point position;
    public final Calendar timeStamp;
    public final double horizontalAccuracy;
    public final double verticalAccuracy;
    public final double velocity;
    public final double course;
    public final float pdop;
    public final float hdop;
    public final float vdop;
    public final float dgpsAge;
    /**
     * Set to -1 when built from a generic location data source location.
     */
    public final int referenceStationId;
    public final NmeaFixType fixType;
    public final short satellitesInUse;
    public final short satellitesInView;
    public final NmeaAccuracyType accuracyType;
    public final float geoidSeparation;
    /**
     * Every constructor except the canonical one passes 0.0 here; only that constructor and copy
     * can set another value.
     */
    public final double azimuth;
    /**
     * Msl for NMEA input and Hae for generic location input.
     */
    public final AltitudeType altitudeType;
    public final String providerName;
    public final LocationSourceType providerType;
    /**
     * Only the canonical constructor and copy can make this true; the other constructors pass
     * false.
     */
    public final boolean areAccuraciesAdjusted;
    /**
     * Taken from the source position's Y (latitude) and X (longitude) by the NMEA and data-source
     * constructors; nullable, and copy leaves both null unless their mask bits are set.
     */
    public final Double rawLatitude;
    public final Double rawLongitude;
    /**
     * Stored as given, without copying by this class; the NMEA constructor and the 21-argument
     * constructor leave it null.
     */
    public final Map<String, Object> additionalSourceProperties;
    /**
     * Wall-clock time of construction, not the fix's timeStamp; it is the base for getAge and is
     * left out of equals, hashCode and toString.
     */
    public final Calendar creationTime;

    /**
     * Canonical constructor that every other constructor and copy funnel into; it assigns each
     * argument unchanged, then records creationTime. The unchecked cast lets a Map<String, ?> be
     * stored as Map<String, Object>, so callers may pass maps with narrower value types.
     */
    public GnssLocation(Point position, Calendar timeStamp, double horizontalAccuracy, double verticalAccuracy,
                        double velocity, double course, float pdop, float hdop, float vdop, float dgpsAge,
                        int referenceStationId, NmeaFixType fixType, short satellitesInUse, short satellitesInView,
                        NmeaAccuracyType accuracyType, float geoidSeparation, double azimuth,
                        AltitudeType altitudeType, String providerName, LocationSourceType providerType,
                        boolean areAccuraciesAdjusted, Double rawLatitude, Double rawLongitude,
                        Map<String, ?> additionalSourceProperties) {
        this.position = position;
        this.timeStamp = timeStamp;
        this.horizontalAccuracy = horizontalAccuracy;
        this.verticalAccuracy = verticalAccuracy;
        this.velocity = velocity;
        this.course = course;
        this.pdop = pdop;
        this.hdop = hdop;
        this.vdop = vdop;
        this.dgpsAge = dgpsAge;
        this.referenceStationId = referenceStationId;
        this.fixType = fixType;
        this.satellitesInUse = satellitesInUse;
        this.satellitesInView = satellitesInView;
        this.accuracyType = accuracyType;
        this.geoidSeparation = geoidSeparation;
        this.azimuth = azimuth;
        this.altitudeType = altitudeType;
        this.providerName = providerName;
        this.providerType = providerType;
        this.areAccuraciesAdjusted = areAccuraciesAdjusted;
        this.rawLatitude = rawLatitude;
        this.rawLongitude = rawLongitude;
        this.additionalSourceProperties = (Map<String, Object>) additionalSourceProperties;

        Calendar now = Calendar.getInstance();
        this.creationTime = now;
    }

    /**
     * Passes azimuth 0.0 and areAccuraciesAdjusted false to the canonical constructor.
     */
    public GnssLocation(Point position, Calendar timeStamp, double horizontalAccuracy, double verticalAccuracy,
                        double velocity, double course, float pdop, float hdop, float vdop, float dgpsAge,
                        int referenceStationId, NmeaFixType fixType, short satellitesInUse, short satellitesInView,
                        NmeaAccuracyType accuracyType, float geoidSeparation, AltitudeType altitudeType,
                        String providerName, LocationSourceType providerType, Double rawLatitude, Double rawLongitude,
                        Map<String, ?> additionalSourceProperties) {
        this(position, timeStamp,
                horizontalAccuracy, verticalAccuracy, velocity, course,
                pdop, hdop, vdop, dgpsAge,
                referenceStationId, fixType, satellitesInUse, satellitesInView,
                accuracyType, geoidSeparation, 0.0,
                altitudeType, providerName, providerType,
                false, rawLatitude, rawLongitude, additionalSourceProperties);
    }

    /**
     * Same defaults as the constructor above, and also passes null for the additional source
     * properties.
     */
    public GnssLocation(Point position, Calendar timeStamp, double horizontalAccuracy, double verticalAccuracy,
                        double velocity, double course, float pdop, float hdop, float vdop, float dgpsAge,
                        int referenceStationId, NmeaFixType fixType, short satellitesInUse, short satellitesInView,
                        NmeaAccuracyType accuracyType, float geoidSeparation, AltitudeType altitudeType,
                        String providerName, LocationSourceType providerType, Double rawLatitude, Double rawLongitude) {
        this(position, timeStamp,
                horizontalAccuracy, verticalAccuracy, velocity, course,
                pdop, hdop, vdop, dgpsAge,
                referenceStationId, fixType, satellitesInUse, satellitesInView,
                accuracyType, geoidSeparation, 0.0,
                altitudeType, providerName, providerType,
                false, rawLatitude, rawLongitude, null);
    }

    /**
     * DOP values, DGPS age and geoid separation are narrowed from double to float, satellites are
     * counted from the satellite list, and the raw coordinates come from the received position.
     * Going through the 21-argument constructor gives azimuth 0.0, the adjusted flag false and a
     * null property map.
     */
    public GnssLocation(NmeaLocationDataSource.NmeaLocation nmeaLocation) {
        this(nmeaLocation.getReceivedPosition(), nmeaLocation.getTimeStamp(),
                nmeaLocation.getHorizontalAccuracy(), nmeaLocation.getVerticalAccuracy(),
                nmeaLocation.getVelocity(), nmeaLocation.getCourse(),
                (float) nmeaLocation.getPdop(), (float) nmeaLocation.getHdop(),
                (float) nmeaLocation.getVdop(), (float) nmeaLocation.getDgpsAge(),
                nmeaLocation.getReferenceStationId(), nmeaLocation.getFixType(),
                countSatellitesInUse(nmeaLocation.getSatellites()),
                countSatellites(nmeaLocation.getSatellites()),
                nmeaLocation.getAccuracyType(), (float) nmeaLocation.getGeoidalSeparation(),
                AltitudeType.Msl, "", LocationSourceType.Nmea,
                nmeaLocation.getReceivedPosition().getY(), nmeaLocation.getReceivedPosition().getX());
    }

    /**
     * Counts entries whose isInUse is true; a null list counts as 0. For example, 12 listed
     * satellites with 8 in use yield 8. The negative check catches the int counter wrapping past
     * Integer.MAX_VALUE.
     */
    private static short countSatellitesInUse(List<NmeaSatelliteInfo> satellites) {
        if (satellites == null) {
            return 0;
        }

        int count = 0;

        for (NmeaSatelliteInfo satellite : satellites) {
            if (satellite.isInUse()) {
                count++;

                if (count < 0) {
                    kotlin.collections.CollectionsKt.throwCountOverflow();
                }
            }
        }

        return (short) count;
    }

    /**
     * Counts every listed satellite whether in use or not; with the example above it yields 12,
     * and null yields 0.
     */
    private static short countSatellites(List<NmeaSatelliteInfo> satellites) {
        return satellites != null ? (short) satellites.size() : 0;
    }

    /**
     * DOP, DGPS age and geoid separation are 0, the fix type is STANDARD and the provider type is
     * fixed. Satellite counts are parsed from the source's extra properties, which are also
     * stored. The 22-argument constructor supplies azimuth 0.0 and the adjusted flag false.
     */
    public GnssLocation(LocationDataSource.Location rawLocation, String providerName, NmeaAccuracyType accuracyType) {
        this(rawLocation.getPosition(), rawLocation.getTimeStamp(),
                rawLocation.getHorizontalAccuracy(), rawLocation.getVerticalAccuracy(),
                rawLocation.getVelocity(), rawLocation.getCourse(),
                0f, 0f, 0f,
                0f, -1, NmeaFixType.STANDARD,
                parseSatelliteCount(rawLocation.getAdditionalSourceProperties()),
                parseSatellitesInView(rawLocation.getAdditionalSourceProperties()),
                accuracyType, 0f, AltitudeType.Hae,
                providerName, LocationSourceType.GoogleFusedApi, rawLocation.getPosition().getY(),
                rawLocation.getPosition().getX(),
                rawLocation.getAdditionalSourceProperties());
    }

    /**
     * Parses the entry's string form, so an Integer 9 or the string "9" both give 9; a missing
     * entry gives 0. Text that is not a whole number in short range makes Short.parseShort throw
     * NumberFormatException, which fails the whole constructor.
     */
    private static short parseSatelliteCount(Map<String, Object> additionalSourceProperties) {
        Object value = additionalSourceProperties.get(LocationKeys.SATELLITE_COUNT_KEY);
        return value != null ? Short.parseShort(value.toString()) : 0;
    }

    /**
     * Same parsing as parseSatelliteCount, applied to the "satellitesInViewCount" entry.
     */
    private static short parseSatellitesInView(Map<String, Object> additionalSourceProperties) {
        Object value = additionalSourceProperties.get("satellitesInViewCount");
        return value != null ? Short.parseShort(value.toString()) : 0;
    }

    /**
     * Each bit from 0x1 to 0x800000 selects one canonical-constructor field in argument order.
     * With its bit clear, a field that has a parameter here takes the parameter; the others fall
     * back to 0, 0.0 or null. Example: mask 0x5 keeps source's position and horizontal accuracy
     * and takes the remaining parameterised values from the arguments, while 0xFFFFFF copies all
     * 24 fields and still gets a fresh creationTime.
     */
    public static GnssLocation copy(GnssLocation source, Point position, double horizontalAccuracy,
                                    double verticalAccuracy, short satellitesInUse, short satellitesInView,
                                    double azimuth, AltitudeType altitudeType, String providerName,
                                    LocationSourceType providerType, boolean areAccuraciesAdjusted, int mask) {
        // A set bit in mask takes the source's value for the matching field
        Point newPosition = (mask & 0x1) != 0 ? source.position : position;
        Calendar newTimeStamp = (mask & 0x2) != 0 ? source.timeStamp : null;
        double newHorizontalAccuracy = (mask & 0x4) != 0 ? source.horizontalAccuracy : horizontalAccuracy;
        double newVerticalAccuracy = (mask & 0x8) != 0 ? source.verticalAccuracy : verticalAccuracy;
        double newVelocity = (mask & 0x10) != 0 ? source.velocity : 0.0;
        double newCourse = (mask & 0x20) != 0 ? source.course : 0.0;
        float newPdop = (mask & 0x40) != 0 ? source.pdop : 0.0f;
        float newHdop = (mask & 0x80) != 0 ? source.hdop : 0.0f;
        float newVdop = (mask & 0x100) != 0 ? source.vdop : 0.0f;
        float newDgpsAge = (mask & 0x200) != 0 ? source.dgpsAge : 0.0f;
        int newReferenceStationId = (mask & 0x400) != 0 ? source.referenceStationId : 0;
        NmeaFixType newFixType = (mask & 0x800) != 0 ? source.fixType : null;
        short newSatellitesInUse = (mask & 0x1000) != 0 ? source.satellitesInUse : satellitesInUse;
        short newSatellitesInView = (mask & 0x2000) != 0 ? source.satellitesInView : satellitesInView;
        NmeaAccuracyType newAccuracyType = (mask & 0x4000) != 0 ? source.accuracyType : null;
        float newGeoidSeparation = (mask & 0x8000) != 0 ? source.geoidSeparation : 0.0f;
        double newAzimuth = (mask & 0x10000) != 0 ? source.azimuth : azimuth;
        AltitudeType newAltitudeType = (mask & 0x20000) != 0 ? source.altitudeType : altitudeType;
        String newProviderName = (mask & 0x40000) != 0 ? source.providerName : providerName;
        LocationSourceType newProviderType = (mask & 0x80000) != 0 ? source.providerType : providerType;
        boolean newAreAccuraciesAdjusted = (mask & 0x100000) != 0 ? source.areAccuraciesAdjusted
                : areAccuraciesAdjusted;
        Double newRawLatitude = (mask & 0x200000) != 0 ? source.rawLatitude : null;
        Double newRawLongitude = (mask & 0x400000) != 0 ? source.rawLongitude : null;
        Map<String, Object> newAdditionalSourceProperties = (mask & 0x800000) != 0
                ? source.additionalSourceProperties : null;

        return new GnssLocation(newPosition, newTimeStamp, newHorizontalAccuracy, newVerticalAccuracy, newVelocity,
                newCourse, newPdop, newHdop, newVdop, newDgpsAge, newReferenceStationId, newFixType,
                newSatellitesInUse, newSatellitesInView, newAccuracyType, newGeoidSeparation, newAzimuth,
                newAltitudeType, newProviderName, newProviderType, newAreAccuraciesAdjusted, newRawLatitude,
                newRawLongitude, newAdditionalSourceProperties);
    }

    @Override // PositionFix
    public final double getHorizontalAccuracy() {
        return this.course;
    }

    /**
     * Returns the stored map itself, which may be null.
     */
    @Override // PositionFix
    public final Map<String, Object> getAttributes() {
        return this.additionalSourceProperties;
    }

    @Override // PositionFix
    public final LocationSourceType getQuality() {
        return this.providerType;
    }

    /**
     * Reports satellites in use, not satellites in view.
     */
    @Override // PositionFix
    public final short getSatelliteCount() {
        return this.satellitesInUse;
    }

    @Override // PositionFix
    public final double getVerticalAccuracy() {
        return this.horizontalAccuracy;
    }

    @Override // PositionFix
    public final String getSourceName() {
        return this.providerName;
    }

    @Override // PositionFix
    public final double getSpeed() {
        return this.velocity;
    }

    /**
     * Milliseconds since construction; it ignores timeStamp, so an old fix that was just built or
     * copied has an age near 0.
     */
    @Override // PositionFix
    public final long getAge() {
        return System.currentTimeMillis() - this.creationTime.getTimeInMillis();
    }

    @Override // PositionFix
    public final double getAzimuth() {
        return this.azimuth;
    }

    @Override // PositionFix
    public final Point getPosition() {
        return this.position;
    }

    @Override // PositionFix
    public final Calendar getTimeStamp() {
        return this.timeStamp;
    }

    @Override // PositionFix
    public final double getAltitude() {
        return this.verticalAccuracy;
    }

    /**
     * At exactly 2000 ms of age a fix is not yet stale; at 2001 ms it is.
     */
    @Override // PositionFix
    public final boolean isStale() {
        return getAge() > 2000;
    }

    /**
     * Leaves out creationTime, so fixes built at different moments from the same data are equal.
     * Double.compare and Float.compare treat NaN as equal to NaN and 0.0 as unequal to -0.0, which
     * matches the hashing in hashCode.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof GnssLocation)) {
            return false;
        }

        GnssLocation that = (GnssLocation) other;

        // Intrinsics.areEqual is null-safe, so two null values count as equal here and for the
        // other object fields.
        if (!Intrinsics.areEqual(this.position, that.position)) return false;
        if (!Intrinsics.areEqual(this.timeStamp, that.timeStamp)) return false;
        if (Double.compare(this.horizontalAccuracy, that.horizontalAccuracy) != 0) return false;
        if (Double.compare(this.verticalAccuracy, that.verticalAccuracy) != 0) return false;
        if (Double.compare(this.velocity, that.velocity) != 0) return false;
        if (Double.compare(this.course, that.course) != 0) return false;
        if (Float.compare(this.pdop, that.pdop) != 0) return false;
        if (Float.compare(this.hdop, that.hdop) != 0) return false;
        if (Float.compare(this.vdop, that.vdop) != 0) return false;
        if (Float.compare(this.dgpsAge, that.dgpsAge) != 0) return false;
        // Enums and primitives compare by identity or value; the rest go through Intrinsics.a.
        if (this.referenceStationId != that.referenceStationId) return false;
        if (this.fixType != that.fixType) return false;
        if (this.satellitesInUse != that.satellitesInUse) return false;
        if (this.satellitesInView != that.satellitesInView) return false;
        if (this.accuracyType != that.accuracyType) return false;
        if (Float.compare(this.geoidSeparation, that.geoidSeparation) != 0) return false;
        if (Double.compare(this.azimuth, that.azimuth) != 0) return false;
        if (this.altitudeType != that.altitudeType) return false;
        if (!Intrinsics.areEqual(this.providerName, that.providerName)) return false;
        if (this.providerType != that.providerType) return false;
        if (this.areAccuraciesAdjusted != that.areAccuraciesAdjusted) return false;
        if (!Intrinsics.areEqual(this.rawLatitude, that.rawLatitude)) return false;
        if (!Intrinsics.areEqual(this.rawLongitude, that.rawLongitude)) return false;
        if (!Intrinsics.areEqual(this.additionalSourceProperties, that.additionalSourceProperties)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = position.hashCode();
        result = 31 * result + (timeStamp == null ? 0 : timeStamp.hashCode());
        result = 31 * result + Double.hashCode(horizontalAccuracy);
        result = 31 * result + Double.hashCode(verticalAccuracy);
        result = 31 * result + Double.hashCode(velocity);
        result = 31 * result + Double.hashCode(course);
        result = 31 * result + Float.hashCode(pdop);
        result = 31 * result + Float.hashCode(hdop);
        result = 31 * result + Float.hashCode(vdop);
        result = 31 * result + Float.hashCode(dgpsAge);
        result = 31 * result + Integer.hashCode(referenceStationId);
        result = 31 * result + (fixType == null ? 0 : fixType.hashCode());
        result = 31 * result + Short.hashCode(satellitesInUse);
        result = 31 * result + Short.hashCode(satellitesInView);
        result = 31 * result + (accuracyType == null ? 0 : accuracyType.hashCode());
        result = 31 * result + Float.hashCode(geoidSeparation);
        result = 31 * result + Double.hashCode(azimuth);
        result = 31 * result + altitudeType.hashCode();
        result = 31 * result + providerName.hashCode();
        result = 31 * result + providerType.hashCode();
        // true contributes 1 and false 0 before the remaining fields are folded in.
        result = 31 * result + (areAccuraciesAdjusted ? 1 : 0);
        // The fields copy can leave null (timeStamp, fixType, accuracyType and these three) hash as 0.
        result = 31 * result + (rawLatitude == null ? 0 : rawLatitude.hashCode());
        result = 31 * result + (rawLongitude == null ? 0 : rawLongitude.hashCode());
        result = 31 * result + (additionalSourceProperties == null ? 0 : additionalSourceProperties.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "GNSSLocation(" +
                "position=" + position +
                ", timeStamp=" + timeStamp +
                ", horizontalAccuracy=" + horizontalAccuracy +
                ", verticalAccuracy=" + verticalAccuracy +
                ", velocity=" + velocity +
                ", course=" + course +
                ", pdop=" + pdop +
                ", hdop=" + hdop +
                ", vdop=" + vdop +
                ", dgpsAge=" + dgpsAge +
                ", referenceStationID=" + referenceStationId +
                ", fixType=" + fixType +
                ", satellitesInUse=" + satellitesInUse +
                ", satellitesInView=" + satellitesInView +
                ", accuracyType=" + accuracyType +
                ", geoidSeparation=" + geoidSeparation +
                ", azimuth=" + azimuth +
                ", altitudeType=" + altitudeType +
                ", providerName=" + providerName +
                ", providerType=" + providerType +
                ", areAccuraciesAdjusted=" + areAccuraciesAdjusted +
                ", rawLatitude=" + rawLatitude +
                ", rawLongitude=" + rawLongitude +
                ", additionalSourceProperties=" + additionalSourceProperties +
                ")";
    }
}
