/*
 * Binds a SwitchItem to an expandable row: a header icon showing whether the item is expanded,
 * title and footer texts, and a body whose visibility follows a second boolean. It observes two
 * LiveData values of the item, enabledLive for the expanded state and selected for the body.
 * Clicking the row toggles enabledState and reports the new value through onCheckedChange. The
 * dirty bits are 1 for enabledLive, 2 for selected, 4 for a new item and 8 for a full refresh, and
 * executeBindings writes a view only when a bit that can affect it is set.
 */
package app.databinding2;

import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickAdapter;
import app.ui.SwitchItem;

import com.esri.fieldmaps.R;

import java.util.Objects;

public final class ExpandableItemBinding extends DetailBinding implements ClickAdapter.ClickCallback {

    // dirty flag
    public long mDirtyFlags = -1;
    public final ConstraintLayout mboundView0;
    /**
     * This is the only click source, so onItemClick ignores sourceId.
     */
    public final ClickAdapter mCallback1;

    public ExpandableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Five slots, all filled from tagged views; no extra ids are mapped.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private ExpandableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[3], (View) bindings[1], (TextView) bindings[4],
                (TextView) bindings[2]);
        ImageView expandIconView = (ImageView) this.header;
        expandIconView.setTag(null);
        ConstraintLayout headerLayout = (ConstraintLayout) bindings[0];
        mboundView0 = headerLayout;
        mboundView0.setTag(null);
        View itemsView = (View) this.body;
        itemsView.setTag(null);
        TextView labelView = this.title;
        labelView.setTag(null);
        TextView countView = (TextView) this.footer;
        countView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        mCallback1 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SwitchItem switchItem = (SwitchItem) model;
        boolean hideTitle = true;
        String label;
        boolean labelEmpty;
        boolean expanded;
        Drawable expandIcon;
        int bodyVisibility;
        String description;
        int footerVisibility;
        // Mask 0xd is bits 1, 4 and 8 (expanded state and label), 0xe is bits 2, 4 and 8 (body),
        // and 0xc is bits 4 and 8 (values read from the item alone).
        if ((0xfL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData expandedLive;
                if (switchItem != null) {
                    label = switchItem.title;
                    expandedLive = switchItem.enabledLive;
                } else {
                    label = null;
                    expandedLive = null;
                }
                // Slot 0 follows the current item's enabledLive; a new item moves the observer to
                // it, and its changes arrive as local id 0.
                updateLiveDataRegistration(0, expandedLive);
                // A null title counts as non-empty, so only an empty string hides the footer and
                // forces the title hidden.
                if (label != null) {
                    labelEmpty = label.isEmpty();
                } else {
                    labelEmpty = false;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= labelEmpty ? 128L : 64L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (labelEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                Boolean expandedValue = expandedLive != null ? (Boolean) expandedLive.getValue() : null;
                // The 0xc test limits GONE (8) to passes that also write the footer, i.e. a new
                // item or a full refresh.
                footerVisibility = (dirtyFlags & 0xcL) != 0 && labelEmpty ? 8 : 0;
                // safeUnbox turns null into false, so an unset state shows the expand-more icon.
                expanded = ViewDataBinding.safeUnbox(expandedValue);
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= expanded ? 32L : 16L;
                }
                // The drawable is resolved with the header view's own context.
                expandIcon = AppCompatResources.getDrawable(((ImageView) header).getContext(),
                        expanded ? R.drawable.ic_round_expand_less_24 : R.drawable.ic_round_expand_more_24);
            } else {
                label = null;
                expandIcon = null;
                expanded = false;
                labelEmpty = false;
                footerVisibility = 0;
            }
            long bodyFlags = dirtyFlags & 0xeL;
            if (bodyFlags != 0) {
                LiveData bodyVisibleLive;
                if (switchItem != null) {
                    bodyVisibleLive = switchItem.selected;
                } else {
                    bodyVisibleLive = null;
                }
                // Slot 1 follows selected; its changes arrive as local id 1 and set bit 2.
                updateLiveDataRegistration(1, bodyVisibleLive);
                boolean bodyVisible = ViewDataBinding.safeUnbox(bodyVisibleLive != null ? (Boolean) bodyVisibleLive.getValue() : null);
                if (bodyFlags != 0) {
                    dirtyFlags |= bodyVisible ? 8192L : 4096L;
                }
                // A hidden body uses INVISIBLE (4), not GONE, so it keeps its space in the layout.
                if (!bodyVisible) {
                    bodyVisibility = 4;
                } else {
                    bodyVisibility = 0;
                }
            } else {
                bodyVisibility = 0;
            }
            // The title view gets the item's label field, while the footer below gets its title
            // field.
            description = (dirtyFlags & 0xcL) != 0 && switchItem != null ? switchItem.label : null;
        } else {
            // With no bit set, every value is defaulted, and each write below is guarded by a mask
            // that is also clear.
            description = null;
            label = null;
            expandIcon = null;
            expanded = false;
            bodyVisibility = 0;
            footerVisibility = 0;
            labelEmpty = false;
        }
        // Bit 0x400 was set only for a non-empty title, so for title "Notes" with expanded false
        // this gives collapsed true, hideTitle true and the title GONE; with expanded true the
        // title is VISIBLE.
        boolean collapsed = (0x400L & dirtyFlags) != 0 ? !expanded : false;
        long titleFlags = dirtyFlags & 0xdL;
        int titleVisibility;
        if (titleFlags != 0) {
            // The title is hidden when the label is empty or the item is collapsed
            if (!labelEmpty) {
                hideTitle = collapsed;
            }
            if (titleFlags != 0) {
                dirtyFlags |= hideTitle ? 512L : 256L;
            }
            if (hideTitle) {
                titleVisibility = 8;
            } else {
                titleVisibility = 0;
            }
        } else {
            titleVisibility = 0;
        }
        if ((0xdL & dirtyFlags) != 0) {
            ((ImageView) this.header).setImageDrawable(expandIcon);
            this.title.setVisibility(titleVisibility);
        }
        // Bit 8 comes only from invalidateAll, so the listener is attached once per full refresh.
        if ((8L & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ((View) this.body).setVisibility(bodyVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.title, description);
            TextViewBindingAdapter.setText((TextView) this.footer, label);
            ((TextView) this.footer).setVisibility(footerVisibility);
        }
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        // A value of null or false becomes true, and true becomes false.
        SwitchItem switchItem = (SwitchItem) model;
        if (switchItem != null) {
            androidx.lifecycle.MutableLiveData<Boolean> expandedState = switchItem.enabledState;
            boolean newExpanded = !Objects.equals(expandedState.getValue(), Boolean.TRUE);
            // setValue must run on the main thread, where click handling runs; onCheckedChange is
            // called after the state is stored.
            expandedState.setValue(newExpanded);
            switchItem.onCheckedChange.invoke(newExpanded);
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
            // Bit 8 alone matches all three masks, so every view is rewritten and the listener
            // attached.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangePayloadExpanded((LiveData) object, fieldId);
            }
            case 1: {
                return onChangePayloadBodyVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangePayloadExpanded(LiveData payloadExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePayloadBodyVisible(androidx.lifecycle.MutableLiveData payloadBodyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the item; bit 4 reruns every value read from it.
        if (2 == variableId) {
            this.model = (SwitchItem) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
