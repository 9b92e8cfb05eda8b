package com.esri.mapping.tools.layers.tracksDisplayOptions;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import kotlin.Lazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.binding.ToolbarListBinding;
import app.browse.ToolbarNavigationListener;
import app.ui.DataBindingListAdapter;
import app.ui.TitledToggleItem;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.TrackListViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyThreadSafetyMode;

/**
 * A dialog fragment that lists the options for which tracks to display.
 */
public final class TracksDisplayOptionsFragment extends DialogFragment {

    public final Lazy viewModel;

    public TracksDisplayOptionsFragment() {
        // The view model is scoped to this fragment, resolved lazily from it as owner.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // NONE means no synchronization; the owner is resolved lazily on the main thread, when the
        // view model is first requested.
        kotlin.Lazy lazyOwner = rd.f.a(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));
        // The store, creation extras and factory suppliers all share one lazy owner, so they
        // resolve against the same fragment.
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TrackListViewModel.class), new ViewModelStoreSupplier(lazyOwner),
                new CreationExtrasSupplier(lazyOwner), new ViewModelFactorySupplier(this, lazyOwner));
    }

    @Override
    public final void H(Bundle bundle) {
        // The style must be set before super.H so the dialog is created with this theme.
        k0(1, com.esri.fieldmaps.R.style.DialogFragmentTheme);
        super.H(bundle);
    }

    @Override
    public final View I(
            LayoutInflater inflater, ViewGroup container, Bundle bundle
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int bindingInit = ToolbarListBinding.CLASS_INIT;
        DataBinderMapperImpl mapper = androidx.databinding.e_2.a;
        final ToolbarListBinding binding = (ToolbarListBinding) ViewDataBinding.d0(inflater,
                com.esri.fieldmaps.R.layout.tracks_display_options_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        // Binds with the fragment's w() value so bound data follows that lifecycle.
        binding.m0(getViewLifecycleOwner());
        binding.toolbar.setNavigationOnClickListener(new ToolbarNavigationListener(16, this));
        final RecyclerView view = binding.optionsRecyclerView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.optionsRecyclerView");
        final ListAdapter adapter = new TracksDisplayAdapter();
        view.setAdapter(adapter);
        // The list comes from the view model, so the options survive recreation of the view.
        adapter.o(((TrackListViewModel) viewModel.getValue()).items);
        final View root = binding.j;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public static final int DEFAULT_OPTION = 0;

    @Override
    public final Dialog i0(Bundle savedInstanceState) {
        final Dialog dialog = super.i0(savedInstanceState);

        final Window dialogWindow = dialog.getWindow();

        final WindowManager.LayoutParams params =
                dialogWindow != null ? dialogWindow.getAttributes() : null;

        // The window can be null before the dialog is shown, in which case no custom animation is
        // applied.
        if (params != null) params.windowAnimations = com.esri.fieldmaps.R.style.DialogAnimationUpDown;

        return dialog;
    }

    public final class TracksDisplayAdapter extends DataBindingListAdapter<Object> {
        public TracksDisplayAdapter() {
            super(
                    TracksDisplayOptionsFragment.this.w(),
                    2
            );
        }

        @Override
        public final int e(int position) {
            final Object item = m(position);
            if (item instanceof TitledToggleItem) {
                return com.esri.fieldmaps.R.layout.tracks_to_display_header_item;
            } else if (item instanceof SettingsViewModel) {
                return com.esri.fieldmaps.R.layout.smart_rendering_item;
            } else {
                return com.esri.fieldmaps.R.layout.tracks_to_display_item;
            }
        }
    }
}
