/*
 * Keeps the markup layers, sorted by title, and the currently selected layer as state flows for
 * observers, and converts the layers to and from JSON. addLayer publishes a new sorted list each
 * time. selectLayer swaps the selection, clears the old layer's selected graphics, and sets each
 * overlay's visibility. toJson and save serialize each layer through MarkupJsonKt.
 * LayerLoader.fromJson decodes layers and feeds them through addLayer, so a loaded store is sorted
 * the same way.
 */
package app.markup2;

import app.auth.AuthSettings;
import app.editing.CoroutineLauncher;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import app.markup.MarkupJsonKt;

import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import com.esri.fieldmaps.markup.models.json.MarkupLayerJson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.reflect.KTypeProjection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MarkupLayerStore {
    public static final MarkupLayerStore.LayerLoader Companion = new MarkupLayerStore.LayerLoader();
    /**
     * Writable backing state. Outside code reads layers, the read-only view made from it in the
     * constructor.
     */
    public final MutableStateFlow layersState;
    public final StateFlow<List<MarkupLayer>> layers;
    public final MutableStateFlow selectedState;
    public final StateFlow<MarkupLayer> selected;

    public final void addLayer(MarkupLayer markupLayer) {
        Intrinsics.checkNotNullParameter(markupLayer, "markupLayer");
        // Builds a new list instead of mutating the current one, so collectors receive a fresh
        // value and earlier snapshots are unchanged. addLayer does not check for duplicates.
        ArrayList withLayer = CollectionUtils.plus(markupLayer, (Collection)this.layers.getValue());
        List sorted = CollectionUtils.sortedWith(withLayer, new LabelComparator<>());
        this.layersState.setValue(sorted);
    }

    public final void selectLayer(MarkupLayer layer) {
        MutableStateFlow selectedState = this.selectedState;
        // Selecting the layer that is already selected returns early, so visibility is not
        // recomputed. Passing null selects nothing.
        if (!Intrinsics.areEqual(selectedState.getValue(), layer)) {
            MarkupLayer previous = (MarkupLayer)selectedState.getValue();
            if (previous != null) {
                previous.graphicsOverlay.clearSelection();
            }

            selectedState.setValue(layer);

            for (MarkupLayer markupLayer : (Iterable<MarkupLayer>)this.layers.getValue()) {
                // The selected layer is shown alone; with no selection every visible layer is shown
                boolean visible = markupLayer == layer || layer == null && markupLayer.visible;

                // Example: layers A (visible true) and B (visible false). With null selected, A is
                // shown and B hidden. Selecting B shows only B, even though its own flag is false.
                markupLayer.graphicsOverlay.setVisible(visible);
            }
        }

    }

    /**
     * Starts with an empty list and no selection.
     */
    public MarkupLayerStore() {
        this.layersState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.layers = CoroutineLauncher.asStateFlow(this.layersState);
        this.selectedState = StateFlowKt.MutableStateFlow(null);
        this.selected = CoroutineLauncher.asStateFlow(this.selectedState);
    }

    public final String toJson() {
        Iterable layerValues = (Iterable)this.layers.getValue();
        // Sizes the list from the layer count, falling back to 10 for iterables of unknown size.
        ArrayList layerJsons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(layerValues, 10));

        for (MarkupLayer layer : (Iterable<MarkupLayer>)layerValues) {
            layerJsons.add(MarkupJsonKt.toSerializable(layer));
        }

        Json json = Json.Default;
        SerializersModule module = json.getSerializersModule();
        KTypeProjection.Companion projections = KTypeProjection.Companion;
        // Builds a serializer for List<MarkupLayerJson> from the runtime type and encodes the
        // converted layers as one JSON array.
        return json.encodeToString(CoroutineLauncher.serializer(module, Reflection.typeOf(List.class, projections.invariant(Reflection.typeOf(MarkupLayerJson.class)))), layerJsons);
    }

    /** Writes the layers as JSON to markup.json in the given folder, replacing it; write errors are thrown to the caller. */
    public final void save(File folder) {
        AuthSettings.writeText(new File(folder, "markup.json"), toJson());
    }

    public static final class LayerLoader
    {
        /**
         * Malformed input makes decodeFromString throw. A valid empty array returns null rather
         * than an empty store, so callers must handle null. The loaded store has no selected
         * layer.
         */
        public static MarkupLayerStore fromJson(String data) {
            Json json = Json.Default;
            SerializersModule module = json.getSerializersModule();
            KTypeProjection.Companion projections = KTypeProjection.Companion;
            Iterable decoded = (Iterable)(List)json.decodeFromString(CoroutineLauncher.serializer(module,
                    Reflection.typeOf(List.class, projections.invariant(Reflection.typeOf(MarkupLayerJson.class)))), data);
            ArrayList list = new ArrayList<>();

            for (MarkupLayerJson layerJson : (Iterable<MarkupLayerJson>)decoded) {
                list.add(MarkupJsonKt.toMarkupLayer(layerJson));
            }

            if (list.isEmpty()) {
                return null;
            } else {
                MarkupLayerStore store = new MarkupLayerStore();

                for (MarkupLayer markupLayer : (ArrayList<MarkupLayer>)list) {
                    // Each layer goes through addLayer, so the result is sorted by title whatever
                    // order the JSON used.
                    store.addLayer(markupLayer);
                }

                return store;
            }
        }
    }
}
