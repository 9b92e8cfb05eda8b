/*
 * Pairs a title with its content for one row of the sync error report, with value equality and
 * hashing over both fields.
 */
package app.syncerror;

import kotlin.jvm.internal.Intrinsics;


public final class SyncErrorItem {
    public final String title;
    public final String content;

    public SyncErrorItem(String title, String content) {
        // Only content is null-checked; a null title is accepted, and toString prints it as null.
        Intrinsics.checkNotNullParameter(content, "content");
        this.title = title;
        this.content = content;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncErrorItem)) {
            return false;
        }
        SyncErrorItem syncErrorItem = (SyncErrorItem) obj;
        // areEqual makes the comparison null-safe for title.
        return Intrinsics.areEqual(this.title, syncErrorItem.title) && Intrinsics.areEqual(this.content, syncErrorItem.content);
    }

    public final int hashCode() {
        // title.hashCode is called directly, so hashing requires a non-null title even though the
        // constructor allows null.
        return this.content.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SyncErrorItem(title=");
        builder.append(this.title);
        builder.append(", content=");
        return builder.append(this.content).append(")").toString();
    }
}
