/*
 * Shows a dialog with no title bar: it applies the dialog theme on creation, inflates the dialog
 * layout through data binding, and wires the toolbar's navigation button to a click handler bound
 * to this fragment.
 */
package com.esri.mapping.tools.layers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.ClickHandler;
import com.esri.fieldmaps.R;

import app.ui.binding.ToolbarBinding;

/**
 * Shows the layers list in a dialog. The toolbar's navigation button navigates up.
 */
public final class LayersDialogFragment extends DialogFragment {

    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        // The style is set here, before the dialog itself is built in a later lifecycle step, so
        // the theme and the missing title take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragmentTheme);
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater,"inflater");
        androidx.databinding.DataBindingComponent mapper = androidx.databinding.DataBindingUtil.getDefaultComponent();
        ToolbarBinding binding = (ToolbarBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layers_dialog_fragment, null,
                false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        // Ties binding updates to the view's lifecycle rather than the fragment's, so they stop
        // once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        ClickHandler clickHandler = new ClickHandler(this, 16);
        binding.toolbar.setNavigationOnClickListener(clickHandler);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

}
