package app.ui;

import java.util.List;

/**
 * Defines the structure of a permission that was requested and granted.
 * @param permissions A list of all the permissions that were requested
 * @param grantResults The distribution of granted and denied permissions
 */
public final class PermissionResult {

    /**
     * A list of all the permissions that were requested
     */
    public final List<String> permissions;

    /**
     * The distribution of granted and denied permissions
     */
    public final List<Integer> grantResults;

    public PermissionResult(
            List<String> permissions,
            List<Integer> grantResults
    ) {
        // Both lists are stored by reference, so later changes to them change equals, hashCode and
        // toString.
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PermissionResult)) return false;
        final PermissionResult other = (PermissionResult) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.permissions, other.permissions)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.grantResults, other.grantResults)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        result = this.permissions.hashCode();
        // 31 times the first hash plus the second, matching equals over both lists: hashes 2 and 5
        // give 67.
        result = 31 * result + this.grantResults.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "PermissionResult(permissions=" + this.permissions + ", grantResults=" + this.grantResults + ")";
    }
}
