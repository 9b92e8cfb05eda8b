/*
 * Navigation directions for the profile flow. Its one action leads from adding a GPS device to the
 * location provider detail screen and carries an isCreating flag, which is true by default.
 */
package app.profile;

import android.os.Bundle;

import com.esri.fieldmaps.R;

public final class ProfileDirections {
    public static final Companion Companion = new Companion();

    public static final class ActionAddGpsDeviceToLocationProviderDetail implements androidx.navigation.NavDirections {
        public final boolean isCreating;
        public final int actionId;

        public ActionAddGpsDeviceToLocationProviderDetail() {
            this(true);
        }

        public ActionAddGpsDeviceToLocationProviderDetail(boolean z) {
            this.isCreating = z;
            this.actionId = R.id.action_add_gps_device_fragment_to_location_provider_detail_fragment;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The "isCreating" key must match the argument name that the destination reads.
            bundle.putBoolean("isCreating", this.isCreating);
            return bundle;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Only isCreating is compared, because actionId is the same for every instance.
            if (!(obj instanceof ActionAddGpsDeviceToLocationProviderDetail) || this.isCreating != ((ActionAddGpsDeviceToLocationProviderDetail) obj).isCreating) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Yields 1 for true and 0 for false, in line with equals comparing only isCreating.
            boolean z = this.isCreating;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public final String toString() {
            return "ActionAddGpsDeviceFragmentToLocationProviderDetailFragment(isCreating=" + this.isCreating + ')';
        }
    }

    public static final class Companion {
    }
}
