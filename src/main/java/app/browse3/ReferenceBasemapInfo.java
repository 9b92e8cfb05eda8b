/*
 * Value pair of a directory and a filename, with equality, hash and text form all based on both
 * fields.
 */
package app.browse3;


import kotlin.jvm.internal.Intrinsics;

public final class ReferenceBasemapInfo {
    public final String directory;
    public final String filename;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReferenceBasemapInfo)) {
            return false;
        }
        ReferenceBasemapInfo other = (ReferenceBasemapInfo) o;
        // Two instances are equal only when both directory and filename match.
        if (!Intrinsics.areEqual(this.directory, other.directory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filename, other.filename)) {
            return false;
        }
        return true;
    }

    public ReferenceBasemapInfo(String directory, String filename) {
        this.directory = directory;
        this.filename = filename;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes with the usual 31 multiplier: a directory hash of 2 and a
        // filename hash of 5 give 2*31+5 = 67.
        return (this.directory.hashCode() * 31) + this.filename.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as ReferenceBasemapInfo(directory=d, filename=f).
        StringBuilder stringBuilder = new StringBuilder("ReferenceBasemapInfo(directory=");
        stringBuilder.append(this.directory);
        stringBuilder.append(", filename=");
        return stringBuilder.append(this.filename).append(")").toString();
    }
}
