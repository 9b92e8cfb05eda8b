package app.soldania;

/**
 * Represents the output of a trace function.
 *
 * @param name name that identifies this particular outcome
 * @param value value associated with this outcome
 */
public final class TraceFunctionOutput {

    /**
     * Only value is checked for null; name is stored as given, and a null name hashes as
     * zero.
     */
    public TraceFunctionOutput(String name, String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");

        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return "TraceFunctionOutput(name=" + this.name + ", value=" + this.value + ")";
    }

    @Override
    public int hashCode() {
        int result = this.name == null ? 0 : this.name.hashCode();
        return result * 31 + this.value.hashCode();
    }

    /**
     * Equality compares name and value field by field, so two outputs with the same pair are
     * interchangeable.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TraceFunctionOutput) {
                TraceFunctionOutput that = (TraceFunctionOutput)other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.name, that.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.value, that.value)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final String name;
    public final String value;
}
