/*
 * Builds and maintains the list shown by the layer filter editor. The list starts with an
 * untoggled title toggle for the layer, followed by one item per matching field, each item
 * carrying the name of that field's current filter value. The list lives in mutableValue and is
 * rebuilt whenever the filter's filtersChangedSource emits. updateLiveData starts at the filter's
 * modified state and is fed from the same source through a CaseObserver. Each rebuild cancels the
 * previous item scope and creates a fresh child scope, so items and observers from an older list
 * stop once a new list replaces it. Taps on field items arrive as events in selectedItems.
 */
package app.filter;

import app.browse2.CaseObserver;

import app.editing.CoroutineLauncher;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.encoding.ViewModelScopeKt;

import com.esri.arcgisruntime.data.Field;

import app.layers.LayerFilter;
import app.layers.LayerFilterValue;

import app.ui.ConsumableEvent;
import app.ui.TitledToggleItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

public final class FilterEditorModel extends AndroidViewModel {
    /**
     * The layer filter that supplies the layer name, the matching fields and the current values.
     * It is fixed for the model's whole life.
     */
    public final LayerFilter editor;
    /**
     * Read-only view of mutableValue; both names refer to the same live data object.
     */
    public final MutableLiveData fieldItems;
    public final MutableLiveData<List<Object>> mutableValue;
    /**
     * Receives a one-shot event each time a field item is tapped. selectedFieldItem exposes this
     * same object.
     */
    public final MutableLiveData<ConsumableEvent<FilterFieldItem>> selectedItems;
    public final MutableLiveData selectedFieldItem;
    public final MediatorLiveData updateLiveData;
    /**
     * Child scope that owns the current list's items and their observers. It is null until the
     * first buildItems call and is replaced on every rebuild.
     */
    private CoroutineScope itemsScope;

    public FilterEditorModel(LayerFilter layerFilter, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.editor = layerFilter;
        MediatorLiveData mediator = new MediatorLiveData<>();
        mediator.setValue(layerFilter.isFilterModified());
        MutableLiveData mutableLiveData = layerFilter.filtersChangedSource;
        mediator.addSource(mutableLiveData, new CaseObserver(mediator, this, 16));
        this.updateLiveData = mediator;
        // buildItems runs here and reads editor and the view model scope, so editor must already
        // be assigned. The call also sets itemsScope.
        this.mutableValue = new MutableLiveData<>(buildItems());
        this.fieldItems = this.mutableValue;
        this.selectedItems = new MutableLiveData<>();
        this.selectedFieldItem = this.selectedItems;
        // rebuilds the item list whenever the layer's filters change
        final class FiltersChangedHandler extends Lambda implements Function1 {
            public FiltersChangedHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Intrinsics.checkNotNullParameter((Unit) o1, "it");
                FilterEditorModel filterEditorModel = FilterEditorModel.this;
                filterEditorModel.mutableValue.setValue(filterEditorModel.buildItems());
                return Unit.INSTANCE;
            }
        }
        // The rebuild handler is tied to the view model scope, so it runs for as long as the model
        // lives.
        CoroutineLauncher.observeIn(mutableLiveData, androidx.lifecycle.ViewModelKt.getViewModelScope(this), new FiltersChangedHandler());
    }

    /**
     * Returns a new list made of an untoggled TitledToggleItem with the layer name, followed by
     * one FilterFieldItem per matching field in field order. For example, two matching fields give
     * a three-entry list.
     */
    public final ArrayList buildItems() {
        LayerFilter layerFilter = this.editor;
        // Cancelling the old scope first ends the previous list's items and selection observers
        // before the new ones exist. On the first call there is nothing to cancel.
        if (this.itemsScope != null) {
            CoroutineScopeKt.cancel(this.itemsScope, (CancellationException) null);
        }
        CoroutineScope parentScope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        // The new Job is a child of the view model scope's job. Clearing the model therefore
        // cancels it, while cancelling it leaves the parent scope running.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(parentScope.getCoroutineContext().plus(JobKt.Job(JobKt.getJob(parentScope.getCoroutineContext()))));
        this.itemsScope = scope;
        Collection header = (Collection) kotlin.collections.CollectionsKt.listOf(new TitledToggleItem(layerFilter.layerName, false));
        ArrayList fields = layerFilter.matchingFields;
        // The list is presized to the number of matching fields.
        ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(fields, 10));
        Iterator iterator = fields.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            String str = null;
            if (hasNext) {
                Field field = (Field) iterator.next();
                // Looks up the field's current filter value by field name. A field with no value
                // gets a null key.
                LayerFilterValue layerFilterValue = layerFilter.filterMapView.get(field.getName());
                if (layerFilterValue != null) {
                    str = layerFilterValue.name;
                }
                CoroutineScope coroutineScope = scope;
                Application app = this.getApplication();
                Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
                FilterFieldItem filterFieldItem = new FilterFieldItem(field, str, coroutineScope, app);
                // Each rebuild adds a new selection observer per item; the previous build's
                // observers end when its scope is cancelled.
                CoroutineLauncher.observeIn(filterFieldItem.value, scope, new FieldItemSelectedHandler(this, filterFieldItem));
                list.add(filterFieldItem);
            } else {
                // The header is prepended here, and the combined result is copied into an
                // ArrayList to match the return type.
                return new ArrayList(kotlin.collections.CollectionsKt.plus(header, (Iterable) list));
            }
        }
    }
}
