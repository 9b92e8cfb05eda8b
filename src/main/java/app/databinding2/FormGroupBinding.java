/*
 * Binds a collapsible form-group card to a VelmeZaGroupListItem: a label, a description, a
 * validation message with a tinted state icon, an expand arrow and a list of child items.
 * setVariable, or a change in one of five observed LiveData values, sets bits in dirtyFlags and
 * asks for a rebind. executeBindings then re-reads only the LiveData whose bits are set, derives
 * colours, visibilities, drawables and padding, and pushes them into the views. A click on the
 * card reaches onItemClick, which flips the expanded LiveData; that change sets bit 0x4 and
 * re-renders the arrow, list, padding and text visibility.
 */
package app.databinding2;

import app.editing.CoroutineLauncher;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AdapterItemHolder;
import app.callback.ClickAdapter;
import app.callback.ClickAdapter.ClickCallback;
import app.editing.AttachedGridAdapterListener;
import app.editing.VelmeZaAdapter;
import app.velmeza.VelmeZaGroupListItem;
import app.velmeza.VelmeZaGroupListItem.ValidationState;
import app.velmeza.TextBoxListItem;
import app.ui.ViewBindingAdapters;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.esri.fieldmaps.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public final class FormGroupBinding
extends ContentBindingBase
implements ClickCallback {

    /**
     * Bits 0x1 to 0x10 mark the five observed LiveData values in registration order (message,
     * state, expanded, label, items), 0x20 marks a new model and 0x40 a full refresh; every mask
     * that updates a view includes 0x20 and 0x40.
     */
    public long dirtyFlags;

    /**
     * Root card of the layout, taken from binding slot 0; it receives the expand click listener.
     */
    public final MaterialCardView cardView;

    /**
     * Forwards card clicks to onItemClick with id 1.
     */
    public final ClickAdapter expandClickListener;

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model may be null; every LiveData lookup below then yields null, and the views get
        // null text and default visibilities.
        VelmeZaGroupListItem item = (VelmeZaGroupListItem) this.mModel;
        float bottomPadding = 0.0F;
        String description;
        String validationMessage;
        boolean descriptionEmpty;
        int messageColor;
        int iconColor;
        int stateIconVisibility;
        LiveData expandedLive;
        Boolean expandedValue;
        long expandFlag;
        int itemsVisibility;
        boolean messageEmpty;
        String label;
        Drawable expandIcon;
        List items;
        // 0x7f covers every input bit; when none is set, all derived values fall back to null,
        // false or 0.
        if ((0x7fL & dirty) != 0L) {
            // Message and description text depend on the message LiveData (0x1), the model (0x20)
            // and a full refresh (0x40); 0x4 is included because their visibility also depends on
            // the expanded state.
            long messageDirty = dirty & 0x65L;
            if (messageDirty != 0L) {
                LiveData messageLive;
                if (item != null) {
                    messageLive = item.getValidationMessageLive();
                    description = item.velmeZaGroup.description;
                } else {
                    messageLive = null;
                    description = null;
                }
                // Registering under local field 0 makes a later change in this LiveData call
                // onFieldChange with index 0; passing null drops any earlier registration.
                this.updateLiveDataRegistration(0, messageLive);
                if (messageLive != null) {
                    validationMessage = (String) messageLive.getValue();
                } else {
                    validationMessage = null;
                }
                descriptionEmpty = TextUtils.isEmpty(description);
                if (messageDirty != 0L) {
                    // Bits above 0x40 only record which branch was taken during this pass; dirty
                    // is a local copy, so they never reach dirtyFlags. 0x80000 and 0x800 are read
                    // again below to decide whether the expanded state is needed.
                    dirty |= descriptionEmpty ? 1048576L : 524288L;
                }
                messageEmpty = TextUtils.isEmpty(validationMessage);
                if ((dirty & 0x65L) != 0L) {
                    dirty |= messageEmpty ? 4096L : 2048L;
                }
            } else {
                messageEmpty = false;
                descriptionEmpty = false;
                validationMessage = null;
                description = null;
            }
            long stateDirty = dirty & 0x62L;
            if (stateDirty != 0L) {
                LiveData stateLive;
                if (item != null) {
                    stateLive = item.getValidationStateLive();
                } else {
                    stateLive = null;
                }
                this.updateLiveDataRegistration(1, stateLive);
                ValidationState validationState;
                if (stateLive != null) {
                    validationState = (ValidationState) stateLive.getValue();
                } else {
                    validationState = null;
                }
                boolean isWarning;
                // A null state is not equal to None, so it counts as a state: the icon is shown
                // and the error colour is used.
                if (validationState == ValidationState.Warning) {
                    isWarning = true;
                } else {
                    isWarning = false;
                }
                boolean hasState;
                if (validationState != ValidationState.None) {
                    hasState = true;
                } else {
                    hasState = false;
                }
                if (stateDirty != 0L) {
                    long withColor;
                    long withIcon;
                    if (isWarning) {
                        withColor = dirty | 0x100L;
                        withIcon = 16384L;
                    } else {
                        withColor = dirty | 0x80L;
                        withIcon = 8192L;
                    }
                    dirty = withColor | withIcon;
                }
                if ((dirty & 0x62L) != 0L) {
                    dirty |= hasState ? 268435456L : 134217728L;
                }
                // The message text and the state icon share one colour choice: the warning colour
                // for Warning, the error colour otherwise.
                TextView messageView = (TextView) this.mProgress;
                messageColor = isWarning ? ViewDataBinding.getColorFromResource(messageView, R.color.color_warning)
                        : ViewDataBinding.getColorFromResource(messageView, R.color.color_error);
                iconColor = isWarning ? ViewDataBinding.getColorFromResource(this.mThumbnail, R.color.color_warning)
                        : ViewDataBinding.getColorFromResource(this.mThumbnail, R.color.color_error);
                stateIconVisibility = hasState ? 0 : 8;
            } else {
                stateIconVisibility = 0;
                messageColor = 0;
                iconColor = 0;
            }
            // The expanded state drives the list visibility, the arrow drawable and the header's
            // bottom padding.
            long expandDirty = dirty & 0x64L;
            if (expandDirty != 0L) {
                if (item != null) {
                    expandedLive = item.getExpandedState();
                } else {
                    expandedLive = null;
                }
                this.updateLiveDataRegistration(2, expandedLive);
                if (expandedLive != null) {
                    expandedValue = (Boolean) expandedLive.getValue();
                } else {
                    expandedValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a group with no value yet renders
                // collapsed.
                boolean expanded = ViewDataBinding.safeUnbox(expandedValue);
                if (expandDirty != 0L) {
                    if (expanded) {
                        dirty = dirty | 0x400L | 0x10000L | 0x400000L;
                        expandFlag = 2097152L;
                    } else {
                        expandFlag = 2097152L;
                        dirty = dirty | 0x200L | 0x8000L | 0x200000L;
                    }
                } else {
                    expandFlag = 2097152L;
                }
                itemsVisibility = expanded ? 0 : 8;
                expandIcon = expanded ? AppCompatResources.getDrawable(this.mIcon.getContext(), R.drawable.ic_round_expand_less_24)
                        : AppCompatResources.getDrawable(this.mIcon.getContext(), R.drawable.ic_round_expand_more_24);
                // The header's bottom padding comes from one of two dimension resources, chosen by
                // the expanded state.
                bottomPadding = ((ConstraintLayout) this.mAction).getResources()
                        .getDimension(expanded ? R.dimen.form_group_expanded_title : R.dimen.form_group_collapsed_title);
            } else {
                expandFlag = 2097152L;
                expandIcon = null;
                expandedLive = null;
                expandedValue = null;
                itemsVisibility = 0;
            }
            // The label is read from the strings LiveData only when bit 0x8 or the model or a full
            // refresh is dirty.
            if ((dirty & 0x68L) != 0L) {
                LiveData labelLive;
                if (item != null) {
                    labelLive = item.getStringsLiveData();
                } else {
                    labelLive = null;
                }
                this.updateLiveDataRegistration(3, labelLive);
                if (labelLive != null) {
                    label = (String) labelLive.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            // The child list is read only when bit 0x10 or the model or a full refresh is dirty.
            if ((dirty & 0x70L) != 0L) {
                LiveData itemsLive;
                if (item != null) {
                    itemsLive = item.getVisibleItemList();
                } else {
                    itemsLive = null;
                }
                this.updateLiveDataRegistration(4, itemsLive);
                if (itemsLive != null) {
                    items = (List) itemsLive.getValue();
                } else {
                    items = null;
                }
            } else {
                items = null;
            }
        } else {
            expandFlag = 2097152L;
            items = null;
            expandIcon = null;
            label = null;
            validationMessage = null;
            description = null;
            expandedLive = null;
            expandedValue = null;
            messageEmpty = false;
            stateIconVisibility = 0;
            messageColor = 0;
            iconColor = 0;
            itemsVisibility = 0;
            descriptionEmpty = false;
        }
        boolean descriptionHidden;
        // The expanded state is re-read here only when the description or the message is
        // non-empty. expandedLive is looked up again because the block above leaves it null when
        // bit 0x4 was not dirty.
        if ((dirty & 0x80800L) != 0L) {
            if (item != null) {
                expandedLive = item.getExpandedState();
            }
            this.updateLiveDataRegistration(2, expandedLive);
            boolean expanded = ViewDataBinding.safeUnbox(expandedLive != null ? (Boolean) expandedLive.getValue() : expandedValue);
            if ((dirty & 0x64L) != 0L) {
                long withExpand;
                if (expanded) {
                    withExpand = dirty | 0x400L | 0x10000L;
                    expandFlag = 4194304L;
                } else {
                    withExpand = dirty | 0x200L | 0x8000L;
                }
                dirty = withExpand | expandFlag;
            }
            descriptionHidden = !expanded;
        } else {
            descriptionHidden = false;
        }
        long visibilityDirty = dirty & 0x65L;
        int messageVisibility;
        // A message shows only when it is non-empty and the group is expanded; the description is
        // hidden when it is empty or the group is collapsed.
        if (visibilityDirty != 0L) {
            boolean messageHidden;
            if (messageEmpty) {
                messageHidden = true;
            } else {
                messageHidden = descriptionHidden;
            }
            if (descriptionEmpty) {
                descriptionHidden = true;
            }
            if (visibilityDirty != 0L) {
                dirty |= messageHidden ? 262144L : 131072L;
            }
            if ((dirty & 0x65L) != 0L) {
                if (descriptionHidden) {
                    dirty |= 0x1000000L;
                } else {
                    dirty |= 0x800000L;
                }
            }
            messageVisibility = messageHidden ? 8 : 0;
        } else {
            messageVisibility = 0;
            descriptionHidden = false;
        }
        // A shown validation message also hides the description
        boolean descriptionGone = (dirty & 0x800000L) != 0L
                ? !(validationMessage != null ? validationMessage.isEmpty() : true) : false;
        // Worked example: expanded, description "Notes", message "Required" gives message
        // visibility 0 and description visibility 8, because a shown message hides the
        // description. With an empty message, the description gets 0; when collapsed, both get 8.
        long descriptionDirty = dirty & 0x65L;
        int descriptionVisibility;
        if (descriptionDirty != 0L) {
            if (descriptionHidden) {
                descriptionGone = true;
            }
            if (descriptionDirty != 0L) {
                dirty |= descriptionGone ? 67108864L : 33554432L;
            }
            if (descriptionGone) {
                descriptionVisibility = 8;
            } else {
                descriptionVisibility = 0;
            }
        } else {
            descriptionVisibility = 0;
        }
        // The description text is set only on a new model or a full refresh, since it is a plain
        // field and not observed LiveData.
        if ((dirty & 0x60L) != 0L) {
            TextViewBindingAdapter.setText(this.mTitle, description);
        }
        if ((dirty & 0x65L) != 0L) {
            this.mTitle.setVisibility(descriptionVisibility);
            ((TextView) this.mProgress).setVisibility(messageVisibility);
        }
        // The arrow, list visibility and header padding are applied together from the single
        // expanded value computed above.
        if ((dirty & 0x64L) != 0L) {
            this.mIcon.setImageDrawable(expandIcon);
            ((RecyclerView) this.mDescription).setVisibility(itemsVisibility);
            View header = (ConstraintLayout) this.mAction;
            ViewBindingAdapter.setPaddingBottom(header, bottomPadding);
        }
        if ((dirty & 0x70L) != 0L) {
            // Submit the items, creating the adapter once the list is attached
            RecyclerView recyclerView = (RecyclerView) this.mDescription;
            // Both the RecyclerView and the item list must be non-null here; the Kotlin checks
            // throw otherwise.
            Intrinsics.checkNotNullParameter(recyclerView, "<this>");
            Intrinsics.checkNotNullParameter(items, "items");
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            ListAdapter currentAdapter = adapter instanceof VelmeZaAdapter ? (VelmeZaAdapter) adapter : null;
            // An existing VelmeZaAdapter is reused, so the list diffs rather than resetting.
            if (currentAdapter != null) {
                currentAdapter.submitList(items);
            } else {
                // The adapter needs a lifecycle owner found through the view tree, so it is built
                // here only when the list is attached. Otherwise the view and items are handed to
                // an AttachedGridAdapterListener registered for attach-state changes.
                if (ViewCompat.isAttachedToWindow(recyclerView)) {
                    ListAdapter<Object, AdapterItemHolder<Object>> newAdapter = new VelmeZaAdapter(ViewTreeLifecycleOwner.get(recyclerView));
                    recyclerView.setAdapter(newAdapter);
                    newAdapter.submitList(items);
                } else {
                    recyclerView.addOnAttachStateChangeListener(new AttachedGridAdapterListener(recyclerView, recyclerView, items));
                }
            }
        }
        // Only a full refresh sets 0x40, so the click listener is installed once and not again
        // when the model changes.
        if ((0x40L & dirty) != 0L) {
            this.cardView.setOnClickListener(this.expandClickListener);
        }
        if ((0x61L & dirty) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.mProgress, validationMessage);
        }
        // Text colour, icon visibility and icon tint change together whenever the validation state
        // is rebound.
        if ((dirty & 0x62L) != 0L) {
            ((TextView) this.mProgress).setTextColor(messageColor);
            this.mThumbnail.setVisibility(stateIconVisibility);
            ViewBindingAdapters.tintImage(this.mThumbnail, iconColor);
        }
        if ((dirty & 0x68L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.mAvatar, label);
            // The content description mirrors the label, so the label view announces the same text
            // it shows.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((TextView) this.mAvatar).setContentDescription(label);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including the -1 left by the constructor, means a rebind is still due.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x40 alone is enough, because every view-updating mask
            // includes 0x40; requestRebind then schedules executeBindings.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        // Field indexes 0 to 4 are the LiveData registrations made in executeBindings and map to
        // bits 0x1, 0x2, 0x4, 0x8 and 0x10. Only fieldId 0 marks the field dirty; any other id or
        // index returns false, which requests no rebind.
        boolean changed = false;
        if (fieldIndex != 0) {
            if (fieldIndex != 1) {
                if (fieldIndex != 2) {
                    if (fieldIndex != 3) {
                        if (fieldIndex != 4) {
                            return false;
                        }
                        LiveData data = (LiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    LiveData data = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                MutableLiveData expandedData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData data = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled;
        if (2 == variableId) {
            // Only variable id 2 is accepted; it replaces the model and sets 0x20, which makes the
            // next pass re-read all five LiveData values and re-register them against the new
            // model.
            this.mModel = (VelmeZaGroupListItem) object;
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void onItemClick(View view, int id) {
        VelmeZaGroupListItem item = (VelmeZaGroupListItem) this.mModel;
        // The click toggles the expanded state: an expanded group collapses, and anything else
        // expands.
        boolean expand = true;
        if (item != null) {
            MutableLiveData<Boolean> expandedState = item.getExpandedState();
            Boolean expanded = expandedState.getValue();
            // A missing value counts as collapsed, so the click expands the group
            if (expanded != null && expanded) {
                expand = false;
            }
            if (!expand) {
                // Before collapsing, the first TextBoxListItem whose editing flag is TRUE has its
                // refreshQueue triggered. For example, if the second of three text boxes is being
                // edited, only that one is triggered; if none is, nothing is.
                Iterable listItems = (Iterable) item.getListItems();
                ArrayList textBoxes = new ArrayList<>();
                for (Object listItem : listItems) {
                    if (listItem instanceof TextBoxListItem) {
                        textBoxes.add(listItem);
                    }
                }
                Iterator iterator = textBoxes.iterator();
                Object match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!Intrinsics.areEqual(((TextBoxListItem) match).isEditingView.getValue(), Boolean.TRUE));
                TextBoxListItem editingTextBox = (TextBoxListItem) match;
                if (editingTextBox != null) {
                    CoroutineLauncher.trigger(editingTextBox.refreshQueue);
                }
            }
            // Setting the value notifies the observer registered at field index 2, which sets bit
            // 0x4 and schedules the visual update.
            expandedState.setValue(expand);
        }
    }

    public FormGroupBinding(DataBindingComponent component, View view) {
        // The layout holds eight bound views, which mapBindings collects into an array by slot.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, null));
    }

    private FormGroupBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot mapping: 1 is the header layout, 2 the description text, 3 the state icon, 4 the
        // expand arrow, 5 the label, 6 the validation message and 7 the child list. The superclass
        // stores them in its fields in that parameter order.
        super(component, view, (TextView)bindings[5], (ImageView)bindings[4], (RecyclerView)bindings[7], (ConstraintLayout)bindings[1], (TextView)bindings[6], (TextView)bindings[2], (ImageView)bindings[3]);
        // The tags are cleared so the views no longer carry the layout's binding markers, and the
        // -1 is overwritten to 0x40 by invalidateAll below.
        this.dirtyFlags = -1L;
        this.mTitle.setTag(null);
        this.mIcon.setTag(null);
        ((RecyclerView)this.mDescription).setTag(null);
        ((ConstraintLayout)this.mAction).setTag(null);
        this.cardView = (MaterialCardView)bindings[0];
        this.cardView.setTag(null);
        ((TextView)this.mProgress).setTag(null);
        ((TextView)this.mAvatar).setTag(null);
        this.mThumbnail.setTag(null);
        // Tagging the root with this binding lets data-binding lookups on the root view find this
        // instance.
        view.setTag(R.id.dataBinding, this);
        this.expandClickListener = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

}
