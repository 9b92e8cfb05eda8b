/*
 * A one-argument function over layer content that always returns null, shared through INSTANCE.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.layers.LayerContent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreLayerContentLambda extends Lambda<Object> implements Function1<LayerContent, Object> {
    public static final IgnoreLayerContentLambda INSTANCE = new IgnoreLayerContentLambda();

    public IgnoreLayerContentLambda() {
        super(1);
    }

    @Override
    public final Object invoke(LayerContent layerContent) {
        // A null argument is rejected with an exception before the null result is returned.
        Intrinsics.checkNotNullParameter(layerContent, "it");
        return null;
    }
}
