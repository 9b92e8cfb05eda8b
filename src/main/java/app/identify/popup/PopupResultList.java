package app.identify.popup;

import app.account.UserService;

import app.identify2.IdentifyResult;
import app.identify2.SublayerIdentifyResult;

import app.encoding.ViewModelScopeKt;

import kotlin.jvm.internal.Intrinsics;

import com.esri.account.User;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Identify result for a graphics overlay, which has no sublayers.
 */
public final class PopupResultList implements IdentifyResult {
    public final IdentifyGraphicsOverlayResult result;

    public PopupResultList(final IdentifyGraphicsOverlayResult popupResultList) { this.result = popupResultList; }

    @Override
    public final List<SublayerIdentifyResult> getSublayers() { return null; }

    @Override
    public final List<Popup> getPopups() {
        final List<Popup> popups = this.result.getPopups();
        Intrinsics.checkNotNullExpressionValue(popups, "result.popups");
        return popups;
    }

    /**
     * Counts only popups whose geo element is one of the current user's favorites, not every
     * popup.
     */
    @Override
    public final int count() {
        final Iterable getPopups = this.getPopups();
        int i;
        // An empty collection returns 0 at once, without needing a signed-in user.
        if ((getPopups instanceof Collection) && ((Collection) getPopups).isEmpty()) {
            i = 0;
        } else {
            final Iterator iterator = getPopups.iterator();
            int i2 = 0;
            while (iterator.hasNext()) {
                final Popup popup = (Popup) iterator.next();
                final User currentUser = UserService.getCurrentUser();
                // With no current user there are no favorites, so the popup is not counted.
                if (currentUser == null) {
                    continue;
                }
                final GeoElement geoElement = popup.getGeoElement();
                Intrinsics.checkNotNullExpressionValue(geoElement, "popup.geoElement");
                int n = i2;
                if (currentUser.favoritesManager.findItem(geoElement) != null) {
                    n = i2 + 1;
                    // The count wrapping past Integer.MAX_VALUE to a negative value is reported as
                    // overflow.
                    if (n < 0) {
                        kotlin.collections.CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
                i2 = n;
            }
            i = i2;
        }
        return i;
    }

    /**
     * Empty means no counted popups, so popups the user cannot look up do not count.
     */
    @Override
    public final boolean isEmpty() { return ((IdentifyResult)this).count() == 0; }
}
