package app.soldania;

/**
 * Represents the result of a containment query.
 * The [contents] object represents the result of the query, retrieving the features that are contained by the given container.
 * The [containers] object represents the result of the query, retrieving the features that are containing the given content.
 *
 * @property contents the contents of the feature
 * @property containers the containers of the feature
 */
public final class ContainmentQueryResult {

    /**
     * Neither argument is checked here, so a null contents or containers is kept and later fails
     * in hashCode.
     */
    public ContainmentQueryResult(ContentFeatures contents, ContainerFeatures containers) {

        this.contents = contents;
        this.containers = containers;
    }

    @Override
    public String toString() {
        return "ContainmentQueryResult(contents=" + this.contents + ", containers=" + this.containers + ")";
    }

    /**
     * Combines the two fields as contents times 31 plus containers, so equal results give equal
     * hashes.
     */
    @Override
    public int hashCode() {
        int result = this.contents.hashCode();
        return result * 31 + this.containers.hashCode();
    }

    /**
     * Two results are equal only when both contents and containers compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContainmentQueryResult)) {
            return false;
        } else {
            ContainmentQueryResult that = (ContainmentQueryResult)other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.contents, that.contents)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.containers, that.containers);
            }
        }
    }

    public final ContentFeatures contents;
    public final ContainerFeatures containers;
}
