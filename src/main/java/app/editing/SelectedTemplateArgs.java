/*
 * Event payload that carries the feature source picked in the template picker together with an
 * optional popup history; equality, hashing and text use both fields.
 */
package app.editing;

import app.popup.PopupHistory;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedTemplateArgs {
    public final PopupHistory previousPopup;
    public final FeatureSource template;

    public SelectedTemplateArgs(FeatureSource featureSource, PopupHistory popupHistory) {
        Intrinsics.checkNotNullParameter(featureSource, "template");
        this.template = featureSource;
        this.previousPopup = popupHistory;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedTemplateArgs)) {
            return false;
        }
        SelectedTemplateArgs selectedTemplateArgs = (SelectedTemplateArgs) obj;
        return Intrinsics.areEqual(this.template, selectedTemplateArgs.template) && Intrinsics.areEqual(this.previousPopup, selectedTemplateArgs.previousPopup);
    }

    /**
     * The hash is the template's hash times 31, plus the popup's hash, or plus 0 when the popup is
     * null. A template hash of 2 with no popup gives 62.
     */
    public final int hashCode() {
        int hashCode = this.template.hashCode() * 31;
        PopupHistory popupHistory = this.previousPopup;
        return hashCode + (popupHistory == null ? 0 : popupHistory.hashCode());
    }

    public final String toString() {
        return "SelectedTemplateArgs(template=" + this.template + ", previousPopup=" + this.previousPopup + ")";
    }
}
