/*
 * Binds a tab header to a DroppedPinViewModel. The title LiveData sets the title text, highlighted
 * picks the title color, and expanded switches between an inner layout and the fragment container.
 * The secondary button starts the view model's action. setViewModel sets bit 0x8, value changes in
 * the three LiveData fields set bits 0x1 to 0x4 through onFieldChange, and invalidateAll sets
 * 0x10. executeBindings takes and clears these bits, then re-reads only the affected LiveData and
 * updates only the matching views.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;
import fieldmaps.droppedpin.DroppedPinViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class PinTabHeaderBinding extends TabsBinding implements ClickAdapter.ClickCallback {

    /**
     * Maps view ids that have no binding expression to fixed slots 5 to 9 of the ten-slot array,
     * so mapBindings can place them next to the tagged views in slots 0 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.titleTextView, 6);
        sViewsWithIds.put(R.id.closeButton, 7);
        sViewsWithIds.put(R.id.pin_tab_layout, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    // views
    public final ConstraintLayout mboundView4;
    // variables
    public final ClickAdapter mCallback2;

    public PinTabHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PinTabHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[7]
            , (MaterialTextView) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (MaterialButton) bindings[1]
            , (TabLayout) bindings[8]
            , (FragmentContainerView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Kept as a field because the expanded value drives its visibility.
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.secondaryButton.setTag(null);
        this.fragmentContainer.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10. That bit is in every mask below, which
                // forces a full rebind and re-attaches the secondary button's click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            // Going through setViewModel gives setting by id and setting directly the same
            // dirty-marking path.
            setViewModel((DroppedPinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(DroppedPinViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x19, 0x1a and 0x1c. A new view model therefore re-reads
            // title, highlighted and expanded and re-registers all three observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match updateLiveDataRegistration in executeBindings: 0 title, 1 highlighted, 2
        // expanded. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelHighlighted((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelExpanded((LiveData) object, fieldId);
        }
        return false;
    }
    // a field id of 0 marks a change of the observed value itself
    private boolean onChangeViewModelTitle(LiveData ViewModelTitle, int fieldId) {
        // Only a change of the held value counts. Bit 0x1 re-runs just the title read and the
        // setText call.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHighlighted(androidx.lifecycle.MutableLiveData ViewModelHighlighted, int fieldId) {
        // Bit 0x2 re-runs just the color choice and setTextColor.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpanded(LiveData ViewModelExpanded, int fieldId) {
        // Bit 0x4 re-runs just the pair of visibility values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes that arrive during
        // binding set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelTitle = null;
        int viewModelHighlightedColorInt = 0;
        int viewModelExpandedViewGONEViewVISIBLE = 0;
        int viewModelExpandedViewVISIBLEViewGONE = 0;
        // The view model is read once, so all three blocks bind from the same instance even if
        // setViewModel runs meanwhile.
        DroppedPinViewModel viewModel = this.viewModel;
        String viewModelTitleGet = null;
        LiveData viewModelHighlighted = null;
        LiveData viewModelExpanded = null;
        boolean viewModelHighlightedGet = false;
        boolean viewModelExpandedGet = false;

        // 0x1f covers bits 0 to 4. Any view update below needs one of these bits, so with none set
        // the pass does nothing.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is full invalidate (0x10), new view model (0x8) or title changed (0x1).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Moves the slot 0 observer to the current title LiveData. With no view model
                    // the slot is emptied and the title text becomes null.
                    updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGet = (String) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.highlighted
                        viewModelHighlighted = viewModel.highlighted;
                    }
                    updateLiveDataRegistration(1, viewModelHighlighted);


                // If the view model, the LiveData or its value is null, the result is false, and
                // the medium-emphasis color is chosen. true picks color_compass. Both colors are
                // resolved through titleView's context.
                if (viewModelHighlighted != null) {
                    // read viewModel.highlighted.getValue()
                    viewModelHighlightedGet = ViewDataBinding.safeUnbox((Boolean) viewModelHighlighted.getValue());
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelHighlightedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.highlighted.getValue() ? color_compass : color_medium_emphasis
                    viewModelHighlightedColorInt = viewModelHighlightedGet ? getColorFromResource(titleView, R.color.color_compass) : getColorFromResource(titleView, R.color.color_medium_emphasis);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expanded
                        viewModelExpanded = viewModel.expanded;
                    }
                    // Moves the slot 2 observer to the current expanded LiveData, so later changes
                    // arrive as localFieldId 2.
                    updateLiveDataRegistration(2, viewModelExpanded);


                // An unset or null expanded value unboxes to false. The result is mboundView4 GONE
                // and the fragment container VISIBLE.
                if (viewModelExpanded != null) {
                    // read viewModel.expanded.getValue()
                    viewModelExpandedGet = ViewDataBinding.safeUnbox((Boolean) viewModelExpanded.getValue());
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelExpandedGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.expanded.getValue() ? View.VISIBLE : View.GONE
                    viewModelExpandedViewGONEViewVISIBLE = ((viewModelExpandedGet) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.expanded.getValue() ? View.GONE : View.VISIBLE
                    viewModelExpandedViewVISIBLEViewGONE = ((viewModelExpandedGet) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // The view updates reuse the read masks, so a view is touched only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.titleView.setTextColor(viewModelHighlightedColorInt);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only invalidateAll sets 0x10, so the listener is attached on the first pass and
            // after full invalidations.
            this.secondaryButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The two values are opposites, so after each pass that touches 0x1c exactly one of
            // the inner layout and the fragment container is visible.
            this.mboundView4.setVisibility(viewModelExpandedViewGONEViewVISIBLE);
            this.fragmentContainer.setVisibility(viewModelExpandedViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        DroppedPinViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model bound does nothing. Otherwise viewModel.action is started in
        // viewModel.scope through CoroutineLauncher.launch, with fixed values for the remaining
        // arguments.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            CoroutineLauncher.launch(viewModel.scope, null, null, viewModel.action, 3);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.highlighted
        flag 2 (0x4L): viewModel.expanded
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.highlighted ? color_compass : color_medium_emphasis
        flag 6 (0x40L): viewModel.highlighted ? color_compass : color_medium_emphasis
        flag 7 (0x80L): viewModel.expanded ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.expanded ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.expanded ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.expanded ? View.GONE : View.VISIBLE
    flag mapping end*/
}
