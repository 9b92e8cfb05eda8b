/*
 * Binds the on-demand area screen's layout. The constructor casts nine mapped views into fields
 * and wires the location button to the view model. setViewModel and invalidateAll set bits in
 * dirtyFlags and request a rebind, and executeBindings clears those bits and hands the
 * downloadRect value to mapAreaView.
 */
package databinding;

import android.graphics.Rect;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.browse3.DownloadMapAreaViewModel;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.browse.ondemand.MapAreaConstrainingView;
import com.esri.fieldmaps.R;
import com.esri.mapping.tools.compass.MapViewCompassButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for layout download_map_area: the on-demand area screen's views, found by id (the area
 * outline and the GPS button by their tags binding_7 and binding_8, as bound views). The
 * viewModel variable (id 4) gives the area outline its rectangle (downloadRect), as the first
 * commit's OfflineAreaBinding binds it.
 */
public class DownloadMapAreaBinding extends ViewDataBinding {

    /**
     * Maps layout view ids to their slot in the bindings array. Slot 0 is the root, and slots 7
     * and 8 are not listed here, so those views are found by tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.mainToolbar, 2);
        sViewsWithIds.put(R.id.panZoomBanner, 3);
        sViewsWithIds.put(R.id.compassButton, 4);
        sViewsWithIds.put(R.id.actionsBottomNavigationView, 5);
        sViewsWithIds.put(R.id.bottom_sheet_fragment, 6);
    }

    public final MapView mapView;
    public final MaterialToolbar mainToolbar;
    public final ConstraintLayout panZoomBanner;
    public final MapViewCompassButton compassButton;
    public final BottomNavigationView actionsBottomNavigationView;
    public final FragmentContainerView bottomSheetFragment;
    public final MapAreaConstrainingView mapAreaView;
    public final FloatingActionButton currentLocationButton;

    public DownloadMapAreaViewModel mViewModel;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass. Bit 0x1
     * marks that the view model or its rectangle changed, and bit 0x2 marks a full rebind.
     */
    public long dirtyFlags = -1L;

    public DownloadMapAreaBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at index 0, plus the eight child views cast in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    protected DownloadMapAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, index 0, which executeBindings registers and onFieldChange
        // reacts to.
        super(bindingComponent, root, 1);
        this.mapView = (MapView) bindings[1];
        this.mainToolbar = (MaterialToolbar) bindings[2];
        this.panZoomBanner = (ConstraintLayout) bindings[3];
        this.compassButton = (MapViewCompassButton) bindings[4];
        this.actionsBottomNavigationView = (BottomNavigationView) bindings[5];
        this.bottomSheetFragment = (FragmentContainerView) bindings[6];
        this.mapAreaView = (MapAreaConstrainingView) bindings[7];
        this.currentLocationButton = (FloatingActionButton) bindings[8];
        // the GPS tool, as OfflineAreaBinding's current location button runs it
        this.currentLocationButton.setOnClickListener(v -> {
            // The button can be pressed before setViewModel runs, so with a null view model the
            // click does nothing.
            if (mViewModel != null) {
                mViewModel.onGpsToolClick();
            }
        });
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** Inflates download_map_area through the app's binder mapper. */
    public static DownloadMapAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.download_map_area, root, attachToRoot);
    }

    public void setViewModel(DownloadMapAreaViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public DownloadMapAreaViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced; 0x2 alone still passes
            // the 0x3 test in executeBindings.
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
        // Id 4 is the only variable this layout knows; false tells the caller it has no such
        // variable, and a value of another type fails the cast.
        if (4 == variableId) {
            setViewModel((DownloadMapAreaViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0: the view model's downloadRect
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change that lands while bindings run
            // sets its bit again and gets its own pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Example: right after invalidateAll, flags is 0x2, and 0x2 & 0x3 is 2, so the rectangle
        // is rebound; with flags 0 nothing happens.
        if ((flags & 0x3L) != 0) {
            DownloadMapAreaViewModel viewModel = mViewModel;
            LiveData<Rect> downloadRect = viewModel != null ? viewModel.getDownloadRect() : null;
            // Registering again on each pass moves observation to the current view model's
            // LiveData; with no view model, the null unregisters slot 0.
            updateLiveDataRegistration(0, downloadRect);
            // A LiveData that has no value yet, or a missing view model, gives mapAreaView a null
            // rectangle.
            mapAreaView.setConstrainingRect(downloadRect != null ? downloadRect.getValue() : null);
        }
    }
}
