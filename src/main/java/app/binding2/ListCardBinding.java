/*
 * Binds a collapsible card to a CardViewModel and a PopupElementListAdapter. The title and footer
 * LiveData fill two text views, the items LiveData feeds the RecyclerView through
 * CoroutineLauncher.bindItems, and the expanded LiveData shows or hides that list and swaps the
 * icon on rootView. setVariable and the four LiveData handlers only set bits in dirtyFlags under a
 * lock. executeBindings takes and clears those bits, re-reads what they select and updates the
 * views. onItemClick, the ClickAdapter callback, calls toggleDetails on the view model.
 */
package app.binding2;

import androidx.appcompat.content.res.AppCompatResources;
import app.callback.ClickAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.ItemBinding2;
import app.editing.CoroutineLauncher;

import com.esri.fieldmaps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import popup.elements.CardViewModel;
import popup.elements.PopupElementItem;
import popup.elements.PopupElementListAdapter;

/**
 * Dirty bits: 0x1 footer (subtitleData), 0x2 itemsLive, 0x4 titleData, 0x8 expandedData, 0x10 the
 * view model, 0x20 the adapter and 0x40 a full rebind.
 */
@SuppressWarnings("unchecked")
public final class ListCardBinding extends ItemBinding2 implements ClickAdapter.ClickCallback {
    public final ClickAdapter clickListener;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x40.
     */
    public long dirtyFlags = -1L;
    public final MaterialCardView card;
    public final RecyclerView recyclerView;

    public ListCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ListCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 equals the number of LiveData slots, 0 to 3, that this class registers.
        super(bindingComponent, root, 4, (ImageView)bindings[3], (MaterialTextView)bindings[2], (MaterialTextView)bindings[1]);
        ((ImageView) this.rootView).setTag(null);
        this.card = (MaterialCardView)bindings[0];
        this.card.setTag(null);
        this.recyclerView = (RecyclerView)bindings[4];
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickAdapter(this, 1);
        // Schedules the first executeBindings with only the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x40 alone reaches every branch in executeBindings, including the hookup of the
            // click listener.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases must match the updateLiveDataRegistration calls: 0 is footer, 1 items, 2 title and
        // 3 expanded. Changes report fieldId 0, and any other value is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFooterLive((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelItemsLive((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelTitleLive((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelExpandedLive((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFooterLive(LiveData ViewModelFooterLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemsLive(androidx.lifecycle.MutableLiveData ViewModelItemsLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleLive(LiveData ViewModelTitleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpandedLive(androidx.lifecycle.MutableLiveData ViewModelExpandedLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // actionView holds the view model and data holds the adapter, both set through
        // setVariable. Either may still be null here.
        CardViewModel viewModel = (CardViewModel) actionView;
        PopupElementListAdapter adapter = (PopupElementListAdapter) data;
        String viewModelFooterLiveGet = null;
        String viewModelTitleLiveGet = null;
        Drawable viewModelExpandedLiveHeaderDrawable = null;
        List viewModelItemsLiveGet = null;
        int viewModelExpandedLiveVisibility = 0;
        LiveData viewModelFooterLive = null;
        LiveData viewModelItemsLive = null;
        LiveData viewModelTitleLive = null;
        LiveData viewModelExpandedLive = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: if only the footer LiveData fired, the snapshot is 0x1. 0x1 & 0x51 re-reads
            // the footer and every other branch is skipped, so only subtitleView changes.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.footerLive
                        viewModelFooterLive = viewModel.subtitleData;
                    }
                updateLiveDataRegistration(0, viewModelFooterLive);


                if (viewModelFooterLive != null) {
                    // read viewModel.footerLive.getValue()
                    viewModelFooterLiveGet = (String) viewModelFooterLive.getValue();
                }
            }
            // The items mask includes the adapter bit 0x20, so supplying a new adapter rebinds the
            // list even if the items did not change.
            if ((dirtyFlags & 0x72L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemsLive
                        viewModelItemsLive = viewModel.itemsLive;
                    }
                updateLiveDataRegistration(1, viewModelItemsLive);


                if (viewModelItemsLive != null) {
                    // read viewModel.itemsLive.getValue()
                    viewModelItemsLiveGet = (List) viewModelItemsLive.getValue();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleLive
                        viewModelTitleLive = viewModel.titleData;
                    }
                updateLiveDataRegistration(2, viewModelTitleLive);


                if (viewModelTitleLive != null) {
                    // read viewModel.titleLive.getValue()
                    viewModelTitleLiveGet = (String) viewModelTitleLive.getValue();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.expandedLive
                        viewModelExpandedLive = viewModel.expandedData;
                    }
                // Registering null when there is no view model drops the observer of the previous
                // expanded LiveData.
                updateLiveDataRegistration(3, viewModelExpandedLive);

                // read viewModel.expandedLive.getValue()
                boolean viewModelExpanded = ViewDataBinding.safeUnbox(viewModelExpandedLive != null ? (Boolean) viewModelExpandedLive.getValue() : null);
                if((dirtyFlags & 0x58L) != 0) {
                    if(viewModelExpanded) {
                            dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                    }
                }
                // A missing LiveData or a null value unboxes to false, so the list starts GONE.
                // For example, expanded true gives VISIBLE and ic_round_expand_more_24, while
                // false gives GONE and ic_round_expand_less_24.
                viewModelExpandedLiveVisibility = viewModelExpanded ? View.VISIBLE : View.GONE;
                viewModelExpandedLiveHeaderDrawable = AppCompatResources.getDrawable(((ImageView) this.rootView).getContext(), viewModelExpanded ? R.drawable.ic_round_expand_more_24 : R.drawable.ic_round_expand_less_24);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x58L) != 0) {

            ((ImageView) this.rootView).setImageDrawable(viewModelExpandedLiveHeaderDrawable);
            // The icon and the list visibility are written from the same snapshot, so they change
            // together.
            this.recyclerView.setVisibility(viewModelExpandedLiveVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full rebind. onItemClick reads actionView at click time, so a
            // later view model change needs no reattaching.
            this.card.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x72L) != 0) {

            // Runs when the items, the view model or the adapter change. A null list or a null
            // adapter is handed on as is.
            CoroutineLauncher.bindItems(this.recyclerView, viewModelItemsLiveGet, adapter);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitleLiveGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // subtitleView shows the footer text, and it is cleared to null when there is no view
            // model.
            TextViewBindingAdapter.setText(this.subtitleView, viewModelFooterLiveGet);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 2 is the view model (0x10) and variable 1 is the adapter (0x20). Any other id
        // returns false and leaves the flags untouched.
        if (2 == variableId) {
            actionView = (CardViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            data = (PopupElementListAdapter) variable;
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(View callbackArg_0, int callbackArg_1) {

        PopupElementItem viewModel = (CardViewModel) actionView;
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        // A click with no view model set does nothing.
        if (viewModelNotNull) {


            viewModel.toggleDetails();
        }
    }
}
