/*
 * Binds a list row for a markup item: the item's title, checked state and selectable flag drive
 * the text and visibility of five child views, and two click listeners forward taps to the item's
 * events. setVariable, onFieldChange and invalidateAll record changes as bits in mDirtyFlags.
 * executeBindings takes and clears those bits and updates only the views whose inputs changed. The
 * item's checked and title LiveData are observed through local-field slots 0 and 1, whose changes
 * come back through onFieldChange.
 */
package app.databinding2;

import app.editing.CoroutineLauncher;
import app.callback.ClickAdapter;
import app.markup.MarkupListItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LocationButtonBinding extends ListItemBinding2 implements ClickAdapter.ClickCallback {
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with just the
     * full-rebind bit 8.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public final ClickAdapter mCallback3;

    public final ClickAdapter mCallback4;

    public LocationButtonBinding(DataBindingComponent component, View root) {
        // Six views are mapped from the inflated tree: index 0 is the root layout and indices 1 to
        // 5 fill the base class's view fields.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, null));
    }

    private LocationButtonBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (MaterialButton) bindings[5], (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[2], (View) bindings[1], (MaterialTextView) bindings[4]);
        ((MaterialButton) this.titleView).setTag(null);
        ((AppCompatImageView) this.dividerView).setTag(null);
        ((AppCompatImageView) this.subtitleView).setTag(null);
        ((View) this.footerView).setTag(null);
        ((MaterialTextView) this.listView).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 match the two branches of onItemClick: 1 goes on the row layout and 2 on
        // the title button.
        mCallback3 = new ClickAdapter(this, 1);
        mCallback4 = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a change recorded while views are being
        // updated stays set for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MarkupListItem item = (MarkupListItem) this.itemData;
        int subtitleVisibility = 0;
        int titleVisibility = 0;
        int dividerVisibility = 0;
        int footerVisibility = 0;
        String title = null;
        // Bit 1: checked status, bit 2: title, bit 4: item, bit 8: full rebind.
        if ((dirtyFlags & 0xFL) != 0L) {
            // Mask 0xC means a new item or a full rebind. With the View constants 0 visible, 4
            // invisible and 8 gone, a selectable item shows the title button, hides the divider
            // image and removes the footer. A non-selectable or null item does the reverse and
            // makes the footer visible.
            if ((dirtyFlags & 0xCL) != 0L) {
                final boolean selectable;
                if (item != null) {
                    selectable = item.selectable;
                } else {
                    selectable = false;
                }
                if (selectable) {
                    dirtyFlags |= 0x80L | 0x200L | 0x800L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L;
                }
                titleVisibility = selectable ? 0 : 4;
                dividerVisibility = selectable ? 4 : 0;
                footerVisibility = selectable ? 8 : 0;
            }
            // Re-registering slot 0 moves the observer to the current item's checked LiveData, or
            // drops it when there is none. A null value unboxes to false, so the subtitle view
            // becomes invisible (4); true leaves it visible (0).
            if ((dirtyFlags & 0xDL) != 0L) {
                final LiveData checkedStatus;
                if (item != null) {
                    checkedStatus = item.checked;
                } else {
                    checkedStatus = null;
                }
                updateLiveDataRegistration(0, checkedStatus);
                final boolean checked = ViewDataBinding.safeUnbox(checkedStatus != null ? (Boolean) checkedStatus.getValue() : null);
                dirtyFlags |= checked ? 0x20L : 0x10L;
                if (!checked) {
                    subtitleVisibility = 4;
                }
            }
            // When the item or its title LiveData is null, the title stays null, which clears the
            // text below.
            if ((dirtyFlags & 0xEL) != 0L) {
                final LiveData titleData;
                if (item != null) {
                    titleData = item.title;
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(1, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xEL) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((MaterialButton) this.titleView).setContentDescription(title);
                ((MaterialTextView) this.listView).setContentDescription(title);
            }
            TextViewBindingAdapter.setText((MaterialTextView) this.listView, title);
        }
        // Listeners are attached only on a full rebind, because the two adapters never change
        // after construction.
        if ((dirtyFlags & 0x8L) != 0L) {
            ((MaterialButton) this.titleView).setOnClickListener(this.mCallback4);
            this.rootLayout.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0xCL) != 0L) {
            ((MaterialButton) this.titleView).setVisibility(titleVisibility);
            ((AppCompatImageView) this.dividerView).setVisibility(dividerVisibility);
            ((View) this.footerView).setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0xDL) != 0L) {
            ((AppCompatImageView) this.subtitleView).setVisibility(subtitleVisibility);
        }
    }

    @Override
    public final void onItemClick(final View view, final int n) {
        // Id 1 posts the item's actionEvent with the item itself, and id 2 posts its viewEvent
        // with the tapped view. Other ids, or a null item, do nothing.
        if (n != 1) {
            if (n == 2) {
                final MarkupListItem item = (MarkupListItem) this.itemData;
                if (item != null) {
                    CoroutineLauncher.postEvent(item.viewEvent, view);
                }
            }
        } else {
            final MarkupListItem item2 = (MarkupListItem) this.itemData;
            if (item2 != null) {
                CoroutineLauncher.postEvent(item2.actionEvent, item2);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough, because every mask tested in executeBindings includes it, so
            // all views refresh.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        // Slot 0 is the checked LiveData (bit 1) and slot 1 the title LiveData (bit 2). Only field
        // id 0 marks the binding dirty, and the return value reports whether it did.
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            final androidx.lifecycle.MutableLiveData titleData = (androidx.lifecycle.MutableLiveData) o;
            if (n2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        final androidx.lifecycle.MutableLiveData checkedStatus = (androidx.lifecycle.MutableLiveData) o;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        final boolean b;
        // Only variable id 2 is accepted: it stores the item, sets bit 4 and schedules a rebind;
        // any other id returns false.
        if (2 == n) {
            this.itemData = (MarkupListItem) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            this.requestRebind();
            b = true;
        } else {
            b = false;
        }
        return b;
    }
}
