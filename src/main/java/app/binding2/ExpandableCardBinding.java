/*
 * Binds a fields-element item to an expandable card. A tap on the card toggles the item's details,
 * and the item's expanded, title, subtitle and element-list LiveData drive the header icon, the
 * text views and the nested RecyclerView. Setting a variable or a LiveData change ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes those bits and refreshes only the
 * views whose masks overlap them. Bits 0x1, 0x2, 0x4 and 0x8 mark the four observed LiveData
 * slots, 0x10 the item, 0x20 the adapter and 0x40 a full invalidation.
 */
package app.binding2;

import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemBinding2;
import com.esri.fieldmaps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import popup.elements.FieldsElementItem;
import popup.elements.PopupElementAdapter;

import java.util.List;

/**
 * A Binding class.
 */
public final class ExpandableCardBinding extends ItemBinding2 implements ClickAdapter.ClickCallback {
    /** The elements list's adapter (variable 1); the fields element item (variable 2) is the base's data. */
    public PopupElementAdapter adapter;


    public final MaterialCardView cardView;

    public final RecyclerView recyclerView;

    /**
     * Created once in the constructor with this binding as its callback and id 1. It is attached
     * to cardView only when a full invalidation (bit 0x40) is bound, because the listener object
     * never changes afterwards.
     */
    public final ClickAdapter clickListener;

    /**
     * Flag for invalidate needed.
     */
    public long mDirtyFlags = -1;

