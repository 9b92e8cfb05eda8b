/*
 * Value holder for a guest user's username and full name, with equality, hashing and text form
 * built field by field over username, fullName and id.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class AnonymousUserInfo {

    public final String username;
    public final String fullName;
    public final String id;

    public AnonymousUserInfo(String username, String fullName) {
        this.username = username;
        this.fullName = fullName;
        // Every instance gets the same id, so two instances compare equal exactly when their
        // username and fullName match.
        this.id = "Guest";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnonymousUserInfo)) return false;
        AnonymousUserInfo that = (AnonymousUserInfo) o;
        if (!Intrinsics.areEqual(this.username, that.username)) return false;
        if (!Intrinsics.areEqual(this.fullName, that.fullName)) return false;
        return Intrinsics.areEqual(this.id, that.id);
    }

    @Override
    public final int hashCode() {
        int result = this.username.hashCode() * 31;
        // Combines the fields as ((username hash * 31) + fullName hash) * 31 + id hash, where a
        // null fullName contributes 0.
        result = ((this.fullName == null ? 0 : this.fullName.hashCode()) + result) * 31;
        return this.id.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AnonymousUserInfo(username=").append(this.username)
                .append(", fullName=").append(this.fullName)
                .append(", uniqueUserID=");
        return sb.append(this.id).append(")").toString();
    }
}
