/*
 * Binds a recent-search item to a swipeable row that wraps an included simple search item layout,
 * with a remove action behind it. Setting the item sets bit 0x2. executeBindings then hands the
 * item to the included binding, installs a swipe-end action that reports removal, and lets the
 * included binding run its own pending work on every pass. A tap on the content row reports the
 * item as selected and a completed swipe reports it as removed, both through the item's listener.
 */
package app.databinding2;

import app.callback.ClickAdapter;
import app.databinding.LayoutBinding;
import app.search2.RecentSearchItem;

import kotlin.jvm.functions.Function0;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.esri.fieldmaps.R;
import com.esri.utilities.SwipeRevealLayout;

public final class SwipeSearchItemBinding extends LayoutBinding implements ClickAdapter.ClickCallback {
    /**
     * Include table: the FrameLayout in slot 2 hosts the simple_search_list_item layout, whose
     * binding lands in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public SwipeEndAction endAction;
    // 0x1: included binding changed, 0x2: item changed, 0x4: initial binding
    public long dirtyFlags = -1L;
    public final SwipeRevealLayout swipeLayout;
    public final ConstraintLayout contentLayout;
    public final ClickAdapter clickCallback;

    static {
        String[] includeNames = {"simple_search_list_item"};
        int[] includeIndexes = {3};
        int[] includeLayouts = {R.layout.simple_search_list_item};
        sIncludes.layouts[2] = includeNames;
        sIncludes.indexes[2] = includeIndexes;
        sIncludes.layoutIds[2] = includeLayouts;
        sViewsWithIds = new SparseIntArray();
        // The remove action view has an id but no binding tag, so this map places it in slot 4.
        sViewsWithIds.put(R.id.remove_action, 4);
    }

    public SwipeSearchItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private SwipeSearchItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the number of observed fields, namely the included binding under local id 0.
        // firstView becomes the remove view and secondView the included binding.
        super(component, root, 1, (SimpleSearchListItemBinding) bindings[3], (TextView) bindings[4]);
        this.swipeLayout = (SwipeRevealLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        ((FrameLayout) bindings[2]).setTag(null);
        // Registering the included binding as contained lets its changes reach this binding
        // through onFieldChange.
        this.setContainedBinding((SimpleSearchListItemBinding) this.secondView);
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RecentSearchItem item = (RecentSearchItem) this.tag;
        // Mask 6 covers the item bit and the initial bit, so a change in the included binding
        // alone (0x1) leaves the swipe action and its model untouched.
        long itemDirty = 6L & flags;
        SwipeEndAction action;
        if (itemDirty != 0L && item != null) {
            // One SwipeEndAction is created lazily and reused, with only its item replaced. A null
            // item instead passes null to setOnSwipeEnd.
            action = this.endAction;
            if (action == null) {
                action = new SwipeEndAction();
                this.endAction = action;
            }
            action.item = item;
        } else {
            action = null;
        }

        if (itemDirty != 0L) {
            this.swipeLayout.setOnSwipeEnd(action);
            ((SimpleSearchListItemBinding) this.secondView).setModel(item);
        }

        if ((flags & 4L) != 0L) {
            this.swipeLayout.setEndLockedView((TextView) this.firstView);
            this.contentLayout.setOnClickListener(this.clickCallback);
        }

        // Runs on every pass regardless of flags, so the included row applies the model just
        // handed to it.
        executeBindingsOn((SimpleSearchListItemBinding) this.secondView);
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        RecentSearchItem item = (RecentSearchItem) this.tag;
        // Nothing is reported while no item is set.
        if (item != null) {
            item.listener.onRecentSelected(item.recentSearch);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The row counts as pending if either it or the included binding still has work.
        if (((SimpleSearchListItemBinding) this.secondView).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        ((SimpleSearchListItemBinding) this.secondView).invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        SimpleSearchListItemBinding included = (SimpleSearchListItemBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Forwarding the owner lets the included binding observe LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        ((SimpleSearchListItemBinding) this.secondView).setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Variable id 2 is the item, kept in tag; other ids return false.
        if (2 == variableId) {
            this.tag = (RecentSearchItem) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    public static final class SwipeEndAction implements Function0 {
        /**
         * Assigned in executeBindings before the action reaches the swipe layout, and only for a
         * non-null item.
         */
        public RecentSearchItem item;

        @Override
        public final Object invoke() {
            RecentSearchItem current = this.item;
            current.listener.onRecentRemoved(current.recentSearch);
            return null;
        }
    }
}
