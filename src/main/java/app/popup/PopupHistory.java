/*
 * An immutable singly linked stack of popups. Each node holds one popup and the node shown before
 * it, and null ends the chain. Equality and hashing recurse through the whole chain, so two
 * histories are equal only when every popup along both chains matches.
 */
package app.popup;

import com.esri.arcgisruntime.mapping.popup.Popup;

public final class PopupHistory {
    public final Popup popup;
    public final PopupHistory previousPopup;

    public PopupHistory(Popup popup, PopupHistory popupHistory) {
        this.popup = popup;
        this.previousPopup = popupHistory;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupHistory)) {
            return false;
        }
        PopupHistory popupHistory = (PopupHistory) obj;
        // !(x ^ true) is just x, so both the popups and the previous nodes must be equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.popup, popupHistory.popup) && !(kotlin.jvm.internal.Intrinsics.areEqual(this.previousPopup, popupHistory.previousPopup) ^ true);
    }

    @Override
    public int hashCode() {
        // popup is dereferenced directly, so a node with a null popup throws NullPointerException
        // here.
        int hashCode = this.popup.hashCode() * 31;
        PopupHistory popupHistory = this.previousPopup;
        return hashCode + (popupHistory != null ? popupHistory.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PopupHistory(popup=" + this.popup + ", previousPopup=" + this.previousPopup + ")";
    }
}
