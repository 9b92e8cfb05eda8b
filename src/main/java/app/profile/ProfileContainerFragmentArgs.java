/*
 * Holds the navigation argument that chooses which fragment the profile container opens, with
 * value-based equality.
 */
package app.profile;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.esri.fieldmaps.R;

public final class ProfileContainerFragmentArgs implements NavArgs {
    public ProfileContainerFragmentArgs() {
        // Without an argument, the container opens R.id.profile_fragment.
        this(R.id.profile_fragment);
    }

    public ProfileContainerFragmentArgs(int fragmentId2) {
        this.fragmentId2 = fragmentId2;
    }

    public static final ProfileContainerFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set on the bundle before it is read.
        bundle.setClassLoader(ProfileContainerFragmentArgs.class.getClassLoader());
        // The bundle key is "fragmentId"; when it is absent, the default profile fragment id is
        // used, so an empty bundle still gives valid arguments.
        return new ProfileContainerFragmentArgs(bundle.containsKey("fragmentId") ? bundle.getInt("fragmentId") : R.id.profile_fragment);
    }

    public static final class Companion {
    }

    @Override
    public final String toString() {
        return "ProfileContainerFragmentArgs(fragmentId=" + this.fragmentId2 + ")";
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.fragmentId2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProfileContainerFragmentArgs) {
                // Two argument sets are equal exactly when their fragment ids match, which keeps
                // equals consistent with hashCode.
                if (this.fragmentId2 == ((ProfileContainerFragmentArgs) other).fragmentId2) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int fragmentId2;
    public static final Companion Companion = new Companion();
}
