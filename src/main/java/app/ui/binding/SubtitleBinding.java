/*
 * Shows a TitledToggleItem as a subtitle line, plus a view that is toggled by the item's selected
 * state. setVariable stores the item and sets flag bit 2, onFieldChange sets bit 1 when the
 * observed selected LiveData changes, and invalidateAll sets bit 4. executeBindings consumes these
 * bits under the lock and touches only the views whose inputs changed. The selected LiveData is
 * registered again as local field 0 on each run, which routes its changes back to onFieldChange.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding2.ContentBinding;
import app.ui.TitledToggleItem;
import com.esri.fieldmaps.R;

public final class SubtitleBinding extends ContentBinding {
    /**
     * Dirty bits are 1 for selected, 2 for the toolbarView variable and 4 for a full rebind. The
     * field starts with all bits set until the constructor's invalidateAll sets it to 4.
     */
    public long pendingFlags = -1L;
    public final View emptyView;
    public final TextView subtitleView;

    public SubtitleBinding(final DataBindingComponent component, final View root) {
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private SubtitleBinding(
            final DataBindingComponent component,
            final View root,
            final Object[] args) {
        super(root, component);
        final ConstraintLayout rootView = (ConstraintLayout) args[0];
        rootView.setTag(null);
        this.emptyView = (View) args[1];
        this.emptyView.setTag(null);
        this.subtitleView = (TextView) args[2];
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String subtitle;
        int emptyViewEmptyView;
        int subtitleViewSubtitle;
        long flags;

        // Reading and clearing under the lock means a change flagged during the view updates below
        // sets a fresh bit that stays pending for the next pass.
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0L;
        }

        final TitledToggleItem vm = this.toolbarView;
        emptyViewEmptyView = 0;
        subtitle = null;

        // Any of the three bits means the selected state must be bound again; for example, flags
        // of 1 skip the title block and refresh only emptyView.
        if ((flags & 7L) != 0L) {
            long titleFlags = flags & 6L;

            // The title is read again only for a new item or a full rebind, not when selected
            // changes.
            if (titleFlags != 0L) {
                if (vm != null) {
                    subtitle = vm.title;
                } else {
                    subtitle = null;
                }

                boolean titleIsEmpty = TextUtils.isEmpty(subtitle);

                if (titleFlags != 0L) {
                    if (titleIsEmpty) {
                        flags |= 64L;
                    } else {
                        flags |= 32L;
                    }
                }

                // 8 is View.GONE and 0 is View.VISIBLE, so a null or empty title hides the
                // subtitle view.
                subtitleViewSubtitle = titleIsEmpty ? 8 : 0;
            } else {
                subtitle = null;
                subtitleViewSubtitle = 0;
            }

            LiveData selectedVm = null;

            if (vm != null) {
                selectedVm = vm.selected;
            }

            // Registering whichever LiveData the current item holds moves the observation when the
            // item is replaced; with no item, null is registered.
            updateLiveDataRegistration(0, selectedVm);
            // safeUnbox turns a missing item or an unset value into false.
            final boolean selected = ViewDataBinding.safeUnbox(selectedVm != null ? (Boolean) selectedVm.getValue() : null);

            if ((flags & 7L) != 0L) {
                if (selected) {
                    flags |= 16L;
                } else {
                    flags |= 8L;
                }
            }

            // When not selected, emptyView is hidden with GONE; when selected, it stays VISIBLE.
            if (!selected) {
                emptyViewEmptyView = 8;
            }
        } else {
            subtitleViewSubtitle = 0;
        }

        if ((7L & flags) != 0L) {
            emptyView.setVisibility(emptyViewEmptyView);
        }

        if ((flags & 6L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, subtitle);
            subtitleView.setVisibility(subtitleViewSubtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Only local field 0, the selected LiveData, is observed, and field id 0 signals that its
        // value changed.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData toolbarViewSelected = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Id 2 is the only variable this layout accepts; any other id is rejected with false.
        if (2 == variableId) {
            toolbarView = (TitledToggleItem) variable;
            synchronized (this) {
                pendingFlags |= 2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }

        return false;
    }

}
