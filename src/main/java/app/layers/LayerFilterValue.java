/*
 * Immutable pair of a filter value and its display name, compared by both parts.
 */
package app.layers;

import kotlin.jvm.internal.Intrinsics;

public final class LayerFilterValue {
    public final String name;
    public final Object value;

    public LayerFilterValue(Object value, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.value = value;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only when value and name both match; a null value equals only another null value.
        if(this == other) {
            return true;
        }

        if(!(other instanceof LayerFilterValue)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.value, ((LayerFilterValue)other).value)) {
            return false;
        }

        return Intrinsics.areEqual(this.name, ((LayerFilterValue)other).name);
    }

    @Override
    public final int hashCode() {
        // A null value contributes nothing, so the hash is the name's hash; otherwise it is the
        // name's hash plus 31 times the value's hash, consistent with equals.
        Object value = this.value;
        if(value == null) {
            return this.name.hashCode();
        }

        return this.name.hashCode() + value.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "LayerFilterValue(value=" + this.value + ", name=" + this.name + ')';
    }
}
