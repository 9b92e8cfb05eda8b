/*
 * Binds a RadioButtonsListItem to a title, a placeholder view, a footer label and a radio-button
 * RecyclerView. The item's error text, display value, display text and item list are LiveData,
 * observed in slots 0 to 3. A change in slot n sets dirty bit 1<<n. Replacing the model sets bit
 * 16, and invalidateAll sets bit 32. executeBindings reads and re-registers only those LiveData
 * whose bit, or bit 16 or 32, is set. It then updates just the views that depend on them: title
 * colour from the error, title text and visibility against the placeholder from the display text,
 * footer and root description from the display value, and the adapter's list from the items.
 */
package app.databinding2;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewCompat;
import app.editing.RadioButtonAdapter;
import app.editing.RecyclerAttachListener;
import app.util2.ContextUtils;
import app.velmeza.TemplateSymbolLoader;
import app.velmeza.RadioButtonsListItem;
import app.ui.AdapterItemHolder;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public final class ItemListBinding extends DetailBinding {
    /**
     * Bits 1, 2, 4 and 8 come from the observed LiveData, 16 from setVariable and 32 from
     * invalidateAll.
     */
    public long mDirtyFlags;
    public final ConstraintLayout root;

    public ItemListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private ItemListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Reserves 4 observable slots. The mapped array holds the root at 0, the title at 1, the
        // list at 2, the placeholder at 3 and the footer at 4.
        super(bindingComponent, view, 4, (RecyclerView) objArr[2], (MaterialTextView) objArr[4], (MaterialTextView) objArr[1], (View) objArr[3]);
        this.mDirtyFlags = -1L;
        ((RecyclerView) this.header).setTag(null);
        ((View) this.body).setTag(null);
        ((MaterialTextView) this.footer).setTag(null);
        this.root = (ConstraintLayout) objArr[0];
        this.root.setTag(null);
        ((MaterialTextView) this.title).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RadioButtonsListItem radioButtonsListItem = (RadioButtonsListItem) this.model;
        String label;
        String helperText;
        List list;
        int titleColor;
        int titleVisibility;
        int placeholderVisibility;
        // 63 covers all six bits; with none set, no LiveData is read and every local keeps its
        // default.
        if ((63 & dirtyFlags) != 0) {
            // Bits 1, 2, 4 and 8 follow the observed live data, 16 the item itself
            long errorDirty = dirtyFlags & 49;
            if (errorDirty != 0) {
                LiveData errorData = radioButtonsListItem != null ? radioButtonsListItem.getErrorText() : null;
                // Repoints slot 0 at the current model's error LiveData, so a new model's errors
                // are observed. With no model the slot observes nothing.
                updateLiveDataRegistration(0, errorData);
                boolean hasError = (errorData != null ? (String) errorData.getValue() : null) != null;
                if (errorDirty != 0) {
                    dirtyFlags = hasError ? dirtyFlags | 512 : dirtyFlags | 256;
                }
                // Any non-null error string, even an empty one, turns the title the error colour;
                // otherwise it uses the small-text colour.
                titleColor = ViewDataBinding.getColorFromResource((MaterialTextView) this.title, hasError ? R.color.color_error : R.color.color_small_text);
            } else {
                titleColor = 0;
            }
            // Mask 50 is bits 2, 16 and 32. Example: only the error text changing gives flags 1,
            // which matches 49 but not 50, 52 or 56.
            if ((dirtyFlags & 50) != 0) {
                LiveData labelData = radioButtonsListItem != null ? radioButtonsListItem.displayValue : null;
                updateLiveDataRegistration(1, labelData);
                label = labelData != null ? (String) labelData.getValue() : null;
            } else {
                label = null;
            }
            long helperDirty = dirtyFlags & 52;
            if (helperDirty != 0) {
                LiveData helperData = radioButtonsListItem != null ? radioButtonsListItem.displayText : null;
                updateLiveDataRegistration(2, helperData);
                helperText = helperData != null ? (String) helperData.getValue() : null;
                // Null and empty text count alike. Example: an empty string hides the title (8)
                // and shows the placeholder (0); any other text does the reverse.
                boolean isEmpty = TextUtils.isEmpty(helperText);
                if (helperDirty != 0) {
                    dirtyFlags = isEmpty ? dirtyFlags | 128 | 2048 : dirtyFlags | 64 | 1024;
                }
                placeholderVisibility = isEmpty ? 0 : 8;
                titleVisibility = isEmpty ? 8 : 0;
            } else {
                helperText = null;
                titleVisibility = 0;
                placeholderVisibility = 0;
            }
            // Mask 56 is bits 8, 16 and 32, so the list is resubmitted only when the items, the
            // model or everything changed.
            if ((dirtyFlags & 56) != 0) {
                LiveData itemsData = radioButtonsListItem != null ? radioButtonsListItem.items : null;
                updateLiveDataRegistration(3, itemsData);
                list = itemsData != null ? (List) itemsData.getValue() : null;
            } else {
                list = null;
            }
        } else {
            list = null;
            titleVisibility = 0;
            label = null;
            titleColor = 0;
            helperText = null;
            placeholderVisibility = 0;
        }
        if ((56 & dirtyFlags) != 0) {
            RecyclerView recyclerView = (RecyclerView) this.header;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // An existing RadioButtonAdapter gets the new list through submitList, which diffs it
            // against the old one rather than replacing the adapter.
            ListAdapter listAdapter = adapter instanceof RadioButtonAdapter ? (RadioButtonAdapter) adapter : null;
            if (listAdapter != null) {
                listAdapter.submitList(list);
            } else {
                // FragmentManager.findFragment needs the view to sit in a fragment's attached
                // hierarchy. That is why the adapter, tied to the fragment's view lifecycle owner,
                // is only built here once attached.
                if (ViewCompat.isAttachedToWindow(recyclerView)) {
                    androidx.fragment.app.Fragment activity = androidx.fragment.app.FragmentManager.findFragment(recyclerView);
                    ListAdapter<TemplateSymbolLoader, AdapterItemHolder<TemplateSymbolLoader>> radioButtonAdapter = new RadioButtonAdapter(activity.getViewLifecycleOwner());
                    radioButtonAdapter.submitList(list);
                    recyclerView.setAdapter(radioButtonAdapter);
                } else {
                    // Sets the adapter once the list is attached to a window
                    recyclerView.addOnAttachStateChangeListener(new RecyclerAttachListener(recyclerView, recyclerView, list));
                }
            }
        }
        // The colour is set apart from the text, so an error change alone does not reset the title
        // text or visibility.
        if ((dirtyFlags & 49) != 0) {
            ((MaterialTextView) this.title).setTextColor(titleColor);
        }
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText((MaterialTextView) this.title, helperText);
            ((MaterialTextView) this.title).setVisibility(titleVisibility);
            ((View) this.body).setVisibility(placeholderVisibility);
        }
        if ((dirtyFlags & 50) != 0) {
            TextViewBindingAdapter.setText((MaterialTextView) this.footer, label);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The root's content description mirrors the footer label.
                this.root.setContentDescription(label);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask, so a full refresh rereads all four LiveData and rebinds
            // every view.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and fieldId 0 means the
        // whole value changed. Returning true asks for a rebind, and any other id is ignored.
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.MediatorLiveData errorData = (androidx.lifecycle.MediatorLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                LiveData labelData = (LiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                androidx.lifecycle.MediatorLiveData helperData = (androidx.lifecycle.MediatorLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 3:
                LiveData itemsData = (LiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 2 is accepted; other ids return false.
        if (2 != variableId) {
            return false;
        }
        this.model = (RadioButtonsListItem) obj;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }
}
