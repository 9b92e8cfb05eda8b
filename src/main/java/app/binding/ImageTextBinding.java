/*
 * Binds a TitleListItem to a row. Its text LiveData fills the title, and its icon LiveData sets
 * the image, which is hidden when the drawable is null. LiveData changes and viewModel swaps set
 * bits in dirtyFlags and request a rebind. executeBindings takes and clears those bits and updates
 * only the views whose inputs changed.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.ListItem;
import app.ui.TitleListItem;

public final class ImageTextBinding extends AbstractImageTextBinding {
    /**
     * Bit 1 means text changed, 2 icon changed, 4 viewModel replaced and 8 full invalidation.
     */
    public long dirtyFlags;

    public ImageTextBinding(DataBindingComponent dataBindingComponent, View rootView) {
        // Three slots: 0 is the root layout, 1 is the icon and 2 is the title.
        this(dataBindingComponent, rootView, ViewDataBinding.mapBindings(dataBindingComponent, rootView, 3, null, null));
    }

    private ImageTextBinding(DataBindingComponent dataBindingComponent, View rootView, Object[] bindings) {
        super(dataBindingComponent, rootView, (ImageView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String text;
        Drawable icon;
        int iconVisibility;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The TitleListItem is read through its ListItem type, which holds the text and icon
        // LiveData.
        ListItem listItem = this.viewModel;
        // Starts false and is set true only when a drawable is read and found null, so a pass that
        // skips the icon leaves it false.
        boolean iconMissing = false;
        // 15 matches any bit; 13 is text, viewModel or full refresh; 14 is icon, viewModel or full
        // refresh.
        if ((15 & flags) != 0) {
            if ((13 & flags) != 0) {
                LiveData<String> liveData = listItem != null ? listItem.text : null;
                // Id 0 links this LiveData to onChangeViewModelText through onFieldChange; passing
                // null drops any earlier observer.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    text = liveData.getValue();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
            if ((flags & 14) != 0) {
                LiveData<Drawable> liveData2 = listItem != null ? listItem.icon : null;
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    icon = liveData2.getValue();
                } else {
                    icon = null;
                }
                if (icon == null) {
                    iconMissing = true;
                }
                if ((flags & 14) != 0) {
                    if (iconMissing) {
                        flags |= 32;
                    } else {
                        flags |= 16;
                    }
                }
                // Example: a viewModel whose icon LiveData holds null gives iconMissing true and
                // visibility 8 (GONE), so the image is cleared and the view is removed from
                // layout.
                if (iconMissing) {
                    iconVisibility = 8;
                } else {
                    iconVisibility = 0;
                }
            } else {
                icon = null;
                iconVisibility = 0;
            }
        } else {
            text = null;
            icon = null;
            iconVisibility = 0;
        }
        if ((14 & flags) != 0) {
            this.iconView.setImageDrawable(icon);
            this.iconView.setVisibility(iconVisibility);
        }
        // A change to only the icon (flags 2) skips this, so the title keeps its text even though
        // text was left null above.
        if ((flags & 13) != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is in both update masks, so the next pass rewrites both the icon and the title.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    // Marks the binding dirty when one of the observed LiveData fields changes.
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelText((MutableLiveData) observable, fieldId);
            case 1:
                return onChangeViewModelIcon((MutableLiveData) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelText(MutableLiveData<String> liveData, int fieldId) {
        // Only field id 0 is treated as a change; other ids return false and set no bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelIcon(MutableLiveData<Drawable> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableAccessor, Object obj) {
        // Only variable id 4 is accepted; any other id returns false.
        if (4 != variableAccessor) {
            return false;
        }
        setViewModel((TitleListItem) obj);
        return true;
    }

    @Override
    public final void setViewModel(TitleListItem titleListItem) {
        this.viewModel = titleListItem;
        synchronized (this) {
            // Bit 4 falls in both masks, so replacing the viewModel re-registers both LiveData and
            // refreshes both views.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
