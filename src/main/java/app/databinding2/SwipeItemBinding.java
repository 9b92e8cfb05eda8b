/*
 * Binds a swipe-reveal row to a FavoriteItem and forwards the item to an included row binding.
 * executeBindings hands the item to a reused SwipeEndListener, which the swipe layout calls at
 * swipe end. It then passes the item to the included binding's setState and runs that binding's
 * pending work. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to the
 * included binding too. No LiveData is observed here, so this binding's own rebinds come from
 * setVariable and invalidateAll.
 */
package app.databinding2;

import app.callback.ClickAdapter;
import app.favorites2.FavoriteItem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

import com.esri.fieldmaps.R;
import com.esri.utilities.SwipeRevealLayout;

/**
 * Binds one swipeable favorite row: the swipe-end hands the FavoriteItem to its listener as removed,
 * a click as selected, and the row content is delegated to the included layout.
 */
public final class SwipeItemBinding extends SimpleViewBinding implements ClickAdapter.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2, a FrameLayout, hosts the included favorites_list_item layout, and that layout's
        // binding goes to slot 3. Slot 4, the unfavorite_action view, is found by id.
        sIncludes.setIncludes(2, 
            new String[] {"favorites_list_item"},
            new int[] {3},
            new int[] {R.layout.favorites_list_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unfavorite_action, 4);
    }
    // views
    public final SwipeRevealLayout mboundView0;
    public final ConstraintLayout mboundView1;
    // variables
    public final ClickAdapter mCallback27;
    /**
     * Created on the first bind that has an item, then reused across rebinds. Its value is
     * overwritten with each new item.
     */
    public SwipeEndListener mListener;
    public final SettingsRowBinding includeFavoritesListItem;

    public SwipeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SwipeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            );
        this.mboundView0 = (SwipeRevealLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        ((FrameLayout) bindings[2]).setTag(null);
        this.includeFavoritesListItem = (SettingsRowBinding) bindings[3];
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.includeFavoritesListItem);
        setRootTag(root);
        // listeners
        mCallback27 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Full invalidation reaches the included row too. Otherwise its views would keep their old
        // state until its own bits change.
        includeFavoritesListItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while the included binding still has work, even if this
        // binding has none.
        if (includeFavoritesListItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so LiveData in the included layout is observed with the same
        // lifecycle.
        includeFavoritesListItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the data variable
        if (2 == variableId) {
            this.data = (FavoriteItem) variable;
            synchronized(this) {
                // Bit 0x1 is inside mask 0x3, so a new item reinstalls the swipe callback and
                // pushes the item into the included row.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData fields are registered in this binding, so no field change needs handling.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteItem data = (FavoriteItem) this.data;
        SwipeEndListener dataOnSwipeEnd = null;

        // A null item leaves dataOnSwipeEnd null. The swipe layout then gets a null callback and
        // setState gets null.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
                // reuse one listener instance for every bound item
                dataOnSwipeEnd = mListener;
                if (dataOnSwipeEnd == null) {
                    dataOnSwipeEnd = new SwipeEndListener();
                    mListener = dataOnSwipeEnd;
                }
                // Because one listener object is reused, a swipe after rebinding reports the item
                // bound last, not an earlier one.
                dataOnSwipeEnd.value = data;
            }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnSwipeEnd(dataOnSwipeEnd);
            this.includeFavoritesListItem.setState(data);
        }
        // Only invalidateAll sets 0x2, so the locked end view and the click listener are set on
        // the first pass and after full invalidations.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setEndLockedView((TextView) this.anchorView);
            this.mboundView1.setOnClickListener(mCallback27);
        }
        // Runs after setState, so the included binding binds the new item in this same pass
        // instead of waiting for its own scheduled pass.
        executeBindingsOn(includeFavoritesListItem);
    }
    public static final class SwipeEndListener implements Function0 {
        public FavoriteItem value;
        @Override
        public final Object invoke() {
            // value is expected to be set here. The listener is installed on the swipe layout only
            // after executeBindings has given it a non-null item.
            FavoriteItem item = value;
            FavoriteItem.Listener listener = item.getListener();
            if (listener != null) {
                listener.onRemoved(item);
            }
            // Function0 requires a return value, so the method returns null.
            return null;
        }
    }
    // callback impls
    @Override
    public final void onItemClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        FavoriteItem data = (FavoriteItem) this.data;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        // A click with no item bound does nothing. Otherwise the item's listener, if there is one,
        // gets onUpdated.
        if (dataJavaLangObjectNull) {
            FavoriteItem.Listener listener = data.getListener();
            if (listener != null) {
                listener.onUpdated(data);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
