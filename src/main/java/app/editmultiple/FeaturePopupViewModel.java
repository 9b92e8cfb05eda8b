/*
 * List-row model for one feature in the edit-multiple list, built from a popup whose geo element
 * must be a Feature. The constructor fixes the title, feature and geometry and creates the
 * LiveData fields, each also exposed under a second untyped field that points at the same object.
 * onAttach refreshes the subtitle and coordinates on every attach and, once per instance, starts
 * loading a symbol swatch in the item's coroutine scope. Two items are equal when isSameFeature
 * says their features match.
 */
package app.editmultiple;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import androidx.lifecycle.MutableLiveData;

import app.account.UserService;
import app.editing.CoroutineLauncher;
import app.featureutils.FeatureUtils;
import kotlin.jvm.internal.Intrinsics;
import app.location2.PositionFix;
import app.map.LocationDistanceKt;
import app.map.MeasureFormatter;
import app.portal.FeatureExtensions;
import app.portal.PopupKtKt;
import app.settings3.SettingsRepository;
import app.ui.ConsumableEvent;
import app.ui.ScopedListItem;
import kotlin.Unit;

import com.esri.account.User;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.symbology.Symbol;

import kotlinx.coroutines.CoroutineScope;

public final class FeaturePopupViewModel extends ScopedListItem {
    public final Feature feature;
    public final Geometry geometry;
    public final MutableLiveData<String> subtitle;
    public final MutableLiveData<BitmapDrawable> symbolImage;
    public final MutableLiveData<String> coordinates;
    public final MutableLiveData<ConsumableEvent<Unit>> zoomResult;
    public final MutableLiveData<ConsumableEvent<Unit>> updateResult;
    public final String title;
    public final MutableLiveData subtitleLive;
    public final MutableLiveData symbolImageLive;
    public final MutableLiveData coordinatesLive;
    public final MutableLiveData zoomResultLive;
    public final MutableLiveData updateResultLive;
    /**
     * Set before the swatch load is launched, so a later onAttach skips loading even if the first
     * load has not finished.
     */
    public boolean initialized;
    public final Popup popup;
    public final PositionFix location;
    public final SpatialReference spatialReference;

    public FeaturePopupViewModel(Application application, CoroutineScope coroutineScope,
                          Popup popup, PositionFix location, SpatialReference spatialReference) {
        super(application, coroutineScope);
        Intrinsics.checkNotNullParameter(popup, "popup");
        this.popup = popup;
        this.location = location;
        this.spatialReference = spatialReference;
        Resources resources = application.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // The title is computed once here from the popup and never refreshed on attach.
        this.title = PopupKtKt.getPopupTitle(popup, resources);
        final GeoElement geoElement = popup.getGeoElement();
        Feature popupFeature = geoElement instanceof Feature ? (Feature) geoElement : null;
        // A popup without a geo element, or with one that is not a Feature, makes construction
        // fail with IllegalStateException.
        if (popupFeature == null) {
            throw new IllegalStateException("Required value was null.".toString());
        } else {
            this.feature = popupFeature;
            this.subtitle = new MutableLiveData<>();
            this.subtitleLive = this.subtitle;
            this.symbolImage = new MutableLiveData<>();
            this.symbolImageLive = this.symbolImage;
            // Coordinates start as an empty string, while the subtitle and symbol start with no
            // value until onAttach runs.
            this.coordinates = new MutableLiveData<>("");
            this.coordinatesLive = this.coordinates;
            GeoElement currentElement = popup.getGeoElement();
            // May be null when the element has no geometry, which later yields no center for the
            // coordinate text.
            Geometry elementGeometry = currentElement != null ? currentElement.getGeometry() : null;
            this.geometry = elementGeometry;
            this.zoomResult = new MutableLiveData<>();
            this.zoomResultLive = this.zoomResult;
            this.updateResult = new MutableLiveData<>();
            this.updateResultLive = this.updateResult;
        }
    }

    @Override
    public final boolean equals(Object other) {
        FeaturePopupViewModel otherItem = other instanceof FeaturePopupViewModel ? (FeaturePopupViewModel) other : null;
        boolean same;
        if (otherItem != null) {
            // Equality goes by feature identity as isSameFeature decides, not by the row object or
            // its LiveData.
            same = FeatureExtensions.isSameFeature(otherItem.feature, this.feature);
        } else {
            same = false;
        }

        return same;
    }

    @Override
    public final int hashCode() {
        // Hashes only the feature, the same field that equals compares.
        return this.feature.hashCode();
    }

    @Override
    public final void onAttach() {
        Context context = this.context;
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        MutableLiveData<String> subtitle = this.subtitle;
        // Cleared first, so each attach starts from an empty subtitle before choosing its source.
        subtitle.setValue("");
        Popup popup = this.popup;
        // A String "subtitle" attribute wins. A missing attribute or one of any other type falls
        // through to a description of the geometry.
        Object subtitleAttribute = popup.getGeoElement().getAttributes().get("subtitle");
        String subtitleText;
        if (subtitleAttribute instanceof String) {
            subtitleText = (String) subtitleAttribute;
        } else {
            subtitleText = null;
        }

        if (subtitleText != null) {
            subtitle.setValue(subtitleText);
        } else {
            Geometry geometry = popup.getGeoElement().getGeometry();
            UserService userService = UserService.INSTANCE;
            User user = UserService.getCurrentUser();
            // Only reached on the geometry path, and there a missing signed-in user throws
            // IllegalArgumentException.
            if (user == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }

            SettingsRepository settings = user.getUserSettings();
            // The description uses the user's settings and the spatial reference given at
            // construction.
            String description = MeasureFormatter.describeGeometry(geometry, spatialReference, settings, context);
            subtitle.setValue(description);
        }

        MutableLiveData<String> coordinates = this.coordinates;
        Geometry popupGeometry = this.geometry;
        Envelope extent;
        Point center;
        // The coordinate text uses the center of the geometry's extent. A null geometry or extent
        // passes a null center to formatLocation.
        if (popupGeometry != null && (extent = popupGeometry.getExtent()) != null) {
            center = extent.getCenter();
        } else {
            center = null;
        }
        coordinates.setValue(LocationDistanceKt.formatLocation(resources, location, center, unitSystem()));
        // The symbol swatch is only loaded once.
        if (!this.initialized) {
            this.initialized = true;
            Feature referenceFeature = this.feature;
            Renderer renderer = FeatureExtensions.resolveRenderer(referenceFeature);
            if (renderer != null) {
                Symbol symbol = FeatureUtils.getSymbolSafely(renderer, referenceFeature);
                if (symbol != null) {
                    SwatchImageAction action = new SwatchImageAction(symbol, this);
                    // The swatch action runs in this item's own coroutine scope and updates the
                    // item through the reference passed to it.
                    CoroutineLauncher.launch(this.coroutineScope, null, null, (scope, continuation) -> action.invoke(continuation), 3);
                }
            }
        }
    }

    /** The signed-in user's unit system; imperial with no user, as the feature list's location text does. */
    private static UnitSystem unitSystem() {
        User user = UserService.getCurrentUser();
        UnitSystem unitSystem = user != null ? (UnitSystem) user.getUserSettings().unitSystemState.getValue() : null;
        return unitSystem == null ? UnitSystem.IMPERIAL : unitSystem;
    }
}
