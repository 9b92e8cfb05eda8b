/*
 * Binds an attachments card to an AttachmentsElementItem and an AttachmentAdapter, using one long
 * of dirty bits to decide which views to refresh. Five LiveData slots (title, subtitle, attachment
 * list, display mode, expanded state) set bits 0x1 to 0x10 through onFieldChange. setVariable sets
 * 0x20 for the item and 0x40 for the adapter, and invalidateAll sets 0x80 for a full bind.
 * executeBindings takes and clears the bits, re-reads and re-observes only the LiveData whose
 * masks match, then writes text, visibility, the expand icon and both lists. Clicking the card
 * reaches onItemClick, which toggles the item's details.
 */
package app.binding2;

import androidx.appcompat.content.res.AppCompatResources;
import app.callback.ClickAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.ItemBinding2;
import app.editing.CoroutineLauncher;
import popup.elements.AttachmentAdapter;
import popup.elements.AttachmentsElementItem;
import popup.elements.DisplayMode;
import popup.elements.PopupElementItem;

public final class CardListBinding extends ItemBinding2 implements ClickAdapter.ClickCallback {
    /**
     * Pending-change bits. They start with every bit set, and the constructor's invalidateAll
     * replaces that with 0x80. Every access is inside synchronized(this), so bits set by
     * onFieldChange or setVariable are not lost between executeBindings reading the value and
     * clearing it.
     */
    public long dirtyFlags = -1L;
    public final MaterialCardView cardView;
    public final ConstraintLayout contentLayout;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    /**
     * Click listener for the card, built with this binding as callback and source id 1, so card
     * clicks land in onItemClick.
     */
    public final ClickAdapter mCallback1;

