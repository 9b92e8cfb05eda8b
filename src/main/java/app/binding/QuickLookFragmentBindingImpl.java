/*
 * Binds a QuickLookViewModel to a toolbar. Its caption LiveData becomes the toolbar subtitle and
 * its title LiveData the toolbar title, while the pager and snackbar area are only looked up and
 * exposed. Changes set bits in dirtyFlags and request a rebind, and executeBindings applies only
 * the parts whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.quicklook.QuickLookViewModel;

import com.esri.fieldmaps.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class QuickLookFragmentBindingImpl extends ToolbarPagerBinding {

    /**
     * Maps view ids that carry no binding tag to their slots in the array mapBindings returns; the
     * static block fills it before any constructor runs.
     */
    public static final SparseIntArray viewIndices;
    /**
     * Bit 1 means caption changed, 2 title changed, 4 viewModel replaced and 8 full invalidation.
     */
    public long dirtyFlags;

    public QuickLookFragmentBindingImpl(DataBindingComponent dataBindingComponent, View rootView) {
        this(dataBindingComponent, rootView, ViewDataBinding.mapBindings(dataBindingComponent, rootView, 4, null, viewIndices));
    }

    private QuickLookFragmentBindingImpl(DataBindingComponent dataBindingComponent, View rootView, Object[] bindings) {
        // Slot 0 is the root layout, 1 the toolbar, 2 the pager and 3 the snackbar area; the last
        // two are found through viewIndices.
        super(dataBindingComponent, rootView, (MaterialToolbar) bindings[1], (CoordinatorLayout) bindings[3], (ViewPager2) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String title;
        String caption;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null viewModel leaves both LiveData null, so the toolbar title and subtitle are set to
        // null.
        QuickLookViewModel quickLookViewModel = this.viewModel;
        // 13 is caption, viewModel or full refresh; 14 is title, viewModel or full refresh; 15 is
        // any of them.
        if ((flags & 15) != 0) {
            if ((flags & 13) != 0) {
                LiveData<String> liveData = quickLookViewModel != null ? quickLookViewModel.getCaption() : null;
                // Id 0 ties the caption to onChangeViewModelCaption through onFieldChange, and id
                // 1 below ties the title to onChangeViewModelTitle.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    caption = liveData.getValue();
                } else {
                    caption = null;
                }
            } else {
                caption = null;
            }
            if ((flags & 14) != 0) {
                LiveData<String> liveData2 = quickLookViewModel != null ? quickLookViewModel.getTitle() : null;
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    title = liveData2.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            title = null;
            caption = null;
        }
        // Example: after only the title changes, flags is 2, so the subtitle call is skipped and
        // the current subtitle stays.
        if ((flags & 13) != 0) {
            this.toolbar.setSubtitle(caption);
        }
        if ((flags & 14) != 0) {
            this.toolbar.setTitle(title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is in both masks, so the next pass sets both the title and the subtitle.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    // Marks the binding dirty when one of the observed LiveData fields changes.
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCaption((LiveData) observable, fieldId);
            case 1:
                return onChangeViewModelTitle((LiveData) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCaption(LiveData<String> liveData, int fieldId) {
        // Only field id 0 counts as a change; other ids return false and set no bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableAccessor, Object obj) {
        // Only variable id 4 is accepted; any other id returns false.
        if (4 != variableAccessor) {
            return false;
        }
        setViewModel((QuickLookViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(QuickLookViewModel quickLookViewModel) {
        this.viewModel = quickLookViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        // R.id.viewPager goes to slot 2 and R.id.snackbar_area to slot 3, the slots the private
        // constructor casts to ViewPager2 and CoordinatorLayout.
        sparseIntArray.put(R.id.viewPager, 2);
        viewIndices.put(R.id.snackbar_area, 3);
    }
}
