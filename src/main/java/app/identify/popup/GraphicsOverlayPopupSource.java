/*
 * Wraps one graphics overlay as identify content: identify makes sure the overlay can return
 * popups, then hands the query to a suspending identifyOverlay helper. The secondary constructor
 * decodes a flag word into the content type and the enabled flag and folds kind into 0 or 1. Kind
 * then chooses which helper package runs the query and whether a newly attached popup definition
 * gets a title.
 */
package app.identify.popup;

import android.graphics.Point;

import app.identify2.ContentType;
import app.identify2.IdentifyContent;
import app.identify2.IdentifyOverlayKt;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.coroutines.Continuation;

public final class GraphicsOverlayPopupSource implements IdentifyContent {
    /**
     * Not final and tested only against 0 in identify; the primary constructor stores it
     * unchanged, so any nonzero value takes the default branch.
     */
    public int kind;
    public final ContentType contentType;
    public final boolean enabled;
    public final GraphicsOverlay graphicsOverlay;
    public final String name;

    public GraphicsOverlayPopupSource(GraphicsOverlay graphicsOverlay, String str, ContentType contentType, boolean z, int kind) {
        this.kind = kind;
        Intrinsics.checkNotNullParameter(graphicsOverlay, "graphicsOverlay");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.graphicsOverlay = graphicsOverlay;
        this.name = str;
        this.contentType = contentType;
        this.enabled = z;
    }

    /**
     * Bit 4 of i picks the image content type unless kind is 1, and bit 8 sets enabled; for
     * example i = 12 with kind = 3 gives ImageType, enabled true and kind 0, while the same i with
     * kind 1 keeps the given type.
     */
    public GraphicsOverlayPopupSource(GraphicsOverlay graphicsOverlay, String str, ContentType contentType, int i, int kind) {
        // Every kind other than 1 becomes kind 0, which may fall back to the image content type.
        this(graphicsOverlay, str, (kind != 1 && (i & 4) != 0) ? ContentType.ImageType.INSTANCE : contentType, (i & 8) != 0, kind != 1 ? 0 : 1);
    }

    @Override // app.identify2.IdentifyContent
    public final Object identify(MapView mapView, Point point, double d, int i, Continuation continuation) {
        boolean z = this.enabled;
        int kind = this.kind;
        GraphicsOverlay graphicsOverlay = this.graphicsOverlay;
        switch (kind) {
            case 0:
                // A definition is attached only when the overlay has none and this source is
                // enabled, so a definition set elsewhere is kept and later calls skip this step.
                if (graphicsOverlay.getPopupDefinition() == null && z) {
                    graphicsOverlay.setPopupDefinition(new PopupDefinition());
                }
                return app.identify.popup.IdentifyOverlayKt.identifyOverlay(mapView, this.graphicsOverlay, point, d, this.enabled, i, continuation);
            default:
                if (graphicsOverlay.getPopupDefinition() == null && z) {
                    PopupDefinition popupDefinition = new PopupDefinition();
                    graphicsOverlay.setPopupDefinition(popupDefinition);
                    // The title template is set on the definition after it has been attached to
                    // the overlay.
                    popupDefinition.setTitle("{name}");
                }
                return IdentifyOverlayKt.identifyOverlay(mapView, this.graphicsOverlay, point, d, this.enabled, i, continuation);
        }
    }

    @Override // app.identify2.IdentifyContent
    public final ContentType getContentType() { return this.contentType; }

    @Override // app.identify2.IdentifyContent
    public final String getName() {
        return this.name;
    }
}
