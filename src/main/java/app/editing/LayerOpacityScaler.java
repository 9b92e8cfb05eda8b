/*
 * Dims or restores a fixed list of layer contents by scaling each one's opacity by the same
 * factor. Only Layer and SubtypeSublayer entries change; other content types are skipped.
 */
package app.editing;

import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.layers.SubtypeSublayer;

import java.util.ArrayList;
import java.util.List;

public final class LayerOpacityScaler {
    public final List<LayerContent> layerContents;

    public final float scale;

    public LayerOpacityScaler(final ArrayList layerContents, final float scale) {
        this.layerContents = layerContents;
        this.scale = scale;
    }

    /**
     * Multiplies each opacity by scale, so opacity 0.8 with scale 0.5 becomes 0.4. A second call
     * compounds the effect, giving 0.2.
     */
    public final void applyOpacityScale() {
        for (final LayerContent layerContent : this.layerContents) {
            if (layerContent instanceof Layer layer) {
                layer.setOpacity(layer.getOpacity() * this.scale);
            } else if (layerContent instanceof SubtypeSublayer subtypeSublayer) {
                subtypeSublayer.setOpacity(subtypeSublayer.getOpacity() * this.scale);
            }

        }
    }

    /**
     * Divides the scaling back out by multiplying by 1/scale, so 0.4 returns to 0.8. Scale must be
     * nonzero, and float rounding may leave a value slightly off its starting opacity.
     */
    public final void restoreOpacityScale() {
        for (final LayerContent layerContent : this.layerContents) {
            if (layerContent instanceof Layer layer) {
                layer.setOpacity(1.0F / this.scale * layer.getOpacity());
            } else if (layerContent instanceof SubtypeSublayer subtypeSublayer) {
                subtypeSublayer.setOpacity(1.0F / this.scale * subtypeSublayer.getOpacity());
            }

        }

    }
}
