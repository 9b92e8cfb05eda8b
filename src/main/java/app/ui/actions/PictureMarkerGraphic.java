package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;

/**
 * A graphic that shows a picture marker symbol at a point.
 *
 */
public final class PictureMarkerGraphic {
    /**
     * A Graphic instance for the picture
     */
    public final Graphic graphic;

    public PictureMarkerGraphic(Point inputPoint, final PictureMarkerSymbol pictureSymbol) {
        // The point must not be null; the symbol is not checked.
        Intrinsics.checkNotNullParameter(inputPoint, "point");
        graphic = new Graphic(inputPoint, pictureSymbol);
    }
}
