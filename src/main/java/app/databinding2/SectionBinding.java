/*
 * Binds a LegendViewModel's loading state to a section layout: while it is loading, the recycler
 * view is hidden and the title view shown, and otherwise the reverse. The item's isLoading
 * LiveData is observed in slot 0, so each value it emits sets dirty bit 1 and requests a rebind. A
 * new item sets bit 2 and a full refresh sets bit 4. executeBindings recomputes both visibilities
 * when any of these bits is set and runs the edge-to-edge inset setup only on a full refresh.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.insets.EdgeToEdgeHelp;
import app.legend.LegendViewModel;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SectionBinding extends DetailBaseBinding {

    /**
     * These views have no binding expressions; mapping them to slots 4 to 6 still places them in
     * the 7-slot bindings array.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.closeButton, 4);
        VIEW_IDS.put(R.id.titleTextView, 5);
        VIEW_IDS.put(R.id.separator, 6);
    }

    // dirty flag
    public long mDirtyFlags = -1;

    public SectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEW_IDS));
    }

    private SectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, (View) bindings[6], (ConstraintLayout) bindings[1], (RecyclerView) bindings[2],
                (MaterialButton) bindings[4], (MaterialTextView) bindings[3], bindingComponent);
        MaterialTextView titleTextView = (MaterialTextView) bindings[5];
        ConstraintLayout sectionContainer = (ConstraintLayout) this.container;
        sectionContainer.setTag(null);
        RecyclerView sectionView = (RecyclerView) this.recyclerView;
        sectionView.setTag(null);
        ConstraintLayout sectionLayout = (ConstraintLayout) bindings[0];
        sectionLayout.setTag(null);
        MaterialTextView sectionTitle = (MaterialTextView) this.titleView;
        sectionTitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LegendViewModel item = null;
        item = this.item;
        int viewVisibility = 0;
        int titleVisibility;
        if ((dirtyFlags & 7L) != 0) {
            LiveData isLoading = null;
            if (item != null) {
                isLoading = item.isLoading;
            }
            // Slot 0 follows the current item's isLoading; a new item moves the observer to it,
            // and a null item drops it.
            updateLiveDataRegistration(0, isLoading);
            // A null item or null value unboxes to false, so an unbound section shows its list and
            // hides the title.
            boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            if ((dirtyFlags & 7L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x10L | 64L;
                } else {
                    dirtyFlags |= 8L | 32L;
                }
            }
            // While loading the list is hidden and the title shown, otherwise the reverse
            viewVisibility = loading ? 8 : 0;
            titleVisibility = loading ? 0 : 8;
        } else {
            titleVisibility = 0;
        }
        // Bit 4 comes only from invalidateAll, so the inset helper is applied to the container and
        // list once per full refresh, not on every loading change.
        if ((dirtyFlags & 4L) != 0) {
            EdgeToEdgeHelp.edgeToEdgeLeftRightBottom(this.container, this.recyclerView);
        }
        if ((dirtyFlags & 7L) != 0) {
            this.recyclerView.setVisibility(viewVisibility);
            this.titleView.setVisibility(titleVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone matches mask 7, so the next pass does the inset setup and both
            // visibilities.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeItemIsLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItemIsLoading(androidx.lifecycle.MutableLiveData<Boolean> isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is routed through setItem, so both entry points set bit 2 and notify
        // property 4.
        if (4 == variableId) {
            setItem((LegendViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(LegendViewModel Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
