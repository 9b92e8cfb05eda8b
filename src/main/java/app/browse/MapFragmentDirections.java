/*
 * Holds the navigation directions for showing the location profile. Each action pairs a fixed
 * navigation action id with a single integer argument, fragmentId, which is packed into a Bundle
 * for the destination.
 */
package app.browse;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.esri.fieldmaps.R;

public final class MapFragmentDirections {
    public static final MapFragmentDirectionsCompanion Companion = new MapFragmentDirectionsCompanion();

    public static final class MapFragmentDirectionsCompanion {
    }

    public static final class ShowLocationProfileAction implements NavDirections {
        public final int actionId;
        public final int fragmentId;

        /**
         * The no-argument form passes R.id.action_profile_fragment_to_locationProfileFragment as
         * the fragmentId argument; the action id is set separately in the other constructor.
         */
        public ShowLocationProfileAction() {
            this(R.id.action_profile_fragment_to_locationProfileFragment);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality looks only at fragmentId. actionId is always R.id.showLocationProfile, so
            // two instances with the same fragmentId navigate identically.
            return (obj instanceof ShowLocationProfileAction) && this.fragmentId == ((ShowLocationProfileAction) obj).fragmentId;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return this.actionId;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changes a caller makes to it do not affect
            // this action.
            Bundle bundle = new Bundle();
            bundle.putInt("fragmentId", this.fragmentId);
            return bundle;
        }

        public int hashCode() {
            // Hashes fragmentId alone to stay consistent with equals.
            return Integer.hashCode(this.fragmentId);
        }

        public String toString() {
            return new StringBuilder("ShowLocationProfile(fragmentId=").append(this.fragmentId).append(")").toString();
        }

        public ShowLocationProfileAction(int fragmentId) {
            this.fragmentId = fragmentId;
            // Every instance uses the same action id, whichever fragmentId it carries.
            this.actionId = R.id.showLocationProfile;
        }
    }
}
