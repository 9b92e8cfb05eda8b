/*
 * Holds one position as three doubles that the constructor sets once and the getters return
 * unchanged; no range or unit check is made on any of them.
 */
package welvavex.jssi.interfaces.gnss;

/**
 * A geodetic position: latitude, longitude and ellipsoidal height.
 */
public class Coordinates {
    private final double latitude;
    private final double longitude;
    private final double height;

    public Coordinates(double latitude, double longitude, double height) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.height = height;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getHeight() {
        return height;
    }
}
