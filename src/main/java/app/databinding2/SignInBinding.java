/*
 * Binds a user profile item to a sign-in card. The card shows name, subtitle and initials,
 * switches between the guest and signed-in panels, shows either the thumbnail or the initials, and
 * routes taps on two containers to the item's onClick. setVariable and the thumbnail LiveData
 * watched through onFieldChange set bits in dirtyFlags and request a rebind. executeBindings swaps
 * those bits out under the lock and updates only the views whose inputs are flagged.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickAdapter;
import app.profile.UserProfileItem;

public final class SignInBinding extends CardBinding implements ClickAdapter.ClickCallback {

    /**
     * Maps the untagged sign_in view id to slot 7 of the bindings array, which is why mapBindings
     * is asked for 8 slots while the super constructor takes only slots 0 to 6.
     */
    public static final SparseIntArray views = new SparseIntArray();

    // bit 0: thumbnail changed, bit 1: view model changed, bit 2: initial binding
    public long dirtyFlags = -1L;

    /**
     * Source id 2 goes on container, while secondClickCallback (id 1) goes on thirdContainer;
     * onItemClick treats both ids the same way.
     */
    public final ClickAdapter firstClickCallback;

    public final ClickAdapter secondClickCallback;

    static {
        views.put(R.id.sign_in, 7);
    }

    public SignInBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, views));
    }

    private SignInBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[6], (MaterialTextView) bindings[3],
                (ImageView) bindings[4], (MaterialTextView) bindings[2], (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[0], (MaterialTextView) bindings[5]);
        container.setTag(null);
        firstLabel.setTag(null);
        icon.setTag(null);
        secondLabel.setTag(null);
        secondContainer.setTag(null);
        thirdContainer.setTag(null);
        thirdLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        firstClickCallback = new ClickAdapter(this, 2);
        secondClickCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone matches the masks 0x4, 0x6 and 0x7, so the first pass installs the click
            // listeners and sets every text, visibility and image.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 2, the profile item, is accepted; any other id returns false and
        // requests no rebind.
        if (2 == variableId) {
            viewModel = (UserProfileItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the item's thumbnail LiveData, is the only observed field; a value change
        // (fieldId 0) marks bit 0.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelThumbnail((LiveData<Drawable>) object, fieldId);
    }

    private boolean onChangeViewModelThumbnail(LiveData<Drawable> thumbnail, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps any change that arrives mid-pass
            // for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserProfileItem item = viewModel;
        int containerVisibility = 0;
        String initials;
        String name;
        int initialsVisibility;
        String nameSubtitle;
        int leftPanelVisibility;
        int iconVisibility;
        Drawable thumbnail;
        if ((dirtyFlags & 0x7L) != 0L) {
            int guestVisibility;
            // Texts and guest state are reread only when the item changed or on the first pass. A
            // thumbnail-only change (bit 0) skips them, and the placeholder nulls are never
            // written, because the 0x6 check further down fails as well.
            if ((dirtyFlags & 0x6L) != 0L) {
                boolean isSignedInAsGuest;
                if (item != null) {
                    isSignedInAsGuest = item.isSignedInAsGuest;
                    initials = item.initials;
                    nameSubtitle = item.nameSubtitle;
                    name = item.name;
                } else {
                    isSignedInAsGuest = false;
                    name = null;
                    initials = null;
                    nameSubtitle = null;
                }
                if ((dirtyFlags & 0x6L) != 0L) {
                    if (isSignedInAsGuest) {
                        dirtyFlags |= 0x10L | 0x40L;
                    } else {
                        dirtyFlags |= 0x8L | 0x20L;
                    }
                }
                // A guest sees container but not secondContainer, and a signed-in user sees the
                // reverse; with no item, isSignedInAsGuest is false, so the signed-in panel shows
                // with empty texts.
                guestVisibility = isSignedInAsGuest ? View.VISIBLE : View.GONE;
                leftPanelVisibility = isSignedInAsGuest ? View.GONE : View.VISIBLE;
            } else {
                guestVisibility = 0;
                leftPanelVisibility = 0;
                name = null;
                initials = null;
                nameSubtitle = null;
            }
            LiveData<Drawable> thumbnailData;
            if (item != null) {
                thumbnailData = item.thumbnail;
            } else {
                thumbnailData = null;
            }
            // Re-registering slot 0 follows the current item's LiveData, so replacing the item
            // stops updates from the old thumbnail.
            updateLiveDataRegistration(0, thumbnailData);
            if (thumbnailData != null) {
                thumbnail = thumbnailData.getValue();
            } else {
                thumbnail = null;
            }
            boolean noThumbnail = thumbnail == null;
            if ((dirtyFlags & 0x7L) != 0L) {
                if (noThumbnail) {
                    dirtyFlags |= 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L;
                }
            }
            // INVISIBLE rather than GONE keeps both views in the layout while only one shows. For
            // example, a null drawable hides the icon and shows the initials in thirdLabel, and a
            // loaded drawable does the opposite.
            iconVisibility = noThumbnail ? View.INVISIBLE : View.VISIBLE;
            initialsVisibility = noThumbnail ? View.VISIBLE : View.INVISIBLE;
            containerVisibility = guestVisibility;
        } else {
            leftPanelVisibility = 0;
            iconVisibility = 0;
            initialsVisibility = 0;
            name = null;
            thumbnail = null;
            nameSubtitle = null;
            initials = null;
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // These listeners are installed only on the first pass and kept afterwards.
            container.setOnClickListener(firstClickCallback);
            thirdContainer.setOnClickListener(secondClickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            container.setVisibility(containerVisibility);
            TextViewBindingAdapter.setText(firstLabel, nameSubtitle);
            TextViewBindingAdapter.setText(secondLabel, name);
            secondContainer.setVisibility(leftPanelVisibility);
            TextViewBindingAdapter.setText(thirdLabel, initials);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            icon.setImageDrawable(thumbnail);
            icon.setVisibility(iconVisibility);
            thirdLabel.setVisibility(initialsVisibility);
        }
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        // Both source ids run the same item.onClick; a tap with no item bound does nothing, and
        // any other source id is ignored.
        switch (sourceId) {
            case 1: {
                UserProfileItem item = viewModel;
                if (item != null) {
                    item.onClick.invoke();
                }
                break;
            }
            case 2: {
                UserProfileItem item = viewModel;
                if (item != null) {
                    item.onClick.invoke();
                }
                break;
            }
        }
    }
}
