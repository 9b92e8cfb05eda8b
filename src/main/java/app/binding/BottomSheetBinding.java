/*
 * Base binding for a bottom sheet layout, holding its constraint layout, its fragment container
 * and the BottomSheetViewModel; the subclass passes in the count of observable local fields.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import bottomsheet.BottomSheetViewModel;

public abstract class BottomSheetBinding extends ViewDataBinding {
    public final ConstraintLayout root;

    public final FragmentContainerView container;

    public BottomSheetViewModel viewModel;

    public BottomSheetBinding(Object component, View root, int localFieldCount,
                              ConstraintLayout container, FragmentContainerView fragment) {
        super(component, root, localFieldCount);
        // The layout passed as container is stored in root, and fragment is stored in container.
        this.root = container;
        this.container = fragment;
    }

    public abstract void setViewModel(BottomSheetViewModel pViewModel);
}
