/*
 * equals and hashCode unconditionally throw NullPointerException, so instances never work as keys.
 */
package app.encoding;

public final class OpaqueKeyU {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
