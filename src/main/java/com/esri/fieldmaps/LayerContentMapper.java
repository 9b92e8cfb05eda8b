/*
 * Maps a layer content to the filter that the main fragment's view model returns for it from
 * getLayerFilter. The view model is fetched on every call, and a null layer throws before that
 * lookup.
 */
package com.esri.fieldmaps;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.esri.arcgisruntime.layers.LayerContent;

public final class LayerContentMapper extends Lambda<Object> implements Function1<LayerContent, Object> {

    public final MainFragment fragment;

    public LayerContentMapper(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(LayerContent layerContent) {
        LayerContent layer = layerContent;
        Intrinsics.checkNotNullParameter(layer, "layer");
        return this.fragment.getViewModel().getLayerFilter(layer);
    }
}
