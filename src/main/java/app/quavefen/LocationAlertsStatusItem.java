/*
 * A field row that carries only a title for the location alerts status. Two rows are equal when
 * their titles match, and the hash is the title's own hash.
 */
package app.quavefen;

import kotlin.jvm.internal.Intrinsics;

public final class LocationAlertsStatusItem extends FieldItem {

    public final String title;

    public LocationAlertsStatusItem(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LocationAlertsStatusItem) && Intrinsics.areEqual(this.title, ((LocationAlertsStatusItem) obj).title);
    }

    @Override
    public int hashCode() {
        // title must be non-null here.
        return this.title.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("LocationAlertsStatusItem(title=").append(this.title).append(")").toString();
    }
}
