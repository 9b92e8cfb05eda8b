/*
 * Final class with no fields; only equals and hashCode are declared.
 */
package app.codec;

public final class OpaqueValue {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        throw null;
    }
}
