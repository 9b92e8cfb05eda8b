/*
 * Immutable value holding two close flags, a feature and a previous popup history. equals,
 * hashCode and toString cover all four fields, and the two object fields may be null.
 */
package app.editing;

import com.esri.arcgisruntime.data.Feature;

import app.popup.PopupHistory;

import kotlin.jvm.internal.Intrinsics;

public final class CloseInfo {
    public final boolean popBackStack;
    public final boolean removeRelatedPanel;
    public final Feature feature;
    public final PopupHistory previousPopup;

    public CloseInfo(boolean popBackStack, boolean removeRelatedPanel, Feature feature, PopupHistory previousPopup) {
        this.popBackStack = popBackStack;
        this.removeRelatedPanel = removeRelatedPanel;
        this.feature = feature;
        this.previousPopup = previousPopup;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CloseInfo)) return false;
        CloseInfo other = (CloseInfo) obj;
        if (popBackStack != other.popBackStack) return false;
        if (removeRelatedPanel != other.removeRelatedPanel) return false;
        // Feature and popup history compare by their own equals, and two nulls count as equal.
        if (!Intrinsics.areEqual(feature, other.feature)) return false;
        return Intrinsics.areEqual(previousPopup, other.previousPopup);
    }

    public int hashCode() {
        // Fields are combined in declaration order with a 31 multiplier, booleans as 1 or 0 and
        // nulls as 0. For example, true, false, null, null gives ((1*31+0)*31+0)*31+0 = 29791.
        int popBackStackHash = popBackStack ? 1 : 0;
        int result = popBackStackHash * 31;
        int hash = removeRelatedPanel ? 1 : 0;
        result += hash;
        result *= 31;
        Feature feature = this.feature;
        result += feature != null ? feature.hashCode() : 0;
        result *= 31;
        PopupHistory previousPopup = this.previousPopup;
        hash = previousPopup != null ? previousPopup.hashCode() : 0;
        return result + hash;
    }

    public String toString() {
        return "CloseInfo(popBackStack=" + popBackStack + ", removeRelatedPanel=" + removeRelatedPanel + ", feature=" + feature + ", previousPopup=" + previousPopup + ')';
    }
}
