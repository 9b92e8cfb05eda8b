/*
 * Binds one list row to a PlaceResultItem, whose five LiveData values supply a title, a frame
 * sequence animated on the title, an icon, a subtitle and a label. Setting the item or a change in
 * any observed LiveData sets a bit in dirtyFlags and requests a rebind. executeBindings then
 * re-reads only the LiveData whose bits are set and updates the matching views. A click on the
 * row's ConstraintLayout goes through ClickAdapter to onItemClick, which tells the item it was
 * clicked.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.callback.ClickAdapter;
import app.callback.ClickAdapter.ClickCallback;
import app.search2.PlaceResultItem;
import app.ui.TextFrameSequence;
import app.ui.ViewBindingAdapters;

import com.esri.fieldmaps.R;

public final class TitleItemBinding
extends ItemDetailBinding
implements ClickCallback {

    /**
     * Bits 0x1 to 0x10 mark the title, frames, icon, subtitle and label LiveData in that order,
     * 0x20 a new item and 0x40 a full refresh; each view-updating mask includes 0x20 and 0x40.
     */
    public long dirtyFlags;

    /**
     * Routes row clicks to onItemClick with id 1.
     */
    public final ClickAdapter clickListener;

    @Override
    public final void executeBindings() {
        long dirty;
        // Copying and clearing under the lock lets a change that arrives during this pass schedule
        // another pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With a null item, every LiveData lookup yields null, so the texts and the icon are
        // cleared and the label stays visible.
        PlaceResultItem item = (PlaceResultItem) this.viewModel;
        CharSequence title;
        Drawable bookmark;
        String details;
        String alias;
        TextFrameSequence descriptionFrames;
        int detailsVisibility;
        if ((0x7fL & dirty) != 0L) {
            if ((dirty & 0x61L) != 0L) {
                LiveData<CharSequence> titleLive;
                if (item != null) {
                    titleLive = item.getTitle();
                } else {
                    titleLive = null;
                }
                // Registering under local field 0 ties later title changes to onFieldChange index
                // 0; a null LiveData drops the old registration.
                this.updateLiveDataRegistration(0, titleLive);
                if (titleLive != null) {
                    title = titleLive.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirty & 0x62L) != 0L) {
                LiveData<TextFrameSequence> framesLive;
                if (item != null) {
                    framesLive = item.getSelection();
                } else {
                    framesLive = null;
                }
                this.updateLiveDataRegistration(1, framesLive);
                if (framesLive != null) {
                    descriptionFrames = framesLive.getValue();
                } else {
                    descriptionFrames = null;
                }
            } else {
                descriptionFrames = null;
            }
            if ((dirty & 0x64L) != 0L) {
                LiveData<Drawable> bookmarkLive;
                if (item != null) {
                    bookmarkLive = item.getIcon();
                } else {
                    bookmarkLive = null;
                }
                this.updateLiveDataRegistration(2, bookmarkLive);
                if (bookmarkLive != null) {
                    bookmark = bookmarkLive.getValue();
                } else {
                    bookmark = null;
                }
            } else {
                bookmark = null;
            }
            if ((dirty & 0x68L) != 0L) {
                LiveData<String> aliasLive;
                if (item != null) {
                    aliasLive = item.getSubtitle();
                } else {
                    aliasLive = null;
                }
                this.updateLiveDataRegistration(3, aliasLive);
                if (aliasLive != null) {
                    alias = aliasLive.getValue();
                } else {
                    alias = null;
                }
            } else {
                alias = null;
            }
            // The label both fills its text view and decides that view's visibility. For example,
            // "" or null gives 8 (gone), and "Open" gives 0.
            long detailsDirty = dirty & 0x70L;
            if (detailsDirty != 0L) {
                LiveData<String> detailsLive;
                if (item != null) {
                    detailsLive = item.getLabel();
                } else {
                    detailsLive = null;
                }
                this.updateLiveDataRegistration(4, detailsLive);
                if (detailsLive != null) {
                    details = detailsLive.getValue();
                } else {
                    details = null;
                }
                boolean empty = TextUtils.isEmpty(details);
                if (detailsDirty != 0L) {
                    // These high bits only mark the branch taken in this pass; dirty is local and
                    // is never written back.
                    dirty |= empty ? 256L : 128L;
                }
                detailsVisibility = empty ? 8 : 0;
            } else {
                details = null;
                detailsVisibility = 0;
            }
        } else {
            details = null;
            title = null;
            descriptionFrames = null;
            bookmark = null;
            detailsVisibility = 0;
            alias = null;
        }
        if ((dirty & 0x68L) != 0L) {
            // The subtitle goes to the view held in actionButton.
            TextViewBindingAdapter.setText((TextView) this.actionButton, alias);
        }
        // The label view held in divider gets its text and visibility in the same step, so it is
        // never shown empty after a rebind.
        if ((0x70L & dirty) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.divider, details);
            ((TextView) this.divider).setVisibility(detailsVisibility);
        }
        // Only a full refresh sets 0x40, so the listener is attached once, not on each item
        // change.
        if ((0x40L & dirty) != 0L) {
            ((ConstraintLayout) this.leadingIcon).setOnClickListener(this.clickListener);
        }
        if ((0x64L & dirty) != 0L) {
            ((ImageView) this.trailingIcon).setImageDrawable(bookmark);
        }
        // The title text is set before the frame animator is applied to the same view, so on a
        // full refresh the animator sees the new title already in place.
        if ((0x61L & dirty) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.titleText, title);
        }
        if ((dirty & 0x62L) != 0L) {
            ViewBindingAdapters.setCharSequenceAnimator((TextView) this.titleText, descriptionFrames);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Resetting to 0x40 alone refreshes every view and attaches the click listener on the next
        // executeBindings.
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        // Indexes 0 to 4 match the registrations in executeBindings and map to bits 0x1 to 0x10.
        // Only fieldId 0 marks a change; any other id or index returns false and requests no
        // rebind.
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
                LiveData data = (LiveData) object;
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
        // Only variable id 2 is accepted; the item is stored and bit 0x20 makes the next pass
        // re-read and re-register all five LiveData values.
        if (2 == variableId) {
            this.viewModel = (PlaceResultItem) object;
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
        PlaceResultItem placeResultItem = (PlaceResultItem) this.viewModel;
        // Clicks before an item is set do nothing.
        if (placeResultItem != null) {
            placeResultItem.notifyClicked();
        }
    }

    public TitleItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private TitleItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot mapping: 0 is the clickable root layout, 1 the title, 2 the label, 3 the subtitle
        // and 4 the icon image; the superclass stores them in that parameter order.
        super(component, view, (TextView)bindings[3], (TextView)bindings[2], (ConstraintLayout)bindings[0], (ImageView)bindings[4], (TextView)bindings[1]);
        // The -1 is replaced by 0x40 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1L;
        ((TextView)this.actionButton).setTag(null);
        ((TextView)this.divider).setTag(null);
        ((ConstraintLayout)this.leadingIcon).setTag(null);
        ((ImageView)this.trailingIcon).setTag(null);
        ((TextView)this.titleText).setTag(null);
        // Tagging the root with this binding lets data-binding lookups on the row view find it.
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

}
