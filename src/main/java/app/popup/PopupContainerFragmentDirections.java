/*
 * Navigation Component directions out of the popup container screen. One NavDirections class
 * carries an array of QuickLookItem in its argument bundle. Static factory methods build that
 * class or argument-free ActionOnlyNavDirections for the other destinations. A caller hands the
 * result to a NavController, which navigates by getActionId and reads getArguments.
 */
package app.popup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import com.esri.fieldmaps.R;
import com.esri.utilities.attachments.QuickLookItem;

import java.util.Arrays;

public final class PopupContainerFragmentDirections {
    public static final ActionCompanion Companion = new ActionCompanion();

    public static final class ActionToQuickLook implements NavDirections {
        public final QuickLookItem[] quickLookItems;
        public final int actionId;

        public ActionToQuickLook(QuickLookItem[] quickLookItems) {
            this.quickLookItems = quickLookItems;
            // The action id is fixed per class, so only the items array varies between instances.
            this.actionId = R.id.action_popupContainerFragment_to_quickLookFragment;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The cast relies on QuickLookItem being Parcelable. The destination must read the
            // array under this same key.
            bundle.putParcelableArray("quickLookItems", (Parcelable[]) this.quickLookItems);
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
            if (!(obj instanceof ActionToQuickLook)) {
                return false;
            }
            ActionToQuickLook actionToQuickLook = (ActionToQuickLook) obj;
            // areEqual delegates to equals, which compares arrays by reference, so two directions
            // are equal only when they share the same array instance.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(quickLookItems, actionToQuickLook.quickLookItems)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash is content-based, which stays consistent with equals because the same array
            // always has the same contents. A null array hashes to 0.
            return Arrays.hashCode(quickLookItems);
        }

        @Override
        public final String toString() {
            return "ActionPopupContainerFragmentToQuickLookFragment(quickLookItems=" + Arrays.toString(quickLookItems) + ")";
        }
    }

    public static ActionToQuickLook actionPopupContainerFragmentToQuickLookFragment(QuickLookItem[] quickLookItems) {
        return new ActionToQuickLook(quickLookItems);
    }

    /**
     * Navigates from the popup container back to a new instance of itself, with no arguments.
     */
    public static NavDirections actionPopupContainerFragmentToPopupContainerFragment() {
        return new ActionOnlyNavDirections(R.id.action_popupContainerFragment_to_popupContainerFragment);
    }

    public static NavDirections actionPopupContainerFragmentToRelatedElementsFragment() {
        return new ActionOnlyNavDirections(R.id.action_popupContainerFragment_to_relatedElementsFragment);
    }

    public static NavDirections actionPopupContainerFragmentToSoldaNiaResultsFragment() {
        return new ActionOnlyNavDirections(R.id.action_popupContainerFragment_to_soldaNiaResultsFragment);
    }

    public static NavDirections actionPopupContainerFragmentToRenleNoFragment() {
        return new ActionOnlyNavDirections(R.id.action_popupContainerFragment_to_renleNoFragment);
    }

    public static NavDirections actionPopupContainerFragmentToPopupMediaFragment() {
        return new ActionOnlyNavDirections(R.id.action_popupContainerFragment_to_popupMediaFragment);
    }

    public static final class ActionCompanion {}
}
