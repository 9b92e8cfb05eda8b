package app.layers;

import com.esri.arcgisruntime.loadable.LoadStatus;

/**
 * Collects the layer's load status changes and updates the item's visibility after each one.
 */
@vd.e_2(c = "com.esri.mapping.tools.layers.LayerListItem$1", f = "LayerListItem.kt", l = {}, m = "invokeSuspend")
public final class LayerListItemLoader extends vd.i_2 implements be.p_2 {
    public final LayerListItemViewModel layerListItem;

    public LayerListItemLoader(LayerListItemViewModel layerListItem, td.d_2<? super LayerListItemLoader> completion) {
        super(2, (td.d_2) completion);
        this.layerListItem = layerListItem;
    }

    @Override
    public final td.d_2<rd.o_2> v(Object value, td.d_2<?> completion) {
        return (td.d_2<rd.o_2>) (td.d_2) new LayerListItemLoader(this.layerListItem, (td.d_2) completion);
    }

    @Override
    public final Object q(Object status, Object completion) {
        // A fresh instance is made for each status, so no state is carried over between emissions.
        return ((LayerListItemLoader) (Object) this.v((LoadStatus) status, (td.d_2) completion)).y(rd.o_2.a);
    }

    @Override
    public final Object y(Object obj) {
        ad.e_2.i0(obj);
        // Visibility is read again after every status change because loading can change whether
        // the layer is visible.
        this.layerListItem.visibility.k(this.layerListItem.layerInfo.isVisible());
        return rd.o_2.a;
    }
}
