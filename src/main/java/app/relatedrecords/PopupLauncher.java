/*
 * Opens the popup for one related feature. invoke builds a Popup from the feature and the best
 * available popup definition, then pushes it through the view model's Navigator together with its
 * PopupHistory. RelatedElementsViewModel creates one launcher per related feature and hands it to
 * that feature's list item.
 */
package app.relatedrecords;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;

import kotlin.Unit;

public final class PopupLauncher extends Lambda implements Function0 {
    public final RelatedElementsViewModel viewModel;
    public final ArcGISFeature feature;

    public PopupLauncher(RelatedElementsViewModel viewModel, ArcGISFeature feature) {
        super(0);
        this.viewModel = viewModel;
        this.feature = feature;
    }

    @Override
    public final Object invoke() {
        FeatureTable featureTable = feature.getFeatureTable();
        PopupDefinition definition = null;
        Layer layer;
        // A feature without a table gets neither a layer nor a table definition, so its popup is
        // built with a null definition.
        if (featureTable != null) {
            layer = featureTable.getLayer();
        } else {
            layer = null;
        }
        PopupSource source;
        // Only a layer that is a PopupSource can supply a definition; any other layer falls
        // through to the table lookup.
        if (layer instanceof PopupSource) {
            source = (PopupSource) layer;
        } else {
            source = null;
        }
        // Prefer the layer's popup definition and fall back to the table's.
        PopupDefinition popupDefinition;
        if (source != null && (popupDefinition = source.getPopupDefinition()) != null) {
            definition = popupDefinition;
        } else {
            FeatureTable table = feature.getFeatureTable();
            if (table != null) {
                definition = table.getPopupDefinition();
            }
        }
        Popup popup = new Popup(feature, definition);
        viewModel.actions.push(popup, viewModel.popupHost);
        return Unit.INSTANCE;
    }
}
