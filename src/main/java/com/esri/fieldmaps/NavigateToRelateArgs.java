/*
 * Bundles what navigation to a related-records view needs: the record loader, whether adding is
 * allowed, live data for position fixes and unit system, and an optional source popup history and
 * navigator callbacks. The constructor rejects null for the loader and both live data, while
 * history and callbacks may be null; equals, hashCode and toString all use the six fields.
 */
package com.esri.fieldmaps;

import androidx.lifecycle.LiveData;
import com.esri.arcgisruntime.UnitSystem;
import kotlin.jvm.internal.Intrinsics;
import app.location2.PositionFix;
import app.popup.PopupHistory;
import app.relatedrecords.RelatedElementsViewModel;
import app.relatedrecords.RelatedRecordLoader;

public final class NavigateToRelateArgs {
    public final RelatedRecordLoader relationship;
    /**
     * Compared directly, and hashed as 1 for true and 0 for false.
     */
    public final boolean canAddRelatedRecord;
    public final LiveData<PositionFix> distanceProvider;
    public final LiveData<UnitSystem> unitSystemProvider;
    /**
     * Optional; null is accepted and counts as equal to another null.
     */
    public final PopupHistory sourcePopupHistory;
    public final RelatedElementsViewModel.Navigator callbacks;

    public NavigateToRelateArgs(RelatedRecordLoader relationship, boolean canAddRelatedRecord, LiveData<PositionFix> distanceProvider, LiveData<UnitSystem> unitSystemProvider, PopupHistory sourcePopupHistory, RelatedElementsViewModel.Navigator callbacks) {
        // Only these three are checked; a null here throws at construction before any field is
        // set.
        Intrinsics.checkNotNullParameter(relationship, "relationship");
        Intrinsics.checkNotNullParameter(distanceProvider, "distanceProvider");
        Intrinsics.checkNotNullParameter(unitSystemProvider, "unitSystemProvider");
        this.relationship = relationship;
        this.canAddRelatedRecord = canAddRelatedRecord;
        this.distanceProvider = distanceProvider;
        this.unitSystemProvider = unitSystemProvider;
        this.sourcePopupHistory = sourcePopupHistory;
        this.callbacks = callbacks;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, with null optional fields shown as null.
        return "NavigateToRelateArgs(relationship=" + this.relationship
                + ", canAddRelatedRecord=" + this.canAddRelatedRecord
                + ", distanceProvider=" + this.distanceProvider
                + ", unitSystemProvider=" + this.unitSystemProvider
                + ", sourcePopupHistory=" + this.sourcePopupHistory
                + ", callbacks=" + this.callbacks + ")";
    }

    /**
     * Combines fields in order with multiplier 31; a null history counts as 0. A null callbacks
     * value also counts as 0.
     */
    @Override
    public final int hashCode() {
        // Example: relationship hash 2, canAdd true, distance hash 3, unit hash 5 and both
        // optional fields null step through 62, 1953, 60636, 1879871 and 58276001, which is
        // returned; larger hashes wrap silently in int arithmetic.
        int result = this.relationship.hashCode() * 31;
        int canAdd = this.canAddRelatedRecord ? 1 : 0;
        result = (result + canAdd) * 31;
        result = (this.distanceProvider.hashCode() + result) * 31;
        result = (this.unitSystemProvider.hashCode() + result) * 31;
        PopupHistory history = this.sourcePopupHistory;
        result = (result + (history == null ? 0 : history.hashCode())) * 31;
        RelatedElementsViewModel.Navigator navigator = this.callbacks;
        return (navigator == null ? 0 : navigator.hashCode()) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToRelateArgs)) {
            return false;
        }
        NavigateToRelateArgs args = (NavigateToRelateArgs) other;
        // Fields are compared in declaration order and the first mismatch returns false; areEqual
        // is null-safe, so the two optional fields may both be null.
        if (!Intrinsics.areEqual(this.relationship, args.relationship)) {
            return false;
        }
        if (this.canAddRelatedRecord != args.canAddRelatedRecord) {
            return false;
        }
        if (!Intrinsics.areEqual(this.distanceProvider, args.distanceProvider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unitSystemProvider, args.unitSystemProvider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourcePopupHistory, args.sourcePopupHistory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callbacks, args.callbacks)) {
            return false;
        }
        return true;
    }
}