    public CardListBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects the seven views of the layout into an array, which the private
        // constructor unpacks by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, null));
    }

    private CardListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The ImageView at index 3 becomes rootView, which later shows the expand icon. Index 2
        // becomes titleView and index 1 subtitleView. The setTag(null) calls below clear the
        // layout tags that mapBindings used to find each view.
        super(dataBindingComponent, view, 5, (ImageView) bindings[3], (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[1]);
        ((ImageView) rootView).setTag(null);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        contentLayout = (ConstraintLayout) bindings[4];
        contentLayout.setTag(null);
        firstList = (RecyclerView) bindings[5];
        firstList.setTag(null);
        secondList = (RecyclerView) bindings[6];
        secondList.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        // Storing the binding under R.id.dataBinding lets code that holds only the view get this
        // binding back.
        view.setTag(R.id.dataBinding, this);
        mCallback1 = new ClickAdapter(this, 1);
        // Schedules the first full bind. Afterwards dirtyFlags is 0x80, and every mask tested in
        // executeBindings contains that bit.
        invalidateAll();
    }

    /**
     * Each value is recomputed only when its mask matches: 0xa1 for the title LiveData, 0xa2 for
     * subtitle, 0xe4 for the attachment list, 0xa8 for display mode and 0xb0 for expanded state.
     * The shared bits 0x80 and 0x20 mean a full invalidate or a new item. For example, a change to
     * only the expanded LiveData gives 0x10, which hits 0xb0 alone. Only the icon, the content
     * layout and titleView visibility are then touched.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Take the pending dirty flags and clear them
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both variables are read once into locals. Either may be null before setVariable has run,
        // and each LiveData read below then falls back to null.
        AttachmentsElementItem attachmentsElementItem = (AttachmentsElementItem) actionView;
        AttachmentAdapter attachmentAdapter = (AttachmentAdapter) data;
        String title;
        List attachmentItems;
        int previewVisibility;
        int listVisibility;
        String subtitle;
        Drawable expandIcon;
        int titleVisibility;
        int contentVisibility;
        // 0xff covers all eight pending bits. With none set, the else branch only fills
        // placeholders, because each view write below is gated by the same mask that computes its
        // value.
        if ((0xffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xa1L) != 0L) {
                LiveData titleLive;
                if (attachmentsElementItem != null) {
                    titleLive = attachmentsElementItem.titleData;
                } else {
                    titleLive = null;
                }
                // Slot 0 now observes this LiveData, replacing whatever slot 0 watched before.
                // Passing null drops the old observer, so a new item stops updates coming from the
                // previous one.
                updateLiveDataRegistration(0, titleLive);
                if (titleLive != null) {
                    title = (String) titleLive.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0xa2L) != 0L) {
                LiveData subtitleLive;
                if (attachmentsElementItem != null) {
                    subtitleLive = attachmentsElementItem.subtitleData;
                } else {
                    subtitleLive = null;
                }
                updateLiveDataRegistration(1, subtitleLive);
                if (subtitleLive != null) {
                    subtitle = (String) subtitleLive.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // 0xe4 also includes 0x40, so swapping only the adapter re-reads the attachment list
            // and rebinds both lists.
            if ((dirtyFlags & 0xe4L) != 0L) {
                LiveData attachmentItemsLive;
                if (attachmentsElementItem != null) {
                    attachmentItemsLive = attachmentsElementItem.attachmentItems;
                } else {
                    attachmentItemsLive = null;
                }
                updateLiveDataRegistration(2, attachmentItemsLive);
                if (attachmentItemsLive != null) {
                    attachmentItems = (List) attachmentItemsLive.getValue();
                } else {
                    attachmentItems = null;
                }
            } else {
                attachmentItems = null;
            }
            long displayModeFlags = dirtyFlags & 0xa8L;
            if (displayModeFlags != 0L) {
                LiveData displayModeLive;
                if (attachmentsElementItem != null) {
                    displayModeLive = attachmentsElementItem.displayModeLive;
                } else {
                    displayModeLive = null;
                }
                updateLiveDataRegistration(3, displayModeLive);
                DisplayMode displayMode;
                if (displayModeLive != null) {
                    displayMode = (DisplayMode) displayModeLive.getValue();
                } else {
                    displayMode = null;
                }
                // A null display mode matches neither case, so both lists end up GONE (8). Preview
                // shows only secondList, and List shows only firstList.
                boolean isPreview = displayMode == DisplayMode.Preview;
                boolean isList = displayMode == DisplayMode.List;
                if (displayModeFlags != 0L) {
                    dirtyFlags |= isPreview ? 8192L : 4096L;
                }
                if ((dirtyFlags & 0xa8L) != 0L) {
                    dirtyFlags |= isList ? 131072L : 65536L;
                }
                previewVisibility = isPreview ? 0 : 8;
                if (!isList) {
                    listVisibility = 8;
                } else {
                    listVisibility = 0;
                }
            } else {
                previewVisibility = 0;
                listVisibility = 0;
            }
            long expandedFlags = dirtyFlags & 0xb0L;
            if (expandedFlags != 0L) {
                LiveData expandedLive;
                if (attachmentsElementItem != null) {
                    expandedLive = attachmentsElementItem.expandedData;
                } else {
                    expandedLive = null;
                }
                // When collapsed, titleView stays INVISIBLE (4) rather than GONE, so it keeps its
                // space, while contentLayout below becomes GONE (8).
                titleVisibility = 4;
                updateLiveDataRegistration(4, expandedLive);
                // safeUnbox turns a missing LiveData or a null value into false, so those cases
                // bind as collapsed.
                boolean expanded = ViewDataBinding.safeUnbox(expandedLive != null ? (Boolean) expandedLive.getValue() : null);
                if (expandedFlags != 0L) {
                    long flags;
                    long flag;
                    if (expanded) {
                        flags = dirtyFlags | 0x200L | 0x800L;
                        flag = 32768L;
                    } else {
                        flags = dirtyFlags | 0x100L | 0x400L;
                        flag = 16384L;
                    }
                    dirtyFlags = flags | flag;
                }
                if (expanded) {
                    titleVisibility = 0;
                }
                contentVisibility = expanded ? 0 : 8;
                Context context;
                int iconResource;
                // Expanded shows ic_round_expand_more_24 and collapsed shows
                // ic_round_expand_less_24. Both are loaded with the icon view's own context.
                if (expanded) {
                    context = ((ImageView) rootView).getContext();
                    iconResource = R.drawable.ic_round_expand_more_24;
                } else {
                    context = ((ImageView) rootView).getContext();
                    iconResource = R.drawable.ic_round_expand_less_24;
                }
                expandIcon = AppCompatResources.getDrawable(context, iconResource);
            } else {
                titleVisibility = 0;
                contentVisibility = 0;
                expandIcon = null;
            }
        } else {
            title = null;
            attachmentItems = null;
            previewVisibility = 0;
            listVisibility = 0;
            subtitle = null;
            titleVisibility = 0;
            contentVisibility = 0;
            expandIcon = null;
        }
        // From here the computed values are written. Each write checks the same mask that produced
        // its value, so a placeholder from an untouched branch is not applied.
        long attachmentItemsFlags = 0xe4L & dirtyFlags;
        if ((0xb0L & dirtyFlags) != 0L) {
            ((ImageView) rootView).setImageDrawable(expandIcon);
            contentLayout.setVisibility(contentVisibility);
            titleView.setVisibility(titleVisibility);
        }
        // 0x80 is set only by invalidateAll. The listener is therefore attached on the first bind
        // and after any full invalidate, not on every change.
        if ((0x80L & dirtyFlags) != 0L) {
            cardView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xa8L) != 0L) {
            firstList.setVisibility(listVisibility);
            secondList.setVisibility(previewVisibility);
        }
        if (attachmentItemsFlags != 0L) {
            // Both lists get the same items and the same adapter; display mode only decides which
            // of them is visible.
            CoroutineLauncher.bindItems(firstList, attachmentItems, attachmentAdapter);
            CoroutineLauncher.bindItems(secondList, attachmentItems, attachmentAdapter);
        }
        // The subtitleData value is written to titleView, and below, the titleData value is
        // written to subtitleView.
        if ((0xa2L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(titleView, subtitle);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, title);
        }
    }

    /**
     * Called through mCallback1 when the card is clicked; sourceId is not checked because this
     * class creates only one ClickAdapter. actionView is read at click time, so the current item
     * is toggled, and nothing happens if no item is set.
     */
    @Override
    public final void onItemClick(View view, int sourceId) {
        PopupElementItem popupElementItem = (AttachmentsElementItem) actionView;
        if (popupElementItem != null) {
            popupElementItem.toggleDetails();
        }
    }

    /**
     * True while any bit is waiting for executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Replaces all pending bits with 0x80, which every mask in executeBindings contains, then asks
     * for a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Maps an observed LiveData slot to its dirty bit: slot 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8
     * and 4 to 0x10. Only fieldId 0, a change of the whole value, sets a bit and returns true.
     * Other field ids and unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        androidx.lifecycle.MutableLiveData expandedLive = (androidx.lifecycle.MutableLiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                dirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    LiveData displayModeLive = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                androidx.lifecycle.MutableLiveData attachmentItemsLive = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData subtitleLive = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData titleLive = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Variable id 2 is the AttachmentsElementItem (bit 0x20) and id 1 is the AttachmentAdapter
     * (bit 0x40); any other id returns false. Values are cast directly, so an object of another
     * type throws ClassCastException, while null is stored as is.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (2 == variableId) {
            actionView = (AttachmentsElementItem) value;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            data = (AttachmentAdapter) value;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }
}
