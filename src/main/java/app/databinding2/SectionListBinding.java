/*
 * Binds an edit-multiple view model to a screen with a title, a list, an alternate subtitle view
 * and a footer. The title and footer show the model's title and caption text, and the items list
 * decides whether the list or the subtitle view is shown. Three LiveData slots (0 caption, 1
 * items, 2 title) and the view model setter OR bits 1, 2, 4 and 8 into dirtyFlags, while
 * invalidateAll sets 16. executeBindings recomputes only the groups whose masks match, and the
 * EdgeToEdgeHelp call runs only on a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.editmultiple.EditMultipleViewModel;
import app.insets.EdgeToEdgeHelp;

public final class SectionListBinding extends EditMultipleFragmentBinding {

    /**
     * Only the separator, slot 6, is found by view id; slots 0 to 5 come from binding tags that
     * the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.separator, 6);
    }

    /**
     * Replaced by 16 when the constructor calls invalidateAll, and read and written under
     * synchronized (this).
     */
    public long dirtyFlags = -1L;

    public SectionListBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots, indexes 0 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private SectionListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialTextView) bindings[3], (RecyclerView) bindings[4], (ConstraintLayout) bindings[1], (MaterialTextView) bindings[5], (View) bindings[6], (MaterialTextView) bindings[2]);
        titleView.setTag(null);
        listView.setTag(null);
        container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        subtitleView.setTag(null);
        footerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set during this pass wait for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        EditMultipleViewModel model = mViewModel;
        String viewModelFooterText = null;
        // These defaults are only read by setters whose mask also made them be computed, so the
        // initial 0 (VISIBLE) is never applied on its own.
        int listRvVisibility = 0;
        String viewModelTitleText = null;
        int notApplicableRvVisibility = 0;


        // Mask 25 is the caption (1) plus the view model (8) and full rebind (16), 26 is the items
        // (2) with those two, and 28 is the title (4) with those two.
        if ((dirtyFlags & 31) != 0) {

            if ((dirtyFlags & 25) != 0) {
                // read viewModel.footerText
                LiveData footerText = null;

                if (model != null) {
                    // The footer text comes from the model's caption LiveData, observed in slot 0.
                    footerText = model.caption;
                }
                updateLiveDataRegistration(0, footerText);

                if (footerText != null) {
                    viewModelFooterText = (String) footerText.getValue();
                }
            }

            if ((dirtyFlags & 26) != 0) {
                LiveData items = null;

                if (model != null) {
                    // read viewModel.items
                    items = model.items;
                }
                updateLiveDataRegistration(1, items);

                List itemList = null;
                if (items != null) {
                    itemList = (List) items.getValue();
                }

                // A null list counts as non-empty. For example, no value yet gives a VISIBLE list
                // and GONE subtitle, an empty list gives a GONE list and VISIBLE subtitle, and 5
                // items gives a VISIBLE list again.
                boolean itemsEmpty = itemList != null ? itemList.isEmpty() : false;
                if ((dirtyFlags & 26) != 0) {
                    if (itemsEmpty) {
                        dirtyFlags |=  64 ;
                        dirtyFlags |= 256 ;
                    } else {
                        dirtyFlags |=  32 ;
                        dirtyFlags |= 128 ;
                    }
                }

                listRvVisibility = itemsEmpty ? View.GONE : View.VISIBLE;
                notApplicableRvVisibility = itemsEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData titleText = null;

                if (model != null) {
                    // read viewModel.titleText
                    titleText = model.title;
                }
                // Slot 2 observes the title LiveData.
                updateLiveDataRegistration(2, titleText);

                if (titleText != null) {
                    viewModelTitleText = (String) titleText.getValue();
                }
            }
        }
        if ((dirtyFlags & 28) != 0) {

            TextViewBindingAdapter.setText(
                    this.titleView, viewModelTitleText);
        }
        // The list and subtitle views are set together from the same flag, so exactly one of them
        // is VISIBLE.
        if ((dirtyFlags & 26) != 0) {
            listView.setVisibility(listRvVisibility);
            this.subtitleView.setVisibility(notApplicableRvVisibility);
        }
        // Bit 16 alone: EdgeToEdgeHelp gets the container and list only on a full invalidation,
        // not on each model or data change.
        if ((dirtyFlags & 16) != 0) {
            EdgeToEdgeHelp.edgeToEdgeLeftRightBottom(container, listView);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(footerView, viewModelFooterText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFooterText((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelItems((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelTitleText((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelFooterText(LiveData viewModelFooterText, int fieldId) {
        // fieldId 0 is the only id that marks the caption dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(LiveData viewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleText(LiveData viewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((EditMultipleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(EditMultipleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

}
