/*
 * Builds the navigation action from the map areas screen to the sync error screen, carrying five
 * string arguments. The action id comes from a fixed resource, and the arguments travel as a
 * Bundle under keys that match the field names.
 */
package app.browse;

import android.os.Bundle;

import androidx.navigation.NavDirections;



import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Intrinsics;

public final class SyncErrorNavigationDirections {

	public static final Companion Companion = new Companion();

	public static final class ActionMapAreasToSyncErrorNavigation implements NavDirections {

		public final String areaTitle;
		public final int actionId;
		public final String errors;
		public final String header;
		public final String itemId;
		public final String parentTitle;

		public ActionMapAreasToSyncErrorNavigation(String parentTitle, String areaTitle, String itemId, String header, String errors) {
			this.parentTitle = parentTitle;
			this.areaTitle = areaTitle;
			this.itemId = itemId;
			this.header = header;
			this.errors = errors;
			this.actionId = R.id.action_mapAreas_to_sync_error_navigation;
		}

		/**
		 * A fresh Bundle is built on every call, so a caller can change the returned Bundle
		 * without affecting this object.
		 */
		@Override
		public final Bundle getArguments() {
			Bundle bundle = new Bundle();
			bundle.putString("parentTitle", this.parentTitle);
			bundle.putString("areaTitle", this.areaTitle);
			bundle.putString("itemId", this.itemId);
			bundle.putString("header", this.header);
			bundle.putString("errors", this.errors);
			return bundle;
		}

		@Override
		public final int getActionId() {
			return this.actionId;
		}

		@Override
		public final boolean equals(Object other) {
			// actionId is left out of equality because every instance takes the same resource id.
			if (this != other) {
				if (other instanceof ActionMapAreasToSyncErrorNavigation) {
					ActionMapAreasToSyncErrorNavigation o = (ActionMapAreasToSyncErrorNavigation) other;
					if (Intrinsics.areEqual(this.parentTitle, o.parentTitle)
							&& Intrinsics.areEqual(this.areaTitle, o.areaTitle)
							&& Intrinsics.areEqual(this.itemId, o.itemId)
							&& Intrinsics.areEqual(this.header, o.header)
							&& Intrinsics.areEqual(this.errors, o.errors)) {
						return true;
					}
				}
				return false;
			}
			return true;
		}

		/**
		 * Folds the fields as ((((parentTitle*31+areaTitle)*31+itemId)*31+header)*31)+errors. It
		 * calls hashCode on each field directly, so all five must be non-null here, although
		 * equals and getArguments accept nulls.
		 */
		public final int hashCode() {
			return this.errors.hashCode() + (((this.parentTitle.hashCode() * 31 + areaTitle.hashCode()) * 31 + itemId.hashCode()) * 31 + header.hashCode()) * 31;
		}

		public final String toString() {
			return new StringBuilder("ActionMapAreasToSyncErrorNavigation(parentTitle=").append(parentTitle)
					.append(", areaTitle=").append(areaTitle).append(", itemId=").append(itemId).append(", header=").append(header)
					.append(", errors=").append(errors).append(")").toString();
		}
	}

	public static final class Companion {
	}

}
