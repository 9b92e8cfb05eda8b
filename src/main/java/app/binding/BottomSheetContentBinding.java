/*
 * Binds a bottom sheet's constraint layout to the maxHeightLive value of a BottomSheetViewModel.
 * setViewModel, changes to that LiveData and invalidateAll each set their own dirty bit and
 * request a rebind, and executeBindings reads the bits to pick which steps run. A full rebind also
 * clips the layout to its outline and makes its BottomSheetBehavior ignore the bottom gesture
 * inset. Each rebind installs an insets listener built from the current max height.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import bottomsheet.AttachListener;
import bottomsheet.BottomSheetViewModel;
import bottomsheet.InsetsPaddingListener;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.ViewCompat;


public final class BottomSheetContentBinding extends BottomSheetBinding {
    /**
     * Bits: 1 means maxHeightLive changed, 2 means the view model was replaced and 4 means a full
     * rebind; the constructor replaces the -1 start with 4.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap;

    public BottomSheetContentBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdMap));
    }

    private BottomSheetContentBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1
            , (ConstraintLayout) bindings[1]
            , (FragmentContainerView) bindings[2]);
        this.root.setTag(null);
        CoordinatorLayout coordinator = (CoordinatorLayout) bindings[0];
        coordinator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BottomSheetViewModel viewModel = this.viewModel;

        int pMaxHeight = 0;

        if ((dirtyFlags & 7L) != 0) {
            Integer maxHeight = null;
            LiveData maxHeightLive = null;

            if (viewModel != null) {
                maxHeightLive = viewModel.maxHeightLive;
            }

            // Registers maxHeightLive as local field 0 so its changes reach onFieldChange; passing
            // null when there is no view model drops any earlier registration.
            this.updateLiveDataRegistration(0, maxHeightLive);
            // safeUnbox turns a missing view model or an unset value into 0, so the listener then
            // gets a max height of 0.
            pMaxHeight = ViewDataBinding.safeUnbox(maxHeightLive != null ? (Integer) maxHeightLive.getValue() : maxHeight);
        }

        // Runs only on a full rebind. BottomSheetBehavior.from throws unless the layout's
        // parameters hold a BottomSheetBehavior, as for a child of the CoordinatorLayout in slot 0
        // that declares one.
        if ((dirtyFlags & 4L) != 0) {
            View outlineView = this.root;
            Intrinsics.checkNotNullParameter(outlineView, "view");
            outlineView.setClipToOutline(true);

            ConstraintLayout constraint = this.root;
            Intrinsics.checkNotNullParameter(constraint, "<this>");
            BottomSheetBehavior<ConstraintLayout> behavior = BottomSheetBehavior.from(constraint);
            behavior.setGestureInsetBottomIgnored(true);
        }

        if ((dirtyFlags & 7L) != 0) {
            ConstraintLayout constraint = this.root;
            Intrinsics.checkNotNullParameter(constraint, "<this>");
            // A new listener replaces the old one on each pass so it carries the latest height;
            // for example, after maxHeightLive posts 600, the listener gets 600.
            constraint.setOnApplyWindowInsetsListener(new InsetsPaddingListener(pMaxHeight, constraint));
            // Insets are only dispatched to an attached view, so a detached layout is handed to an
            // AttachListener instead of requesting insets now.
            if (ViewCompat.isAttachedToWindow(constraint)) {
                constraint.requestApplyInsets();
            } else {
                constraint.addOnAttachStateChangeListener(new AttachListener(constraint, constraint));
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;

        if (localFieldId != 0) {
            return false;
        }

        MutableLiveData<Integer> viewModelInt = (MutableLiveData) object;

        // fieldId 0 is the whole-value change id that LiveData observers report; it sets bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // 4 is the id of the view model variable; any other id returns false so the caller knows
        // it was not taken.
        if (4 == variableId) {
            this.setViewModel((BottomSheetViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setViewModel(BottomSheetViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    static {
        viewIdMap = new SparseIntArray();
        // The fragment container is found by id into slot 2; slots 0 and 1 are the tagged
        // coordinator and constraint layouts.
        viewIdMap.put(R.id.bottom_sheet_container_view, 2);
    }
}
