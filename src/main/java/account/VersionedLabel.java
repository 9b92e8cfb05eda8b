/*
 * Parcelable pairing of an int version with a label. Equality compares both fields, while the hash
 * uses only the version, so equal objects always hash alike.
 */
package account;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.ContextUtils;
import safeparcel.ParcelableBase;

public final class VersionedLabel extends ParcelableBase {
    /**
     * The version
     */
    public final int version;

    /**
     * The label
     */
    public final String label;

    public VersionedLabel(final int version, final String label) {
        this.version = version;
        this.label = label;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VersionedLabel)) {
            return false;
        }
        VersionedLabel version = (VersionedLabel) other;
        return version.version == this.version && AuthSession.equal(version.label, label);
    }

    @Override
    public int hashCode() {
        // Objects that share a version but differ in label get the same hash, yet equals still
        // tells them apart.
        return version;
    }

    @Override
    public String toString() {
        String text = label;
        // The 12 extra characters cover the longest int plus the colon. String.valueOf counts a
        // null label as "null", and version 3 with label "abc" gives "3:abc".
        int prefixLength = 12;
        return new StringBuilder(prefixLength + String.valueOf(text).length())
                .append(version).append(":").append(text).toString();
    }

    @Override
    public void writeToParcel(final Parcel target, final int code) {
        // Tag 1 holds the version and tag 2 holds the label, inside a length-prefixed block.
        int position = ContextUtils.writeLengthPlaceholder(target, 20293);
        ContextUtils.writeTaggedInt(target, 1, version);
        ContextUtils.writeString(target, 2, label);
        ContextUtils.finishLengthPrefix(target, position);
    }

    public static final Parcelable.Creator<VersionedLabel> CREATOR = new AutoPanModeChangedListener();
}
