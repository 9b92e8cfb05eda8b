package app.layers;

/**
 * Resume state for the suspending feature extent query.
 */
@vd.e_2(c = "com.esri.mapping.tools.layers.LayerInfoKt", f = "LayerInfo.kt", l = { 499 }, m = "queryFeatureExtent")
public final class LayerExtentQuery extends vd.c_2 {
    public int label;
    public Object result;

    public LayerExtentQuery(td.d_2<? super LayerExtentQuery> completion) {
        super((td.d_2) completion);
    }

    @Override
    public final Object y(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the existing frame.
        this.label |= Integer.MIN_VALUE;
        return ad.d_2.a(null, this);
    }
}
