/*
 * Backs the markup layers list. It turns the store's layer flow into list rows headed by an
 * add-layer row and reacts to row taps and menu taps. It reaches the screen only through LiveData
 * event streams for yes/no dialogs, text prompts, popup menus and dismiss requests. Selection
 * lives in the MarkupLayerStore; the rows' checked flags are copies that refreshSelection and the
 * handlers bring back in line after each change. Handlers in this package write to the
 * underscore-prefixed streams, and the screen reads the public aliases.
 */
package app.markup;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.Transformations;

import kotlin.collections.CollectionsKt;

import com.esri.fieldmaps.R;

import app.util2.ContextUtils;

import app.editing.CoroutineLauncher;

import app.ui.ConsumableEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.markup2.MarkupLayer;
import app.markup2.MarkupLayerStore;

import app.ui.PopupMenuDefinition;

import app.picker.SingleLineInputPromptInfo;
import app.picker.YesNoPromptInfo;

import androidx.lifecycle.FlowLiveDataConversions;

import androidx.lifecycle.ViewModelKt;

public final class MarkupLayersViewModel extends AndroidViewModel {
    public final MutableLiveData<ConsumableEvent<YesNoPromptInfo>> _dialogEvents = new MutableLiveData<>();
    public final MutableLiveData<ConsumableEvent<SingleLineInputPromptInfo>> _promptEvents = new MutableLiveData<>();
    public final MutableLiveData<ConsumableEvent<PopupMenuDefinition>> _viewEvents = new MutableLiveData<>();
    /**
     * Set to true by handleItemSelected after an unchecked layer row is picked.
     */
    public final MutableLiveData<Boolean> _dismissRequests = new MutableLiveData<>();
    /**
     * Rebuilt from markupState.layers on each emission. Like any LiveData from asLiveData, it only
     * collects while observed, so its value is null before the first emission.
     */
    public final LiveData layerItems;
    public final MarkupLayerStore markupState;
    /**
     * Public aliases of the four streams above: the same objects, typed without generics.
     */
    public final MutableLiveData dialogEvents = this._dialogEvents;
    public final MutableLiveData promptEvents = this._promptEvents;
    public final MutableLiveData viewEvents = this._viewEvents;
    public final MutableLiveData dismissRequests = this._dismissRequests;

    public MarkupLayersViewModel(Application application, MarkupLayerStore markupState2) {
        super(application);
        this.markupState = markupState2;
        this.layerItems = Transformations.map(FlowLiveDataConversions.asLiveData(markupState2.layers), new Function1() {
            @Override
            public final Object invoke(Object input) {
                return MarkupLayersViewModel.layerItems_delegate$lambda$3(MarkupLayersViewModel.this, (List) input);
            }
        });
        // This instance is created but never stored.
        new MutableLiveData<>();
    }

    /**
     * Builds the rows for one emission of the layer list. Each layer becomes a MarkupLayerItem
     * that is checked only if it equals the selected layer. Its action events go to
     * LayerItemSelectedHandler and its menu taps to LayerItemMenuClickHandler, both observed in
     * viewModelScope. The add-layer row goes first, so layers [A, B] with B selected give [add, A
     * unchecked, B checked].
     */
    private static List layerItems_delegate$lambda$3(MarkupLayersViewModel markupLayersViewModel, List layers) {
        Iterable $this$map$iv = layers;
        ArrayList destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        Iterator it = $this$map$iv.iterator();
        while (it.hasNext()) {
            Object item$iv$iv = it.next();
            MarkupLayer it2 = (MarkupLayer) item$iv$iv;
            MarkupLayerItem $this$bind_u24lambda_u2432$iv = new MarkupLayerItem(it2, Intrinsics.areEqual(it2, markupLayersViewModel.markupState.selected.getValue()));
            CoroutineLauncher.observeIn($this$bind_u24lambda_u2432$iv.actionEvent, ViewModelKt.getViewModelScope(markupLayersViewModel), new LayerItemSelectedHandler(markupLayersViewModel));
            CoroutineLauncher.observeIn($this$bind_u24lambda_u2432$iv.viewEvent, ViewModelKt.getViewModelScope(markupLayersViewModel), new LayerItemMenuClickHandler(markupLayersViewModel, $this$bind_u24lambda_u2432$iv));
            destination$iv$iv.add($this$bind_u24lambda_u2432$iv);
        }
        String string = markupLayersViewModel.getApplication().getString(R.string.add_markup_layer_title);
        AddLayerItem addItem = new AddLayerItem(string);
        // Each emission creates fresh rows and fresh subscriptions in viewModelScope.
        CoroutineLauncher.observeIn(addItem.actionEvent, ViewModelKt.getViewModelScope(markupLayersViewModel), new AddLayerSelectedHandler(markupLayersViewModel));
        return CollectionsKt.plus((Iterable) CollectionsKt.listOf(addItem), destination$iv$iv);
    }

    /**
     * A layer row that is already checked is ignored. An unchecked one becomes the selection, the
     * rows' checks are refreshed and a dismiss request is sent. The add row opens a text prompt
     * whose submitted name NewLayerNameHandler turns into a new layer. Any other row type throws
     * NoWhenBranchMatchedException.
     */
    public static final void handleItemSelected(MarkupLayersViewModel this$0, MarkupListItem it) {
        if (it instanceof MarkupLayerItem) {
            if (!Intrinsics.areEqual(((MarkupLayerItem) it).checked.getValue(), true)) {
                this$0.markupState.selectLayer(((MarkupLayerItem) it).markupLayer);
                this$0.refreshSelection();
                this$0._dismissRequests.setValue(true);
            }
        } else {
            if (!(it instanceof AddLayerItem)) {
                throw new NoWhenBranchMatchedException();
            }
            String $this$invoke_u24default$iv = ContextUtils.getResources(this$0).getString(R.string.add_markup_layer_prompt_title);
            String title = $this$invoke_u24default$iv;
            String $this$invoke_u24default$iv2 = ContextUtils.getResources(this$0).getString(R.string.add_markup_layer_prompt_hint);
            String hint = $this$invoke_u24default$iv2;
            CoroutineLauncher.postEvent(this$0._promptEvents, new SingleLineInputPromptInfo(title, "", null, "", hint, null, false, null, null, null, null, new NewLayerNameHandler(this$0), 2016));
        }
    }

    /**
     * Sets each layer row's checked flag to whether its layer equals the store's selected layer.
     * The add row is skipped, and nothing happens while layerItems has no value yet.
     */
    public final void refreshSelection() {
        List value = (List) this.layerItems.getValue();
        if (value != null) {
            Iterator it = value.iterator();
            while (it.hasNext()) {
                MarkupListItem $this$markupLayerItem_u24lambda_u246 = (MarkupListItem) it.next();
                MarkupLayerItem markupItem = (MarkupLayerItem) (!($this$markupLayerItem_u24lambda_u246 instanceof MarkupLayerItem) ? null : $this$markupLayerItem_u24lambda_u246);
                if (markupItem != null) {
                    $this$markupLayerItem_u24lambda_u246.checked.setValue(Boolean.valueOf(Intrinsics.areEqual(markupItem.markupLayer, this.markupState.selected.getValue())));
                }
            }
        }
    }
}
