/*
 * Navigator for the related-records view model. Three of its four calls go to the popup handler of
 * the first main view model, and select goes to the second view model's selectElement. The two
 * fields are set separately and may hold different instances, so which view model a call reaches
 * depends on the method.
 */
package com.esri.fieldmaps;

import kotlin.jvm.internal.Intrinsics;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import app.map.MapNavigationMode;
import app.relatedrecords.RelatedElementsViewModel;
import app.popup.PopupHistory;

public final class RelationshipCallbacks implements RelatedElementsViewModel.Navigator {
    public final MainViewModel mainViewModel;
    public final MainViewModel viewModel;

    public RelationshipCallbacks(MainViewModel mainViewModel, MainViewModel viewModel) {
        this.mainViewModel = mainViewModel;
        this.viewModel = viewModel;
    }

    @Override
    public final void addRelatedRecord(ArcGISFeature feature, RelationshipInfo relationshipInfo, boolean z10, PopupHistory featureTemplate2) {
        // A null feature or relationship info throws before anything loads; the flag and the popup
        // history pass through unchecked.
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(relationshipInfo, "relationshipInfo");
        this.mainViewModel.popupHandler.loadRelatedFeatures(feature, relationshipInfo, z10, featureTemplate2);
    }

    @Override
    public final void showFeature(ArcGISFeature feature, MapNavigationMode mapNavigationMode) {
        // Only the navigation mode is checked; a null feature is passed on as it is.
        Intrinsics.checkNotNullParameter(mapNavigationMode, "zoomType");
        this.mainViewModel.popupHandler.selectElement(feature, mapNavigationMode);
    }

    @Override
    public final void push(Popup popup, PopupHistory featureTemplate2) {
        // There are no null checks here: the popup and its history go straight to onPopupShown.
        this.mainViewModel.popupHandler.onPopupShown(popup, featureTemplate2);
    }

    @Override
    public final void select(GeoElement geoElement) {
        this.viewModel.selectElement(geoElement);
    }
}
