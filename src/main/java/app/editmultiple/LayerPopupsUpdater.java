/*
 * Callback run with a View that points the fragment's EditMultipleViewModel at one layer and fills
 * its selectedItems with one list item per popup. The layer and popups are fixed at construction,
 * and every call rebuilds the items from them.
 */
package app.editmultiple;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LayerPopupsUpdater extends Lambda<Unit> implements Function1<View, Unit> {
    public final EditMultipleFragment fragment;
    public final LayerContent layer;
    public final List<Popup> popups;

    public LayerPopupsUpdater(EditMultipleFragment editMultipleFragment, LayerContent layerContent, List<Popup> list) {
        super(1);
        this.fragment = editMultipleFragment;
        this.layer = layerContent;
        this.popups = list;
    }

    @Override
    public final Unit invoke(View view) {
        // Looked up on each call, so the fragment's current view model is used.
        EditMultipleViewModel viewModel = this.fragment.getViewModel();
        LayerContent layerContent = this.layer;
        List<Popup> list = this.popups;
        Intrinsics.checkNotNullParameter(layerContent, "layer");
        Intrinsics.checkNotNullParameter(list, "popups");
        // Setting the layer first means selectedItems observers run with the new layer already
        // set.
        viewModel.setCurrentLayer(layerContent);
        MutableLiveData mutableLiveData = viewModel.selectedItems;
        Iterable<Popup> iterable = list;
        // Presized to the popup count; an empty popup list still sets an empty list rather than
        // null.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Popup popup : iterable) {
            arrayList.add(viewModel.toListItem(popup));
        }
        mutableLiveData.setValue(arrayList);
        return Unit.INSTANCE;
    }
}
