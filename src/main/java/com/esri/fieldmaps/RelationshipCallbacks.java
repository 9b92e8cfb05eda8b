package com.esri.fieldmaps;

import kotlin.jvm.internal.Intrinsics;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import app.map.MapNavigationMode;
import app.relatedrecords.RelatedElementsViewModel;
import template.FeatureTemplate2;

/**
 * Navigator for related elements. Navigation calls go through mainViewModel's networkMonitor,
 * while selection goes through viewModel.
 */
public final class RelationshipCallbacks implements RelatedElementsViewModel.Navigator {
    public final MainViewModel mainViewModel;
    public final MainViewModel viewModel;

    public RelationshipCallbacks(MainViewModel mainViewModel, MainViewModel viewModel) {
        this.mainViewModel = mainViewModel;
        this.viewModel = viewModel;
    }

    @Override
    public final void showRelatedFeatures(ArcGISFeature feature, RelationshipInfo relationshipInfo, boolean z10, FeatureTemplate2 featureTemplate2) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(relationshipInfo, "relationshipInfo");
        this.mainViewModel.networkMonitor.showRelatedFeatures(feature, relationshipInfo, z10, featureTemplate2);
    }

    @Override
    public final void zoomToFeature(ArcGISFeature feature, MapNavigationMode mapNavigationMode) {
        // Only the navigation mode is checked for null; feature is passed to zoomToElement as
        // given.
        Intrinsics.checkNotNullParameter(mapNavigationMode, "zoomType");
        this.mainViewModel.networkMonitor.zoomToElement(feature, mapNavigationMode);
    }

    @Override
    public final void showPopup(Popup popup, FeatureTemplate2 featureTemplate2) {
        this.mainViewModel.networkMonitor.showPopup(popup, featureTemplate2);
    }

    @Override
    public final void selectElement(GeoElement geoElement) {
        // Selection uses the second view model, which may be a different instance from the one
        // used for navigation.
        this.viewModel.selectGeoElement(geoElement);
    }
}
