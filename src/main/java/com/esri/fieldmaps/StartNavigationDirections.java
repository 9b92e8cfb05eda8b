/*
 * Describes the navigation from the start screen to browse. ActionStartToBrowse carries an
 * optional item id, which getArguments puts into a new Bundle under "openItemId", and its action
 * id is a fixed resource. Equality and hashing use only that id, and null is allowed.
 */
package com.esri.fieldmaps;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class StartNavigationDirections {

    public static final StartNavigationDirectionsCompanion Companion = new StartNavigationDirectionsCompanion();

    public static final class ActionStartToBrowse implements androidx.navigation.NavDirections {
        public final String openItemId;

        public ActionStartToBrowse(String openItemId) {
            this.openItemId = openItemId;
        }

        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("openItemId", this.openItemId);
            return bundle;
        }

        public int getActionId() {
            return R.id.action_start_to_browse;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionStartToBrowse)) {
                return false;
            }
            // Null-safe comparison: two actions whose ids are both null are equal.
            return Intrinsics.areEqual(this.openItemId, ((ActionStartToBrowse) obj).openItemId);
        }

        public int hashCode() {
            String openItemId = this.openItemId;
            // A null id hashes to 0, which agrees with equals treating two null ids as equal.
            if (openItemId == null) {
                return 0;
            }
            return openItemId.hashCode();
        }

        public String toString() {
            return "ActionStartToBrowse(openItemId=" + this.openItemId + ")";
        }
    }

    public static final class StartNavigationDirectionsCompanion {
    }

    public StartNavigationDirections() {
    }
}
