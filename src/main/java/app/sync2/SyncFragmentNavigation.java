/*
 * Holds the navigation direction that leads from the sync screen to the sync error screen. The
 * direction carries five strings: parent title, area title, item id, header and errors. It packs
 * them into a Bundle under keys equal to the field names, and it gives value-based equality,
 * hashing and a readable string.
 */
package app.sync2;

import android.os.Bundle;


import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;

public final class SyncFragmentNavigation {
    public static final Companion Companion = new Companion();

    /**
     * Value class passed to a NavController; two instances with equal strings lead to the same
     * destination with the same arguments.
     */
    public static final class SyncErrorNavigation implements NavDirections {
        public final String areaTitle;
        public final int actionId;
        public final String errors;
        public final String header;
        public final String itemId;
        public final String parentTitle;

        public SyncErrorNavigation(String parentTitle, String areaTitle, String itemId, String header, String errors) {
            this.parentTitle = parentTitle;
            this.areaTitle = areaTitle;
            this.itemId = itemId;
            this.header = header;
            this.errors = errors;
            // Fixed for every instance, so it plays no part in equals or hashCode.
            this.actionId = R.id.action_syncFragment_to_sync_error_navigation;
        }

        @Override // androidx.navigation.NavDirections
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("parentTitle", this.parentTitle);
            bundle.putString("areaTitle", this.areaTitle);
            bundle.putString("itemId", this.itemId);
            bundle.putString("header", this.header);
            bundle.putString("errors", this.errors);
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SyncErrorNavigation)) {
                return false;
            }
            SyncErrorNavigation syncErrorNavigation = (SyncErrorNavigation) obj;
            if (!Intrinsics.areEqual(this.parentTitle, syncErrorNavigation.parentTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.areaTitle, syncErrorNavigation.areaTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.itemId, syncErrorNavigation.itemId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.header, syncErrorNavigation.header)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.errors, syncErrorNavigation.errors)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Assumes all five strings are non-null, since it calls hashCode on each one directly.
            // It folds them in with multiplier 31 and lets int overflow wrap. Example with every
            // field's hash equal to 1: 31, then (31+1)*31=992, (992+1)*31=30783,
            // (30783+1)*31=954304, and the result is 954304+1=954305.
            int hashCode = this.parentTitle.hashCode() * 31;
            int withAreaTitle = (hashCode + this.areaTitle.hashCode()) * 31;
            int withItemId = (withAreaTitle + this.itemId.hashCode()) * 31;
            int withHeader = (withItemId + this.header.hashCode()) * 31;
            return this.errors.hashCode() + withHeader;
        }

        @Override
        public final String toString() {
            // Produces text of the form ActionSyncFragmentToSyncErrorNavigation(parentTitle=...,
            // areaTitle=..., itemId=..., header=..., errors=...).
            StringBuilder stringBuilder = new StringBuilder("ActionSyncFragmentToSyncErrorNavigation(parentTitle=");
            stringBuilder.append(this.parentTitle);
            stringBuilder.append(", areaTitle=");
            stringBuilder.append(this.areaTitle);
            stringBuilder.append(", itemId=");
            stringBuilder.append(this.itemId);
            stringBuilder.append(", header=");
            stringBuilder.append(this.header);
            stringBuilder.append(", errors=");
            return stringBuilder.append(this.errors).append(")").toString();
        }
    }

    /**
     * Empty holder reached through the static Companion field.
     */
    public static final class Companion {}
}
