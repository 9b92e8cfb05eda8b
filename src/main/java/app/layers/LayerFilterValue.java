package app.layers;

import ce.j_2;

/**
 * A filter value together with its display name; a null value means the field must be null.
 */
public final class LayerFilterValue {
    public final String name;
    public final Object value;

    public LayerFilterValue(Object value, String name) {
        j_2.e(name, "name");
        this.value = value;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof LayerFilterValue)) {
            return false;
        }

        // Equality needs both value and name to match, and hashCode uses the same two fields.
        if(!j_2.a(this.value, ((LayerFilterValue)other).value)) {
            return false;
        }

        return j_2.a(this.name, ((LayerFilterValue)other).name);
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        // A null value adds nothing to the hash, so it depends on the name alone.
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
