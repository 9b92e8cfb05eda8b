/*
 * Binds a BookmarkItem row. It shows the display name as the title and its content description,
 * shows the subtitle view only when the item's showDivider is true, and posts the item's click
 * event when the row is tapped. The item lives in the inherited viewModel field and is set through
 * setVariable, which marks bit 1; invalidateAll sets bit 2. executeBindings rewrites the text and
 * visibility when either bit is set, but attaches the row click listener only for bit 2.
 */
package app.ui.binding;

import app.callback.ClickAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bookmarks.BookmarkItem;
import app.databinding2.AbstractRowBinding;
import app.editing.CoroutineLauncher;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemBookmarkBinding extends AbstractRowBinding implements ClickAdapter.ClickCallback {

    // Properties
    public final ConstraintLayout rootLayout;
    // Listeners
    public final ClickAdapter clickCallback;
    // State
    public long mDirtyFlags;

    // Methods
    public ItemBookmarkBinding(DataBindingComponent bindingComponent, View rootView) {
        // Four slots, indices 0 to 3; only the bookmark image has an explicit id, at index 3.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the superclass
    private ItemBookmarkBinding(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        // The root layout at index 0 stays in this class, and the other three views go to the
        // superclass.
        super(bindingComponent, rootView, (View) views[2], (AppCompatImageView) views[3], (MaterialTextView) views[1]);
        this.mDirtyFlags = -1L;
        this.subtitleView.setTag(null);
        ((MaterialTextView) this.titleView).setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // The binding itself handles the click through onItemClick.
        this.clickCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String inputTitle = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during this pass schedules
            // another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BookmarkItem viewModel = (BookmarkItem) this.viewModel;
        boolean viewModelSelected = false;
        int subtitleViewBooleanViewGONE = 0;
        // Mask 3 covers both a new item and a full invalidate. A null item leaves the title null
        // and showDivider false, so the subtitle view is hidden (8, View.GONE).
        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                inputTitle = viewModel.displayName;
                viewModelSelected = viewModel.showDivider;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (viewModelSelected) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            subtitleViewBooleanViewGONE = viewModelSelected ? 0 : 8;
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.subtitleView.setVisibility(subtitleViewBooleanViewGONE);
            TextViewBindingAdapter.setText((MaterialTextView) this.titleView, inputTitle);
            // The content description is set only when the SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                ((MaterialTextView) this.titleView).setContentDescription(inputTitle);
            }
        }
        if ((dirtyFlags & 2L) != 0L) {
            // Attached only on a full invalidate, because setVariable never sets bit 2.
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onItemClick(View view, int index) {
        BookmarkItem viewModel = (BookmarkItem) this.viewModel;
        if ((viewModel != null ? 1 : 0) != 0) {
            // Without an item the tap is ignored; otherwise the item itself is posted on its own
            // clickEvent.
            CoroutineLauncher.postEvent(viewModel.clickEvent, viewModel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwriting with bit 2 alone still refreshes everything, because both masks in
            // executeBindings include it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Only variable id 2 is accepted, and the cast throws ClassCastException if a non-null
        // object is not a BookmarkItem.
        if (2 == variableId) {
            this.viewModel = (BookmarkItem) object;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        return false;
    }

    // Constants
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.bookmarkImage, 3);
    }
}
