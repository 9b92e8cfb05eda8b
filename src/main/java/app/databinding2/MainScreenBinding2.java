/*
 * Abstract data-binding base for the main map screen. A generated subclass inflates the layout,
 * finds each bound view and passes them all to this constructor, which stores them in final
 * fields. Those references stay the same for the binding's life. The only mutable state is the
 * MainViewModel field, and the abstract setMapViewModel is the entry point for replacing it; how
 * the new model reaches the views is left to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.views.LocationTargetView;
import com.esri.mapping.tools.compass.MapViewCompassButton;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class MainScreenBinding2 extends ViewDataBinding {

    /**
     * Assigned in the static block rather than as a constant expression, so the value is not
     * inlined into callers at compile time.
     */
    public static final int DEFAULT_ID;
    /**
     * Not final and not assigned here, so it is null until a subclass sets it, and any bind code
     * must treat null as having no model.
     */
    public MainViewModel mMapViewModel;
    public final LocationTargetView mLocationTarget;
    public final BottomNavigationView mBottomNavigation;
    public final FragmentContainerView mFragmentContainer;
    public final FloatingActionButton mAddButton;
    public final ImageView mLogoImage;
    public final TextView mTitleText;
    public final MapViewCompassButton mCompassButton;
    public final Button mMenuButton;
    public final ExtendedFloatingActionButton mExtendedAddButton;
    public final RecyclerView mRecyclerView;
    public final ImageView mIconImage;
    public final ConstraintLayout mContainerLayout;
    public final FloatingActionButton mSecondaryAddButton;
    public final ConstraintLayout mStatusLayout;
    public final ImageView mStatusIcon;
    public final TextView mStatusText;
    public final TextView mSubtitleText;
    public final ImageView mBannerImage;
    public final TextView mBannerText;
    public final SwitchMaterial mSwitch;
    public final MaterialTextView mHintText;
    public final ProgressBar mProgressBar;
    public final Toolbar mToolbar;
    public final MapView mMapView;
    public final Button mSettingsButton;
    public final View mScrimView;
    public final TextView mCountText;
    public final ImageView mBackImage;
    public final TextView mBackText;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The parameters arrive in the same order as the fields. Swapping two arguments of the same
     * type, such as two ImageViews or two TextViews, still compiles but stores the wrong view in
     * each field.
     */
    public MainScreenBinding2(Object component, View root, int visibility,
                                 LocationTargetView locationTarget,
                                 BottomNavigationView bottomNavigation,
                                 FragmentContainerView fragmentContainer,
                                FloatingActionButton addButton, ImageView logoImage, TextView titleText,
                                 MapViewCompassButton compassButton, Button menuButton,
                                 ExtendedFloatingActionButton extendedAddButton,
                                 RecyclerView recyclerView, ImageView iconImage,
                                 ConstraintLayout containerLayout,
                                 FloatingActionButton secondaryAddButton, ConstraintLayout statusLayout,
                                 ImageView statusIcon, TextView statusText, TextView subtitleText,
                                 ImageView bannerImage, TextView bannerText, SwitchMaterial switchView,
                                 MaterialTextView hintText, ProgressBar progressBar, Toolbar toolbar,
                                 MapView mapView, Button settingsButton, View scrimView,
                                 TextView countText, ImageView backImage, TextView backText) {
        // The visibility argument is passed to ViewDataBinding as its local-field count, the
        // number of observable slots a subclass may register.
        super(component, root, visibility);
        this.mLocationTarget = locationTarget;
        this.mBottomNavigation = bottomNavigation;
        this.mFragmentContainer = fragmentContainer;
        this.mAddButton = addButton;
        this.mLogoImage = logoImage;
        this.mTitleText = titleText;
        this.mCompassButton = compassButton;
        this.mMenuButton = menuButton;
        this.mExtendedAddButton = extendedAddButton;
        this.mRecyclerView = recyclerView;
        this.mIconImage = iconImage;
        this.mContainerLayout = containerLayout;
        this.mSecondaryAddButton = secondaryAddButton;
        this.mStatusLayout = statusLayout;
        this.mStatusIcon = statusIcon;
        this.mStatusText = statusText;
        this.mSubtitleText = subtitleText;
        this.mBannerImage = bannerImage;
        this.mBannerText = bannerText;
        this.mSwitch = switchView;
        this.mHintText = hintText;
        this.mProgressBar = progressBar;
        this.mToolbar = toolbar;
        this.mMapView = mapView;
        this.mSettingsButton = settingsButton;
        this.mScrimView = scrimView;
        this.mCountText = countText;
        this.mBackImage = backImage;
        this.mBackText = backText;
    }

    /**
     * Declared on the base type so code holding a MainScreenBinding2 can supply the model without
     * knowing the concrete binding class.
     */
    public abstract void setMapViewModel(MainViewModel mapViewModel);

}
