/*
 * Describes the global action to the main destination. ActionGlobalMain pairs a fixed action id
 * with a reloadMap flag. getArguments writes that flag into a fresh Bundle under the key
 * "reloadMap", so changing one returned Bundle does not affect later calls.
 */
package com.esri.fieldmaps;

import android.os.Bundle;

public final class NavigationDirections {

    public static final NavigationDirectionsCompanion Companion = new NavigationDirectionsCompanion();

    public static final class ActionGlobalMain implements androidx.navigation.NavDirections {
        public final int actionId;
        public final boolean reloadMap;

        public ActionGlobalMain(boolean reloadMap) {
            this.reloadMap = reloadMap;
            this.actionId = R.id.action_global_main;
        }

        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("reloadMap", this.reloadMap);
            return bundle;
        }

        public int getActionId() {
            return this.actionId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionGlobalMain)) {
                return false;
            }
            // Only the flag is compared, since every instance shares the same action id.
            return this.reloadMap == ((ActionGlobalMain) obj).reloadMap;
        }

        /**
         * Maps true to 1 and false to 0; for example, reloadMap false gives 0. This agrees with
         * equals, which also looks only at the flag.
         */
        public int hashCode() {
            boolean reloadMap = this.reloadMap;
            if (reloadMap) {
                return 1;
            }
            return reloadMap ? 1 : 0;
        }

        public String toString() {
            return "ActionGlobalMain(reloadMap=" + this.reloadMap + ")";
        }

        /**
         * The no-argument form defaults reloadMap to false.
         */
        public ActionGlobalMain() {
            this(false);
        }
    }

    public static final class NavigationDirectionsCompanion {
    }

    public NavigationDirections() {
    }
}
