/*
 * List item for choosing a feature template, identified by objectId, with a title, an enabled flag
 * and an icon LiveData. On first attach it works out an icon for a FeatureTemplate. A table
 * without geometry gets the related-records drawable; otherwise the layer renderer's symbol for a
 * feature created from the template is handed to PopupIconLoaderKt.generateIcon in the item's
 * coroutine scope. The result LiveData carries ConsumableEvent wrappers of this item.
 */
package app.velmeza;

import app.editing.CoroutineLauncher;
import app.featureutils.FeatureUtils;
import app.ui.ConsumableEvent;
import app.ui.ScopedListItem;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.fieldmaps.R;

public final class TemplateSymbolLoader extends ScopedListItem {
    public final String title;
    public final MutableLiveData<Boolean> enabled;
    /**
     * result and resultSource are one LiveData object, as are icon and iconSource, so observers of
     * either name see the same values.
     */
    public final MutableLiveData<ConsumableEvent<TemplateSymbolLoader>> result;
    public final MutableLiveData<ConsumableEvent<TemplateSymbolLoader>> resultSource;
    public final Object objectId;
    public final Object featureTemplate;
    /**
     * True when no template was given; onAttach then loads no icon.
     */
    public final boolean hasNoTemplate;
    public final FeatureTable featureTable;
    public final MutableLiveData<Drawable> icon;
    public final MutableLiveData iconSource;
    /**
     * Set on the first onAttach so the icon work runs at most once per item.
     */
    public boolean started;

    public TemplateSymbolLoader(kotlinx.coroutines.CoroutineScope coroutineScope, Context context, String title, Object objectId, Object featureTemplate,
                                boolean isEnabled, ArcGISFeatureTable arcGISFeatureTable) {
        super(context, coroutineScope);
        this.title = title;
        this.objectId = objectId;
        this.featureTemplate = featureTemplate;
        this.featureTable = arcGISFeatureTable;
        this.enabled = new MutableLiveData<>(Boolean.valueOf(isEnabled));
        MutableLiveData<ConsumableEvent<TemplateSymbolLoader>> resultData = new MutableLiveData<>();
        this.result = resultData;
        this.resultSource = resultData;
        this.hasNoTemplate = featureTemplate == null;
        this.icon = new MutableLiveData<>();
        this.iconSource = this.icon;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity rests on objectId alone, so items with equal ids compare equal whatever their
        // title, template or table. Two null ids are equal too, and hashCode agrees by hashing
        // null as 0.
        TemplateSymbolLoader templateSymbolLoader = obj instanceof TemplateSymbolLoader ? (TemplateSymbolLoader) obj : null;
        if (templateSymbolLoader != null) {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.objectId, templateSymbolLoader.objectId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.objectId == null ? 0 : this.objectId.hashCode();
    }

    @Override
    public final void onAttach() {
        // started is set before any check, so an attach that ends without an icon is not retried
        // on later attaches.
        if (this.started) {
            return;
        }
        this.started = true;
        Object template = this.featureTemplate;
        // Template values that are not FeatureTemplate instances, including null, leave the icon
        // empty.
        FeatureTemplate featureTemplate = template instanceof FeatureTemplate ? (FeatureTemplate) template : null;
        if (featureTemplate != null) {
            FeatureTable featureTable = this.featureTable;
            // Tables without geometry show the related-records icon instead of a symbol
            if (featureTable != null && !featureTable.hasGeometry()) {
                MutableLiveData<Drawable> iconData = this.icon;
                iconData.setValue(androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.ic_related));
                return;
            }
            // A null table gives no layer and so no icon; the same happens for a layer that is not
            // a FeatureLayer or has no renderer.
            Layer layer = featureTable != null ? featureTable.getLayer() : null;
            FeatureLayer featureLayer = layer instanceof FeatureLayer ? (FeatureLayer) layer : null;
            if (featureLayer != null) {
                Renderer renderer = featureLayer.getRenderer();
                if (renderer != null) {
                    ArcGISFeatureTable arcGISFeatureTable = featureTable instanceof ArcGISFeatureTable ? (ArcGISFeatureTable) featureTable : null;
                    // Builds a feature from the template so the renderer can pick the symbol it
                    // would use for a new feature of that template; a missing feature or symbol
                    // ends without an icon.
                    ArcGISFeature createFeature = arcGISFeatureTable == null ? null : arcGISFeatureTable.createFeature(featureTemplate);
                    if (createFeature == null) {
                        return;
                    }
                    Symbol symbolSafely = FeatureUtils.getSymbolSafely(renderer, createFeature);
                    if (symbolSafely == null) {
                        return;
                    }
                    // The icon work runs inside the item's coroutine scope, so onAttach returns
                    // before it finishes.
                    CoroutineLauncher.launch(this.coroutineScope, null, null, (scope, completion) -> PopupIconLoaderKt.generateIcon(this, symbolSafely, completion), 3);
                }
            }
        }
    }
}
