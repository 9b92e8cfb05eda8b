/*
 * Holds a fixed title and value shown as one GPS field row. Value equality lets two rows with the
 * same texts compare and hash alike.
 */
package app.quavefen;

import kotlin.jvm.internal.Intrinsics;

public final class GpsFieldItem extends FieldItem {

    public final String title;

    public final String value;

    public GpsFieldItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GpsFieldItem)) {
            return false;
        }
        GpsFieldItem gpsFieldItem = (GpsFieldItem) obj;
        return Intrinsics.areEqual(this.title, gpsFieldItem.title) && Intrinsics.areEqual(this.value, gpsFieldItem.value);
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme and needs a non-null title and value. For example, title
        // "A" and value "B" hash to 65 * 31 + 66 = 2081.
        return this.value.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public String toString() {
        return new StringBuilder("GpsFieldItem(title=").append(this.title).append(", value=").append(this.value).append(")").toString();
    }
}
