/*
 * Pairs a popup with an optional previous popup history as one navigation argument, with equality,
 * hash and text built from both fields.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.mapping.popup.Popup;
import kotlin.jvm.internal.Intrinsics;
import app.popup.PopupHistory;

public final class NavigateToPopupArgs {

    public NavigateToPopupArgs(Popup popup, PopupHistory previousPopup) {
        this.popup = popup;
        this.previousPopup = previousPopup;
    }

    @Override
    public final String toString() {
        return "NavigateToPopupArgs(popup=" + this.popup + ", previousPopup=" + this.previousPopup + ")";
    }

    @Override
    public final int hashCode() {
        // popup is expected to be non-null since its hashCode is called directly; a null history
        // adds 0, so the result is the popup's hash times 31.
        int result = this.popup.hashCode() * 31;
        PopupHistory previous = this.previousPopup;
        return result + (previous == null ? 0 : previous.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToPopupArgs)) {
            return false;
        }
        NavigateToPopupArgs args = (NavigateToPopupArgs) other;
        // areEqual treats two nulls as equal, so two sets of args with no history still match.
        if (!Intrinsics.areEqual(this.popup, args.popup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousPopup, args.previousPopup)) {
            return false;
        }
        return true;
    }

    public final Popup popup;

    public final PopupHistory previousPopup;
}
