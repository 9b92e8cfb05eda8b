/*
 * Binds a collapsible card whose body is a ViewPager2 to a CardViewModel held in model and a
 * PopupElementListAdapter held in body. The title, footer, items and expanded LiveData each own a
 * dirty bit that onFieldChange sets, and setVariable sets the bits for the two variables.
 * executeBindings snapshots and clears all bits, re-reads what they select and writes the views.
 * Items reach the pager by submitting the list to the adapter and then installing that adapter on
 * the pager, after nested scrolling and overscroll are turned off on the pager's inner
 * RecyclerView. Expanded drives the pager's visibility and the header icon, and onItemClick calls
 * toggleDetails on the model.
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
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.DetailBinding;

import com.esri.fieldmaps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import popup.elements.CardViewModel;
import popup.elements.PopupElementItem;
import popup.elements.PopupElementListAdapter;

/**
 * Dirty bits: 0x1 footer (subtitleData), 0x2 itemsLive, 0x4 titleData, 0x8 expandedData, 0x10
 * model, 0x20 body and 0x40 a full rebind.
 */
@SuppressWarnings("unchecked")
public final class PagerCardBinding extends DetailBinding implements ClickAdapter.ClickCallback {
    public final ClickAdapter clickListener;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x40.
     */
    public long dirtyFlags = -1L;
    public final MaterialCardView card;
    public final ViewPager2 pager;

    public PagerCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private PagerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card and the pager are kept as fields here, while header, title and footer are
        // fields held through the superclass.
        super(bindingComponent, root, (ImageView)bindings[3], (MaterialTextView)bindings[2], (MaterialTextView)bindings[1]);
        ((ImageView) this.header).setTag(null);
        this.card = (MaterialCardView)bindings[0];
        this.card.setTag(null);
        this.pager = (ViewPager2)bindings[4];
        this.pager.setTag(null);
        ((MaterialTextView) this.title).setTag(null);
        ((MaterialTextView) this.footer).setTag(null);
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
            // 0x40 alone selects every branch in executeBindings, including the one that attaches
            // the click listener.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases must match the updateLiveDataRegistration calls: 0 is footer, 1 items, 2 title and
        // 3 expanded. Changes report fieldId 0.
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
        // model and body stay null until setVariable has run for ids 2 and 1.
        CardViewModel viewModel = (CardViewModel) model;
        ListAdapter adapter = (PopupElementListAdapter) body;
        String viewModelFooterLiveGet = null;
        List viewModelItemsLiveGet = null;
        String viewModelTitleLiveGet = null;
        int viewModelExpandedLiveVisibility = 0;
        Drawable viewModelExpandedLiveHeaderDrawable = null;
        LiveData viewModelFooterLive = null;
        LiveData viewModelItemsLive = null;
        LiveData viewModelTitleLive = null;
        LiveData viewModelExpandedLive = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: after setVariable for id 1 alone, the snapshot is 0x20. 0x20 & 0x72 is
            // non-zero, so the items are re-read and resubmitted, while the title, footer and
            // expanded branches are skipped.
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
            // The items mask includes both the model bit 0x10 and the body bit 0x20, because the
            // list and the adapter it goes to can each change on their own.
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
                // Registering null when there is no model drops the observer of the previous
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
                // A missing LiveData or a null value unboxes to false, so the pager starts GONE
                // with ic_round_expand_less_24. true gives VISIBLE with ic_round_expand_more_24.
                viewModelExpandedLiveVisibility = viewModelExpanded ? View.VISIBLE : View.GONE;
                viewModelExpandedLiveHeaderDrawable = AppCompatResources.getDrawable(((ImageView) this.header).getContext(), viewModelExpanded ? R.drawable.ic_round_expand_more_24 : R.drawable.ic_round_expand_less_24);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x58L) != 0) {

            ((ImageView) this.header).setImageDrawable(viewModelExpandedLiveHeaderDrawable);
            // The icon and the pager visibility come from the same snapshot, so they always switch
            // together.
            this.pager.setVisibility(viewModelExpandedLiveVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full rebind. onItemClick reads model at click time, so swapping
            // the model needs no reattaching.
            this.card.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x72L) != 0) {

            ViewPager2 view = this.pager;
            // the pager's inner RecyclerView must not scroll on its own
            View childAt = view.getChildAt(0);
            RecyclerView recyclerView;
            // ViewPager2 hosts its pages in a RecyclerView at child index 0. The instanceof check
            // leaves the settings alone if that child is anything else.
            if (childAt instanceof RecyclerView) {
                recyclerView = (RecyclerView) childAt;
            } else {
                recyclerView = null;
            }
            if (recyclerView != null) {
                // Turning off nested scrolling keeps the inner list out of a parent's nested
                // scroll, and OVER_SCROLL_NEVER removes the edge glow at either end.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
            // The list is submitted before the adapter is installed, and both steps repeat on
            // every items, model or body change. Submitting null clears the adapter's list.
            adapter.submitList(viewModelItemsLiveGet);
            view.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            TextViewBindingAdapter.setText((MaterialTextView) this.title, viewModelTitleLiveGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // footer shows the subtitleData text, and it is cleared to null when there is no
            // model.
            TextViewBindingAdapter.setText((MaterialTextView) this.footer, viewModelFooterLiveGet);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 2 is the model (0x10) and variable 1 is the adapter (0x20). Any other id
        // returns false and sets no bits.
        if (2 == variableId) {
            model = (CardViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            body = (PopupElementListAdapter) variable;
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

        PopupElementItem viewModel = (CardViewModel) model;
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        // A click with no model set does nothing.
        if (viewModelNotNull) {


            viewModel.toggleDetails();
        }
    }
}
