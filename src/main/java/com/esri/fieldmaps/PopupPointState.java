/*
 * Immutable Selection value bundling a Popup, an associated Point and a pinned flag, all fixed at
 * construction.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.popup.Popup;

// Selection holding a popup and a point.
public final class PopupPointState extends Selection {
    public final boolean isPinned;
    public final Point point;
    public final Popup popup;

    public PopupPointState(Popup popup, Point point, boolean isPinned) {
        super();
        this.popup = popup;
        this.point = point;
        this.isPinned = isPinned;
    }
}
