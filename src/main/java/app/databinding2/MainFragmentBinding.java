package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.views.LocationTargetView;
import com.esri.mapping.tools.compass.MapViewCompassButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for layout main_fragment: the map screen's views, all found by id. The viewModel
 * variable (id 4) is only held; no view reads it. The first binding pass links the compass button to the map view.
 */
public class MainFragmentBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.mainToolbar, 2);
        sViewsWithIds.put(R.id.locationTarget, 3);
        sViewsWithIds.put(R.id.gpsBanner, 4);
        sViewsWithIds.put(R.id.identifyProgressView, 5);
        sViewsWithIds.put(R.id.compassButton, 6);
        sViewsWithIds.put(R.id.collectButton, 7);
        sViewsWithIds.put(R.id.melriRiaRecycler, 8);
        sViewsWithIds.put(R.id.actionsBottomNavigationView, 9);
        sViewsWithIds.put(R.id.bottom_sheet_fragment, 10);
    }

    public final MapView mapView;
    public final MaterialToolbar mainToolbar;
    public final LocationTargetView locationTarget;
    public final ConstraintLayout gpsBanner;
    public final ConstraintLayout identifyProgressView;
    public final MapViewCompassButton compassButton;
    public final FloatingActionButton collectButton;
    public final RecyclerView melriRiaRecycler;
    public final BottomNavigationView actionsBottomNavigationView;
    public final FragmentContainerView bottomSheetFragment;

    public MainViewModel mViewModel;

    public long dirtyFlags = -1L;

    public MainFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    protected MainFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mapView = (MapView) bindings[1];
        this.mainToolbar = (MaterialToolbar) bindings[2];
        this.locationTarget = (LocationTargetView) bindings[3];
        this.gpsBanner = (ConstraintLayout) bindings[4];
        this.identifyProgressView = (ConstraintLayout) bindings[5];
        this.compassButton = (MapViewCompassButton) bindings[6];
        this.collectButton = (FloatingActionButton) bindings[7];
        this.melriRiaRecycler = (RecyclerView) bindings[8];
        this.actionsBottomNavigationView = (BottomNavigationView) bindings[9];
        this.bottomSheetFragment = (FragmentContainerView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** Inflates main_fragment (or its w601dp variant) through the app's binder mapper. */
    public static MainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.main_fragment, root, attachToRoot);
    }

    public void setViewModel(MainViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Once, on the pass after invalidateAll: the compass button follows the map view's rotation (as the first
        // commit's map screen binding links them).
        if ((flags & 0x2L) != 0) {
            this.compassButton.setMapView(this.mapView);
        }
    }
}
