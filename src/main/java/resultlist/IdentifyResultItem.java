/*
 * A list row for one identified popup, exposing its distance summary, description, action,
 * measurement details and icon as LiveData for a bound view. The constructor only stores inputs
 * and creates empty LiveData. The caller is expected to set symbol to the current position fix
 * afterwards. The first onAttach fills details and summary synchronously. It then starts
 * coroutines that load the remaining text and the icon in the item's coroutine scope. Selection is
 * reported through the listener, which is the owning IdentifyViewModel.
 */
package resultlist;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;

import app.account.UserService;
import app.editing.CoroutineLauncher;
import app.featureutils.FeatureUtils;
import app.location2.PositionFix;
import app.map.MeasureFormatter;
import app.settings3.SettingsRepository;
import app.ui.ScopedListItem;
import app.ui.TextFrameSequence;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.fieldmaps.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class IdentifyResultItem extends ScopedListItem {
    /**
     * Position fix used to compute the distance summary. It is assigned by the section builder
     * after construction, so it must be set before the first onAttach to affect the initial
     * summary.
     */
    public PositionFix symbol;
    /**
     * Guards onAttach so the formatting and coroutine launches happen only on the first attach,
     * not on every rebind.
     */
    public boolean started;
    public final SpatialReference spatialReference;
    public final Popup popup;
    public final Point location;
    public final ItemSelectionListener listener;
    public final MutableLiveData<String> summary;
    /**
     * Each ...Data field refers to the same LiveData object as the field above it, so observing
     * either sees the same values.
     */
    public final MutableLiveData summaryData;
    public final MutableLiveData<CharSequence> description;
    public final MutableLiveData descriptionData;
    public final MutableLiveData<TextFrameSequence> action;
    public final MutableLiveData actionData;
    public final MutableLiveData<String> details;
    public final MutableLiveData detailsData;
    public final MutableLiveData<Drawable> icon;
    public final MutableLiveData iconData;
    public final Geometry geometry;

    public IdentifyResultItem(CoroutineScope coroutineScope, Context context, SpatialReference spatialReference, Popup popup, Point point, IdentifyViewModel identifyViewModel) {
        super(context, coroutineScope);
        Intrinsics.checkNotNullParameter(popup, "popup");
        this.spatialReference = spatialReference;
        this.popup = popup;
        this.location = point;
        this.listener = identifyViewModel;
        this.summary = new MutableLiveData<>();
        this.summaryData = this.summary;
        this.description = new MutableLiveData<>();
        this.descriptionData = this.description;
        this.action = new MutableLiveData<>();
        this.actionData = this.action;
        this.details = new MutableLiveData<>();
        this.detailsData = this.details;
        this.icon = new MutableLiveData<>();
        this.iconData = this.icon;
        GeoElement geoElement = popup.getGeoElement();
        // Null when the popup has no geo element. Distance summaries are then skipped here and by
        // the position-fix observer.
        this.geometry = geoElement != null ? geoElement.getGeometry() : null;
    }

    @Override
    public final void onAttach() {
        if (!this.started) {
            this.started = true;
            Context context = this.context;
            Resources resources = context.getResources();
            MutableLiveData<String> details = this.details;
            Popup popup = this.popup;
            GeoElement geoElement = popup.getGeoElement();
            Geometry geometry = geoElement != null ? geoElement.getGeometry() : null;
            UserService userService = UserService.INSTANCE;
            User user = UserService.getCurrentUser();
            SettingsRepository settingsRepository = user != null ? user.getUserSettings() : null;
            // Measurement text for the popup's geometry relative to the identify location and map
            // spatial reference. User settings are passed as null when no user is signed in.
            details.setValue(MeasureFormatter.describeAtPoint(geometry, this.location, this.spatialReference, settingsRepository, context));
            PositionFix symbol = this.symbol;
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Geometry itemGeometry = this.geometry;
            if (itemGeometry != null) {
                // Distance from the stored position fix to the item geometry. The position-fix
                // observer later overwrites this same LiveData whenever a new fix arrives.
                this.summary.setValue(CoroutineLauncher.formatDistance(resources, symbol, itemGeometry));
            }
            // The remaining text fields are filled asynchronously by this loader, which receives
            // this item and the resources captured above.
            Function2<CoroutineScope, Continuation<? super Unit>, Object> detailsLoader = (scope, continuation) -> InitializeItemCoroutineKt.initializeItemCoroutine(this, resources, continuation);
            CoroutineScope coroutineScope = this.coroutineScope;
            CoroutineLauncher.launch(coroutineScope, null, null, detailsLoader, 3);
            GeoElement element = popup.getGeoElement();
            Graphic graphic;
            if (element instanceof Graphic) {
                graphic = (Graphic) element;
            } else {
                graphic = null;
            }
            // The flag is read from the graphic's attribute map. Only an exact Boolean.TRUE
            // counts, so a missing attribute or any other value falls through to the bitmap
            // loader.
            if (graphic != null && Intrinsics.areEqual(graphic.getAttributes().get("isTrackPointResult"), Boolean.TRUE)) {
                // Track point results always show the track pin instead of a loaded symbol
                Resources resources2 = context.getResources();
                Drawable drawable = ResourcesCompat.getDrawable(resources2, R.drawable.ic_pin_track_bottomsheet, null);
                if (drawable != null) {
                    // The vector drawable is rasterised to a bitmap and wrapped so the icon
                    // LiveData holds a BitmapDrawable, whichever branch produced the icon.
                    this.icon.setValue(new BitmapDrawable(context.getResources(), FeatureUtils.toBitmap(drawable)));
                }
            } else {
                // The icon loader is launched with the Dispatchers.getDefault() context, not the scope's default
                // dispatcher.
                CoroutineLauncher.launch(coroutineScope, Dispatchers.getDefault(), null, (scope, continuation) -> InitializeItemBitmapCoroutineKt.initializeItemBitmapCoroutine(this, resources, continuation), 2);
            }
        }
    }

    public interface ItemSelectionListener {
        void onItemSelected(IdentifyResultItem item);
    }
}
