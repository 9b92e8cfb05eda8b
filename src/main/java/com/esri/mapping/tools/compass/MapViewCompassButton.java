/*
 * Image button that turns its compass drawable against the map's rotation and resets the map's
 * rotation when tapped. The map view is kept in a CompassMapViewObserver delegate, reached through
 * the single entry of delegatedProperties. updateRotation reads the map rotation, or uses 0 when
 * there is no map, and passes it to applyRotation. applyRotation shows the button with a rotated
 * image matrix while the map is turned, and hides it when the map is north-up or shouldHideCompass
 * returns true. When layout is pending, the matrix is applied later from a one-shot layout
 * listener.
 */
package com.esri.mapping.tools.compass;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.compass.CompassMapViewObserver;
import app.portal.MapViewKtKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;

import androidx.core.view.ViewCompat;

import kotlin.reflect.KProperty;

public final class MapViewCompassButton extends AppCompatImageView implements View.OnClickListener {

    /**
     * Holds one property reference, for _mapView; get_mapView and set_mapView both use index 0.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Optional; while it is null, a rotated map always shows the button.
     */
    public Function0<Boolean> shouldHideCompass;
    public final CompassMapViewObserver mapViewDelegate;
    /**
     * Calls updateRotation on each map rotation change; no code in this class registers it with a
     * map view.
     */
    public final MapRotationChangedListener layoutListener;

    static {
        KProperty[] properties = new KProperty[1];
        KProperty mapViewProperty = Reflection.mutableProperty1(new MutablePropertyReference1Impl(MapViewCompassButton.class, "_mapView", "get_mapView()Lcom/esri/arcgisruntime/mapping/view/MapView;", 0));
        properties[0] = mapViewProperty;
        delegatedProperties = properties;
    }

    public final void setMapView(MapView view) {
        set_mapView(view);
    }

    public final Function0<Boolean> getShouldHideCompass() {
        return this.shouldHideCompass;
    }

    public final void setShouldHideCompass(Function0<Boolean> hideCompass) {
        this.shouldHideCompass = hideCompass;
    }

    @Override
    public final void onClick(View view) {
        MapView mapView = get_mapView();
        if (mapView != null) {
            // Does nothing when no map view has been set.
            MapViewKtKt.resetRotation(mapView);
        }
    }

    private final MapView get_mapView() {
        KProperty<Object> property = delegatedProperties[0];
        return (MapView) mapViewDelegate.getValue(this, property);
    }

    private final void set_mapView(MapView value) {
        KProperty<Object> property = delegatedProperties[0];
        mapViewDelegate.setValue(this, property, value);
    }

    public final void updateRotation() {
        double rotationDegrees;
        MapView mapView = get_mapView();
        if (mapView != null) {
            rotationDegrees = mapView.getMapRotation();
        } else {
            // With no map the angle is 0, which applyRotation treats as north-up and hides the
            // button.
            rotationDegrees = 0.0D;
        }
        float mapRotation = (float) rotationDegrees;
        applyRotation(mapRotation);
    }

    public final void applyRotation(final float rotation) {
        boolean isNorthUp;
        // Exact float comparison: only exactly 0 counts as north-up, so 0.001 degrees still shows
        // the button.
        if (rotation == 0.0F) {
            isNorthUp = true;
        } else {
            isNorthUp = false;
        }

        // The hide callback is only consulted when the map is rotated
        boolean hideRequested = false;
        if (!isNorthUp) {
            Function0<Boolean> hideCompass = this.shouldHideCompass;
            if (hideCompass == null || !hideCompass.invoke().booleanValue()) {
                hideRequested = false;
            } else {
                hideRequested = true;
            }
        }

        if (!isNorthUp && !hideRequested) {
            // invalidate and requestLayout make a button that was GONE get measured
            // before the matrix is applied.
            this.setVisibility(View.VISIBLE);
            this.invalidate();
            this.requestLayout();

            // Just after requestLayout, isLayoutRequested normally reports true, which sends the
            // matrix work to the layout listener below.
            boolean isLaidOut = ViewCompat.isLaidOut(this) && !this.isLayoutRequested();
            if (isLaidOut) {
                this.setScaleType(ScaleType.MATRIX);
                Matrix matrix = new Matrix();
                // Rotates by the negated map angle about the drawable's centre; for a map at 30
                // degrees on a 48 by 48 drawable, the image turns by -30 degrees about (24, 24).
                matrix.postRotate(-rotation, (float) this.getDrawable().getBounds().width() / 2.0F, (float) this.getDrawable().getBounds().height() / 2.0F);
                this.setImageMatrix(matrix);
            } else {
                this.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public final void onLayoutChange(View view,
                                               int left,
                                               int top,
                                               int right,
                                               int bottom,
                                               int old_left,
                                               int old_top,
                                               int old_right,
                                               int old_bottom) {
                        Intrinsics.checkNotNullParameter(view, "view");

                        // Removed first so the matrix is applied once for this call rather than on
                        // every later layout pass.
                        view.removeOnLayoutChangeListener(this);
                        setScaleType(ScaleType.MATRIX);
                        Matrix matrix = new Matrix();
                        matrix.postRotate(-rotation, (float) getDrawable().getBounds().width() / 2.0F, (float) getDrawable().getBounds().height() / 2.0F);
                        setImageMatrix(matrix);
                    }
                });
            }
        } else {
            // GONE, so the hidden button takes no space in layout.
            this.setVisibility(View.GONE);
        }
    }

    /**
     * Called with attributes, as by layout inflation. It starts with an empty map delegate and
     * registers the button as its own click listener, so a tap reaches onClick.
     */
    public MapViewCompassButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.mapViewDelegate = new CompassMapViewObserver(this);
        this.layoutListener = event -> updateRotation();
        this.setOnClickListener((View.OnClickListener) this);
    }
}
