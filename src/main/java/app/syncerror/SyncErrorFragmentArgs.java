/*
 * Carries the five string arguments of the sync error screen and rebuilds them from a navigation
 * Bundle. fromBundle checks the keys in a fixed order (parentTitle, areaTitle, itemId, header,
 * errors) and throws IllegalArgumentException at the first one that is absent or holds null, so
 * only a fully populated bundle yields an instance. equals, hashCode and toString cover all five
 * fields in that same order.
 */
package app.syncerror;

import android.os.Bundle;

import b2.ErrorMessageFormatter;
import androidx.navigation.NavArgs;


import kotlin.jvm.internal.Intrinsics;

public final class SyncErrorFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion();
    public final String parentTitle;
    public final String areaTitle;
    public final String itemId;
    public final String header;
    public final String errors;

    /**
     * The constructor does no null checks; only fromBundle requires non-null values.
     */
    public SyncErrorFragmentArgs(String parentTitle, String areaTitle, String itemId, String header, String errors) {
        this.parentTitle = parentTitle;
        this.areaTitle = areaTitle;
        this.itemId = itemId;
        this.header = header;
        this.errors = errors;
    }

    public static final SyncErrorFragmentArgs fromBundle(Bundle bundle) {
        Companion.getClass();
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The bundle is given this class's class loader before any read, so parceled values are
        // resolved with the app's classes.
        bundle.setClassLoader(SyncErrorFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("parentTitle")) {
            throw new IllegalArgumentException("Required argument \"parentTitle\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("parentTitle") == null) {
            throw new IllegalArgumentException("Argument \"parentTitle\" is marked as non-null but was passed a null value.");
        } else if (!bundle.containsKey("areaTitle")) {
            throw new IllegalArgumentException("Required argument \"areaTitle\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("areaTitle") == null) {
            throw new IllegalArgumentException("Argument \"areaTitle\" is marked as non-null but was passed a null value.");
        } else if (!bundle.containsKey("itemId")) {
            throw new IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("itemId") == null) {
            throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
        } else if (!bundle.containsKey("header")) {
            throw new IllegalArgumentException("Required argument \"header\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("header") == null) {
            throw new IllegalArgumentException("Argument \"header\" is marked as non-null but was passed a null value.");
        } else if (!bundle.containsKey("errors")) {
            throw new IllegalArgumentException("Required argument \"errors\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("errors") != null) {
            // Each value is read a second time here; the earlier reads only validated it.
            return new SyncErrorFragmentArgs(bundle.getString("parentTitle"), bundle.getString("areaTitle"), bundle.getString("itemId"), bundle.getString("header"), bundle.getString("errors"));
        } else {
            throw new IllegalArgumentException("Argument \"errors\" is marked as non-null but was passed a null value.");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncErrorFragmentArgs)) {
            return false;
        }
        SyncErrorFragmentArgs syncErrorFragmentArgs = (SyncErrorFragmentArgs) obj;
        // areEqual is null-safe, so instances built directly with null fields can still be
        // compared.
        return Intrinsics.areEqual(this.parentTitle, syncErrorFragmentArgs.parentTitle) && Intrinsics.areEqual(this.areaTitle, syncErrorFragmentArgs.areaTitle) && Intrinsics.areEqual(this.itemId, syncErrorFragmentArgs.itemId) && Intrinsics.areEqual(this.header, syncErrorFragmentArgs.header) && Intrinsics.areEqual(this.errors, syncErrorFragmentArgs.errors);
    }

    public final int hashCode() {
        // Folds the fields in order, each step combining the next string with the running hash and
        // 31: parentTitle's hash times 31, then areaTitle, itemId and header, with errors' hash
        // added last. parentTitle and errors are dereferenced directly, so they must be non-null.
        return this.errors.hashCode() + ErrorMessageFormatter.combineHash(this.header, ErrorMessageFormatter.combineHash(this.itemId, ErrorMessageFormatter.combineHash(this.areaTitle, this.parentTitle.hashCode() * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SyncErrorFragmentArgs(parentTitle=");
        builder.append(this.parentTitle);
        builder.append(", areaTitle=");
        builder.append(this.areaTitle);
        builder.append(", itemId=");
        builder.append(this.itemId);
        builder.append(", header=");
        builder.append(this.header);
        builder.append(", errors=");
        return builder.append(this.errors).append(")").toString();
    }

    public static final class Companion {}
}
