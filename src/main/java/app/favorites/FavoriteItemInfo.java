/*
 * Immutable value holding a favorite's name, point, address and formatted coordinates. Equality
 * compares all four fields.
 */
package app.favorites;

import com.esri.arcgisruntime.geometry.Point;

import java.util.Objects;

public final class FavoriteItemInfo {
    public final String name;
    public final Point point;
    public final String address;
    public final String coordinates;

    public FavoriteItemInfo(String name, Point point, String address, String coordinates) {
        this.name = name;
        this.point = point;
        this.address = address;
        this.coordinates = coordinates;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavoriteItemInfo)) {
            return false;
        }
        FavoriteItemInfo other = (FavoriteItemInfo) o;
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (!Objects.equals(point, other.point)) {
            return false;
        }
        if (!Objects.equals(address, other.address)) {
            return false;
        }
        if (!Objects.equals(coordinates, other.coordinates)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // name and point must be non-null because their hashCode is called directly, while a null
        // address or coordinates adds 0. The result is ((name*31 + point)*31 + address)*31 +
        // coordinates, and int overflow wraps silently.
        int result = name.hashCode() * 31;
        result = (point.hashCode() + result) * 31;
        result = (result + (address == null ? 0 : address.hashCode())) * 31;
        return result + (coordinates != null ? coordinates.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FavoriteItemInfo(name=" + name + ", point=" + point + ", address=" + address + ", coordinates="
                + coordinates + ")";
    }
}
