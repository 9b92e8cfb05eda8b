/*
 * Abstract data-binding base for a map screen layout: it keeps final references to twelve views,
 * among them a MapView, a toolbar, a bottom navigation bar and a floating action button, plus a
 * mutable DownloadMapAreaViewModel field. A generated subclass passes the views in through the
 * constructor and implements setViewModel.
 */
package app.databinding;

import app.browse3.DownloadMapAreaViewModel;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.mapping.tools.compass.MapViewCompassButton;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class MapMainBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Not final, unlike the view fields, so it can be replaced after construction; it is null
     * until assigned.
     */
    public DownloadMapAreaViewModel viewModel;

    public final BottomNavigationView bottomNav;

    public final MapViewCompassButton compassButton;

    public final Button actionButton;

    public final View scrim;

    public final FloatingActionButton fab;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final Toolbar toolbar;

    public final MapView mapView;

    public final ConstraintLayout container;

    public final Button secondaryButton;

    public final View overlay;


    public MapMainBinding(Object _bindingComponent, View _root, BottomNavigationView bottomNav, MapViewCompassButton compassButton, Button actionButton, View scrim, FloatingActionButton fab, MaterialTextView titleText, MaterialTextView subtitleText, Toolbar toolbar, MapView mapView, ConstraintLayout container, Button secondaryButton, View overlay) {
        // Nine is the number of local observable ids that ViewDataBinding reserves for the
        // subclass's registrations.
        super(_bindingComponent, _root, 9);
        this.bottomNav = bottomNav;
        this.compassButton = compassButton;
        this.actionButton = actionButton;
        this.scrim = scrim;
        this.fab = fab;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.mapView = mapView;
        this.container = container;
        this.secondaryButton = secondaryButton;
        this.overlay = overlay;
    }

    /**
     * The abstract setter leaves the storing of the model and the scheduling of a rebind to each
     * subclass.
     */
    public abstract void setViewModel(DownloadMapAreaViewModel viewModel);
}
