/*
 * Holds the enum telling the two network layer kinds apart, plus shared dashed line symbols of
 * width 3 that UtilityLayerSetup uses to render connections and attachments.
 */
package app.soldania;

import android.graphics.Color;

import com.esri.arcgisruntime.symbology.SimpleLineSymbol;

public final class LineSymbols {

    public enum NetworkLayerKind {
        Connectivity,
        Attachment
    }

    /** Line symbol which depicts network connections. */
    public static final SimpleLineSymbol redLine;

    /** Line symbol which depicts network attachments. */
    public static final SimpleLineSymbol greenLine;

    static {
        // Alpha 153 of 255 makes the line about 60% opaque.
        redLine = new SimpleLineSymbol(SimpleLineSymbol.Style.DASH, androidx.core.graphics.ColorUtils.setAlphaComponent(Color.RED, 153), 3F);
        greenLine = new SimpleLineSymbol(SimpleLineSymbol.Style.DASH, androidx.core.graphics.ColorUtils.setAlphaComponent(Color.GREEN, 153), 3F);
    }

}
