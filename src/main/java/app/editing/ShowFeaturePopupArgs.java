/*
 * Value holder that pairs a feature with the popup history to go back to. Equality covers both
 * fields, so two instances with equal parts are equal.
 */
package app.editing;

import com.esri.arcgisruntime.data.Feature;

import app.popup.PopupHistory;
import kotlin.jvm.internal.Intrinsics;

public final class ShowFeaturePopupArgs {

    /**
     * hashCode dereferences this field directly, so hashing needs a non-null feature.
     * previousPopup may be null and then hashes as 0.
     */
    public final Feature feature;

    public final PopupHistory previousPopup;

    public ShowFeaturePopupArgs(Feature feature, PopupHistory popupHistory) {
        this.feature = feature;
        this.previousPopup = popupHistory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowFeaturePopupArgs)) {
            return false;
        }
        ShowFeaturePopupArgs showFeaturePopupArgs = (ShowFeaturePopupArgs) obj;
        return Intrinsics.areEqual(this.feature, showFeaturePopupArgs.feature) && Intrinsics.areEqual(this.previousPopup, showFeaturePopupArgs.previousPopup);
    }

    @Override
    public final int hashCode() {
        // The hash is the feature hash times 31 plus the popup hash. For example, hashes 7 and 5
        // give 217 + 5 = 222, and a null popup adds 0.
        int iHashCode = this.feature.hashCode() * 31;
        PopupHistory popupHistory = this.previousPopup;
        return iHashCode + (popupHistory == null ? 0 : popupHistory.hashCode());
    }

    @Override
    public final String toString() {
        return "ShowFeaturePopupArgs(feature=" + this.feature + ", previousPopup=" + this.previousPopup + ")";
    }
}
