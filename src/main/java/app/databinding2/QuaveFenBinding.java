/*
 * Shows a view model's title and last update text as the toolbar's title and subtitle. Setting the
 * view model, or a change in either observed LiveData, only marks dirtyFlags and requests a
 * rebind; executeBindings then reads the current values and writes only those whose mask matched.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.quavefen.QuaveFenSheetViewModel;

/**
 * Binds QuaveFenSheetViewModel title and lastUpdateText to the toolbar. Bits: 1 title, 2
 * lastUpdateText, 4 view model, 8 full rebind.
 */
public final class QuaveFenBinding extends GpsDetailsFragmentBinding {

    /**
     * Only slots 2 to 4 are found by view id; slot 0 (the root layout) and slot 1 (the toolbar)
     * come from binding tags that the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gps_details_appbar, 2);
        sViewsWithIds.put(R.id.toolbar_separator, 3);
        sViewsWithIds.put(R.id.gps_details_recycler_view, 4);
    }

    /**
     * Overwritten with 8 by invalidateAll at the end of the constructor, and accessed only under
     * synchronized (this).
     */
    public long dirtyFlags = -1L;


    public QuaveFenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private QuaveFenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, (View) bindings[3], (RecyclerView) bindings[4], (MaterialToolbar) bindings[1], bindingComponent);
        // the app bar is mapped but not kept by the base binding
        AppBarLayout appBar = (AppBarLayout) bindings[2];
        toolbar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Bit 8 makes the first pass set both title and subtitle, to null if no view model has
        // been set yet.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change flagged mid-pass is kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        QuaveFenSheetViewModel model = mViewModel;
        String viewModelTitle = null;
        String viewModelLastUpdateText = null;


        // Mask 15 covers all four bits; 13 is the title (1) with the view model (4) and full
        // rebind (8), and 14 is the last update text (2) with the same two.
        if ((dirtyFlags & 15) != 0) {

            if ((dirtyFlags & 13) != 0) {
                LiveData title = null;

                if (model != null) {
                    // read viewModel.title
                    title = model.title;
                }
                // Slot 0 tracks the title LiveData; with a null model the earlier observer is
                // dropped and the title becomes null.
                updateLiveDataRegistration(0, title);

                if (title != null) {
                    viewModelTitle = (String) title.getValue();
                }
            }

            if ((dirtyFlags & 14) != 0) {
                LiveData lastUpdateText = null;

                if (model != null) {
                    // read viewModel.lastUpdateText
                    lastUpdateText = model.lastUpdateText;
                }
                // Slot 1 tracks the last update text, and onFieldChange casts this slot to
                // MediatorLiveData, so the model must expose one here.
                updateLiveDataRegistration(1, lastUpdateText);

                if (lastUpdateText != null) {
                    viewModelLastUpdateText = (String) lastUpdateText.getValue();
                }
            }
        }
        // Each toolbar text is written only when its own mask matched, so a title change alone
        // leaves the subtitle untouched.
        if ((dirtyFlags & 14) != 0) {
            this.toolbar.setSubtitle(viewModelLastUpdateText);
        }
        if ((dirtyFlags & 13) != 0) {
            this.toolbar.setTitle(viewModelTitle);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // An assignment, not an OR: bit 8 lies in both masks, so it covers any other pending
            // bit.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelLastUpdateText((MediatorLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(LiveData viewModelTitle, int fieldId) {
        // Only fieldId 0 counts as a change to the value.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLastUpdateText(MediatorLiveData viewModelLastUpdateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((QuaveFenSheetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(QuaveFenSheetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

}