    /**
     * mapBindings collects the five tagged views of the layout into an array, and the private
     * constructor unpacks that array by index.
     */
    public ExpandableCardBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, null));
    }

    private ExpandableCardBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The 4 passed up matches the four LiveData slots, 0 to 3, that onFieldChange dispatches.
        // Array entries 3, 2 and 1 become the base class's image view and two text views.
        super(_bindingComponent, _root, 4, (ImageView) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        // Each located view's tag is reset to null once mapBindings has used it to find the view.
        this.rootView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // looked up from the view later.
        _root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
        // Replaces the starting value of -1 (every bit set) with 0x40 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any remaining bit counts as pending, including one set by a LiveData change that has not
        // been bound yet.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 on its own is enough for a full refresh. It is part of every mask
            // executeBindings tests (0x71, 0x52, 0x54, 0x58), and it is the only bit that gates
            // the click listener.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used with updateLiveDataRegistration in executeBindings:
        // 0 is the element list, 1 the subtitle, 2 the title and 3 the expanded flag. Any other
        // slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeModelLiveElements((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeModelLiveSubtitle((LiveData) object, fieldId);
            case 2:
                return onChangeModelLiveTitle((LiveData) object, fieldId);
            case 3:
                return onChangeModelExpanded((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelLiveElements(androidx.lifecycle.MutableLiveData ModelLiveElements, int fieldId) {
        // LiveData reports a change with fieldId 0. Only then is the bit set and true returned,
        // which lets the base class schedule a rebind; the three handlers below follow the same
        // rule with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLiveSubtitle(LiveData ModelLiveSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLiveTitle(LiveData ModelLiveTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelExpanded(androidx.lifecycle.MutableLiveData ModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 holds the item and id 1 the adapter. Any other id returns false, telling
        // the caller that the variable does not belong to this layout.
        if (2 == variableId) {
            this.data = (FieldsElementItem) variable;
            synchronized (this) {
                // 0x10 lies in all four read masks, so a new item makes the next bind re-read and
                // re-register every LiveData.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (1 == variableId) {
            this.adapter = (PopupElementAdapter) variable;
            synchronized (this) {
                // 0x20 appears only in mask 0x71, so swapping the adapter rebinds the element list
                // and leaves the text and icon untouched.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated therefore sets a fresh bit and is bound on the next pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable modelModelExpandedGetValueRootViewAndroidContextContextImageViewContextImageViewR1f6da65b = null;
        LiveData modelLiveSubtitle = null;
        LiveData modelExpanded = null;
        int modelModelExpandedGetValueViewVISIBLEViewINVISIBLE = 0;
        String modelLiveSubtitleGetValue = null;
        LiveData modelLiveElements = null;
        int modelModelExpandedGetValueViewVISIBLEViewGONE = 0;
        List modelLiveElementsGetValue = null;
        LiveData modelLiveTitle = null;
        String modelLiveTitleGetValue = null;
        // Both variables are read once into locals, so the whole pass works with one consistent
        // item and adapter.
        FieldsElementItem model = (FieldsElementItem) this.data;
        PopupElementAdapter adapter = (PopupElementAdapter) this.adapter;

        // 0x7f covers every input bit. The per-group masks below decide which values are actually
        // re-read.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x71L) != 0) {

                        if (model != null) {
                            // read model.liveElements
                            modelLiveElements = model.getFieldItems();
                        }
                        // Re-registering on every read moves observation to whatever LiveData the
                        // current item exposes. With no item, null is passed and the slot is left
                        // unobserved.
                        updateLiveDataRegistration(0, modelLiveElements);


                        // A missing item or LiveData leaves the list null, and that null is what
                        // bindItems receives.
                        if (modelLiveElements != null) {
                            // read model.liveElements.getValue()
                            modelLiveElementsGetValue = (List) modelLiveElements.getValue();
                        }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                        if (model != null) {
                            // read model.liveSubtitle
                            modelLiveSubtitle = model.subtitleData;
                        }
                        updateLiveDataRegistration(1, modelLiveSubtitle);


                        if (modelLiveSubtitle != null) {
                            // read model.liveSubtitle.getValue()
                            modelLiveSubtitleGetValue = (String) modelLiveSubtitle.getValue();
                        }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                        if (model != null) {
                            // read model.liveTitle
                            modelLiveTitle = model.titleData;
                        }
                        updateLiveDataRegistration(2, modelLiveTitle);


                        if (modelLiveTitle != null) {
                            // read model.liveTitle.getValue()
                            modelLiveTitleGetValue = (String) modelLiveTitle.getValue();
                        }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    if (model != null) {
                        // read model.expanded
                        modelExpanded = model.expanded;
                    }
                    updateLiveDataRegistration(3, modelExpanded);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.expanded.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxModelExpandedGetValue = false;
                    // safeUnbox turns a missing item, a missing LiveData or a null value into
                    // false, so the card then renders collapsed.
                    androidxDatabindingViewDataBindingSafeUnboxModelExpandedGetValue = ViewDataBinding.safeUnbox(modelExpanded != null ? (Boolean) modelExpanded.getValue() : null);
                if((dirtyFlags & 0x58L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelExpandedGetValue) {
                            dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.expanded.getValue()) ? View.VISIBLE : View.INVISIBLE
                        modelModelExpandedGetValueViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelExpandedGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.expanded.getValue()) ? View.VISIBLE : View.GONE
                        modelModelExpandedGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelExpandedGetValue) ? (View.VISIBLE) : (View.GONE));



                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.expanded.getValue()) ? @drawable/ic_round_expand_more_24 : @drawable/ic_round_expand_less_24
                        modelModelExpandedGetValueRootViewAndroidContextContextImageViewContextImageViewR1f6da65b = ((androidxDatabindingViewDataBindingSafeUnboxModelExpandedGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rootView.getContext(), R.drawable.ic_round_expand_more_24)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rootView.getContext(), R.drawable.ic_round_expand_less_24)));
                }
        }
        // Example: the expanded LiveData switches to true, which sets only bit 0x8. Only this
        // block runs: the header image becomes expand_more, the list becomes VISIBLE and the title
        // becomes VISIBLE.
        if ((dirtyFlags & 0x58L) != 0) {

            ((ImageView) this.rootView).setImageDrawable(modelModelExpandedGetValueRootViewAndroidContextContextImageViewContextImageViewR1f6da65b);
            this.recyclerView.setVisibility(modelModelExpandedGetValueViewVISIBLEViewGONE);
            // When collapsed, the title becomes INVISIBLE rather than GONE, so it keeps its space,
            // while the list above becomes GONE and gives its space up.
            this.titleView.setVisibility(modelModelExpandedGetValueViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.cardView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x71L) != 0) {

            // Runs when the item, the adapter or the list LiveData changed (mask 0x71), and always
            // passes the current list together with the current adapter.
            CoroutineLauncher.bindItems(this.recyclerView, modelLiveElementsGetValue, adapter);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelLiveTitleGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelLiveSubtitleGetValue);
        }
    }

    @Override
    public final void onItemClick(View view0, int index) {
        // model
        FieldsElementItem model = (FieldsElementItem) this.data;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        // The tap is ignored while no item is bound. The clicked view and the index are not used.
        if (modelJavaLangObjectNull) {




            model.toggleDetails();
        }
    }
}
