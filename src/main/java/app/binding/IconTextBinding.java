/*
 * Binds a SelectableItem to a row. Its text LiveData fills the title, its selected LiveData shows
 * or hides the left icon, its icon LiveData sets and shows the right icon, and its isDivider field
 * shows or hides the container. LiveData changes and viewModel swaps set bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and touches only the views
 * whose inputs changed. Each LiveData is registered under a local id that onFieldChange maps back
 * to its bit, so those ids must stay in step.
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
import app.ui.SelectableItem;

public final class IconTextBinding extends AbstractIconBinding {
    /**
     * Bit 1 means text changed, 2 selected changed, 4 icon changed, 8 viewModel replaced and 16
     * full invalidation; a bit stays set until the next executeBindings clears it.
     */
    public long dirtyFlags;

    public IconTextBinding(DataBindingComponent dataBindingComponent, View rootView) {
        this(dataBindingComponent, rootView, ViewDataBinding.mapBindings(dataBindingComponent, rootView, 5, null, null));
    }

    private IconTextBinding(DataBindingComponent dataBindingComponent, View rootView, Object[] bindings) {
        super(dataBindingComponent, rootView, (ImageView) bindings[4], (ImageView) bindings[2], (View) bindings[1], (TextView) bindings[3]);
        // -1 marks every bit pending; invalidateAll just below replaces it with 16, which still
        // matches every update mask.
        this.dirtyFlags = -1L;
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        int visibility2;
        Drawable icon;
        int visibility3;
        int containerVisibility;
        boolean iconMissing;
        String text;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SelectableItem areaItem = this.viewModel;
        // Masks combine the trigger bits: 25 is text, viewModel or full refresh; 26 is selected;
        // 28 is icon; 24 is only viewModel or full refresh, since isDivider is a plain field and
        // is not observed.
        if ((31 & flags) != 0) {
            if ((25 & flags) != 0) {
                LiveData<String> liveData = areaItem != null ? areaItem.text : null;
                // Registering under id 0 moves the observer to the new LiveData, or drops it when
                // null, and routes its changes to onChangeViewModelText.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    text = liveData.getValue();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
            if ((flags & 26) != 0) {
                LiveData<Boolean> liveData2 = areaItem != null ? areaItem.selected : null;
                updateLiveDataRegistration(1, liveData2);
                // safeUnbox turns a missing or null value into false, so a row with no viewModel
                // hides its left icon.
                boolean selected = ViewDataBinding.safeUnbox(liveData2 != null ? liveData2.getValue() : null);
                if ((flags & 26) != 0) {
                    if (selected) {
                        flags |= 64;
                    } else {
                        flags |= 32;
                    }
                }
                if (selected) {
                    visibility2 = 0;
                } else {
                    visibility2 = 8;
                }
            } else {
                visibility2 = 0;
            }
            if ((flags & 28) != 0) {
                LiveData<Drawable> liveData3 = areaItem != null ? areaItem.icon : null;
                updateLiveDataRegistration(2, liveData3);
                if (liveData3 != null) {
                    icon = liveData3.getValue();
                } else {
                    icon = null;
                }
                // A null drawable hides the right icon (8 is GONE) instead of leaving an empty
                // image in the layout.
                if (icon == null) {
                    iconMissing = true;
                } else {
                    iconMissing = false;
                }
                if ((flags & 28) != 0) {
                    if (iconMissing) {
                        flags |= 1024;
                    } else {
                        flags |= 512;
                    }
                }
                if (iconMissing) {
                    visibility3 = 8;
                } else {
                    visibility3 = 0;
                }
            } else {
                icon = null;
                visibility3 = 0;
            }
            if ((flags & 24) != 0) {
                boolean flagged;
                if (areaItem != null) {
                    flagged = areaItem.isDivider;
                } else {
                    flagged = false;
                }
                if ((flags & 24) != 0) {
                    if (flagged) {
                        flags |= 256;
                    } else {
                        flags |= 128;
                    }
                }
                // The container shows only for divider items; a null viewModel counts as not a
                // divider and hides it.
                containerVisibility = flagged ? 0 : 8;
            } else {
                containerVisibility = 0;
            }
        } else {
            text = null;
            visibility2 = 0;
            icon = null;
            visibility3 = 0;
            containerVisibility = 0;
        }
        // Example: if only the selected LiveData changed, flags is 2, so only this block runs, and
        // the title, right icon and container keep their current values even though text and icon
        // were left null above.
        if ((flags & 26) != 0) {
            this.leftIcon.setVisibility(visibility2);
        }
        if ((flags & 28) != 0) {
            this.rightIcon.setImageDrawable(icon);
            this.rightIcon.setVisibility(visibility3);
        }
        if ((flags & 24) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((flags & 25) != 0) {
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
            // 16 is the full-refresh bit and is matched by every mask in executeBindings, so the
            // next pass rewrites all four views.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    // Marks the binding dirty when one of the observed LiveData fields changes.
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for text, 1 for selected,
        // 2 for icon.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelText((MutableLiveData) observable, fieldId);
            case 1:
                return onChangeViewModelSelected((MutableLiveData) observable, fieldId);
            case 2:
                return onChangeViewModelIcon((MutableLiveData) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelText(MutableLiveData<String> liveData, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and leaves the flags as
        // they were.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelSelected(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelIcon(MutableLiveData<Drawable> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableAccessor, Object obj) {
        // Only variable id 4 is handled; any other id returns false so the caller knows this
        // binding does not hold that variable.
        if (4 != variableAccessor) {
            return false;
        }
        setViewModel((SelectableItem) obj);
        return true;
    }

    @Override
    public final void setViewModel(SelectableItem selectableItem) {
        this.viewModel = selectableItem;
        synchronized (this) {
            // Bit 8 appears in every mask, so a new viewModel re-registers all three LiveData and
            // refreshes every view.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

}
