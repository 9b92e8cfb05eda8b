/*
 * Provides one shared function that accepts a non-null LayerContent and returns null for every
 * input. It serves callers that need a per-layer-content mapping with no result.
 */
package app.browse3;

import com.esri.arcgisruntime.layers.LayerContent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NullLayerContentLambda extends Lambda implements Function1 {
    /**
     * Holds no state, so one instance is reused instead of allocating one per use.
     */
    public static final NullLayerContentLambda INSTANCE = new NullLayerContentLambda();

    public NullLayerContentLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LayerContent it = (LayerContent) obj;
        // A null argument throws here instead of also yielding null.
        Intrinsics.checkNotNullParameter(it, "it");
        return null;
    }
}
