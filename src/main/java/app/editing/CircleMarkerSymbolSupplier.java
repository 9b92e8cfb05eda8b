/*
 * Builds a new composite marker each time it is invoked. It is a size-7 circle in color -1, with a
 * size-5 blue circle of rgb 0, 153, 255 listed after it, which gives a ring around a dot. The
 * shared instance holds no state.
 */
package app.editing;

import android.graphics.Color;

import kotlin.collections.CollectionsKt;

import com.esri.arcgisruntime.symbology.CompositeSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CircleMarkerSymbolSupplier extends Lambda implements Function0 {
    public static final CircleMarkerSymbolSupplier instance = new CircleMarkerSymbolSupplier();

    public CircleMarkerSymbolSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CompositeSymbol(
                CollectionsKt.listOf(
                        new SimpleMarkerSymbol[]{
                                new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, -1, 7.0f),
                                new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.rgb(0, 153, 255), 5.0f)
                        }));
    }
}
