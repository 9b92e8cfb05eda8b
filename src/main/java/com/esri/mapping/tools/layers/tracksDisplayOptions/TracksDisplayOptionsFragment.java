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
import androidx.fragment.app.n_2;
import androidx.lifecycle.z0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u_2;

import app.ui.binding.ToolbarListBinding;
import app.browse.ToolbarNavigationListener;
import app.ui.DataBindingListAdapter;
import app.ui.TitledToggleItem;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.TrackListViewModel;

import ce.j_2;
import ce.y_2;

import rd.g_2;

/**
 * A dialog fragment that lists the options for which tracks to display.
 */
public final class TracksDisplayOptionsFragment extends n_2 {

    public final z0_2 viewModel;

    public TracksDisplayOptionsFragment() {
        // The view model is scoped to this fragment, resolved lazily from it as owner.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // NONE means no synchronization; the owner is resolved lazily on the main thread, when the
        // view model is first requested.
        rd.e_2 lazyOwner = rd.f.a(g_2.NONE, new OwnerSupplier(fragmentSupplier));
        // The store, creation extras and factory suppliers all share one lazy owner, so they
        // resolve against the same fragment.
        viewModel = ad.e_2.v(this, y_2.a(TrackListViewModel.class), new ViewModelStoreSupplier(lazyOwner),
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
        j_2.e(inflater, "inflater");
        int bindingInit = ToolbarListBinding.CLASS_INIT;
        DataBinderMapperImpl mapper = androidx.databinding.e_2.a;
        final ToolbarListBinding binding = (ToolbarListBinding) ViewDataBinding.d0(inflater,
                com.esri.fieldmaps.R.layout.tracks_display_options_fragment, null, false, null);
        j_2.d(binding, "inflate(inflater)");
        // Binds with the fragment's w() value so bound data follows that lifecycle.
        binding.m0(w());
        binding.toolbar.setNavigationOnClickListener(new ToolbarNavigationListener(16, this));
        final RecyclerView view = binding.optionsRecyclerView;
        j_2.d(view, "binding.optionsRecyclerView");
        final u_2 adapter = new TracksDisplayAdapter();
        view.setAdapter(adapter);
        // The list comes from the view model, so the options survive recreation of the view.
        adapter.o(((TrackListViewModel) viewModel.getValue()).items);
        final View root = binding.j;
        j_2.d(root, "binding.root");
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
