/*
 * Binds a ListSizeViewModel to a layout holding a TabLayout and a ViewPager2, and shows the view
 * named firstView only while the model's multipleItemsFlag LiveData holds true. Bit 0x1 marks a
 * change of that LiveData, 0x2 a new model and 0x4 a full invalidation. All three bits share mask
 * 0x7, so any of them re-reads the flag and resets the visibility. The ViewPager2 has no binding
 * of its own and is found by its id.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.LayoutBinding;
import com.esri.fieldmaps.R;
import com.google.android.material.tabs.TabLayout;
import app.popup2.ListSizeViewModel;

/**
 * A Binding class.
 */
public final class TabPagerBinding extends LayoutBinding {

    /**
     * Maps R.id.viewPager to slot 2 of the bindings array, so mapBindings collects the pager by
     * its id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    /**
     * Flag for invalidate needed.
     */
    public long mDirtyFlags = -1;

    public TabPagerBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, sViewsWithIds));
    }

    private TabPagerBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The 1 passed up matches the single LiveData slot. The root layout at slot 0 only has its
        // tag cleared and is not kept.
        super(_bindingComponent, _root, 1, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        final ConstraintLayout _boundView0 = (ConstraintLayout) bindings[0];
        _boundView0.setTag(null);
        this.firstView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            // 0x4 lies in the 0x7 mask, so a full invalidation re-reads the flag.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed LiveData. A change counts only for fieldId 0, the
        // whole-value change that LiveData reports.
        switch (localFieldId) {
            case 0:
                return onChangeTagLiveHasMultipleItems((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTagLiveHasMultipleItems(LiveData TagLiveHasMultipleItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This layout takes its model as variable id 4. Any other id returns false.
        if (4 == variableId) {
            this.tag = (ListSizeViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a flag change that arrives
            // mid-bind is bound on the next pass.
            mDirtyFlags = 0;
        }
        int tagLiveHasMultipleItemsGetValueViewVISIBLEViewGONE = 0;
        LiveData tagLiveHasMultipleItems = null;
        ListSizeViewModel tag = (ListSizeViewModel) this.tag;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (tag != null) {
                        // read tag.liveHasMultipleItems
                        tagLiveHasMultipleItems = tag.multipleItemsFlag;
                    }
                    // Re-registering follows the current model's LiveData. A null model passes
                    // null, which leaves slot 0 unobserved.
                    updateLiveDataRegistration(0, tagLiveHasMultipleItems);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(tag.liveHasMultipleItems.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxTagLiveHasMultipleItemsGetValue = false;
                    // A missing model, a missing LiveData or a null value unboxes to false. For
                    // example, a value of true gives VISIBLE and anything else gives GONE.
                    androidxDatabindingViewDataBindingSafeUnboxTagLiveHasMultipleItemsGetValue = ViewDataBinding.safeUnbox(tagLiveHasMultipleItems != null ? (Boolean) tagLiveHasMultipleItems.getValue() : null);
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxTagLiveHasMultipleItemsGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(tag.liveHasMultipleItems.getValue()) ? View.VISIBLE : View.GONE
                        tagLiveHasMultipleItemsGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxTagLiveHasMultipleItemsGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // GONE, rather than INVISIBLE, lets firstView give up its space whenever the flag is
            // false or missing.
            this.firstView.setVisibility(tagLiveHasMultipleItemsGetValueViewVISIBLEViewGONE);
        }
    }
}
