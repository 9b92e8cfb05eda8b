/*
 * Adapts a graphics-overlay identify result to the IdentifyResult interface, exposing its popups
 * and their count.
 */
package app.identify.popup;

import app.identify2.IdentifyResult;
import app.identify2.SublayerIdentifyResult;

import app.encoding.ViewModelScopeKt;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;

import java.util.List;

public final class PopupResultList implements IdentifyResult {
    public final IdentifyGraphicsOverlayResult result;

    public PopupResultList(final IdentifyGraphicsOverlayResult popupResultList) { this.result = popupResultList; }

    /**
     * Returns null rather than an empty list, so callers reading sublayers must check for null.
     */
    @Override
    public final List<SublayerIdentifyResult> getSublayers() { return null; }

    @Override
    public final List<Popup> getPopups() {
        // Read from the wrapped result on every call; a null list throws NullPointerException at
        // the check below.
        final List<Popup> popups = this.result.getPopups();
        Intrinsics.checkNotNullExpressionValue(popups, "result.popups");
        return popups;
    }

    @Override
    public final int count() { return this.getPopups().size(); }

    /**
     * Empty means no popups.
     */
    @Override
    public final boolean isEmpty() { return ((IdentifyResult)this).count() == 0; }
}
