/*
 * Shows the track display options as a dialog: a toolbar with an up button over a RecyclerView
 * whose rows come from the items of a TrackListViewModel. The constructor wires a lazy view model
 * whose owner is this fragment, reached through FragmentSupplier and OwnerSupplier. The store,
 * extras and factory for that view model come from the same owner through the supplier classes.
 * onCreateView is the first to read the view model, and the adapter's getItemViewType picks a row
 * layout for each item type.
 */
package com.esri.mapping.tools.layers.tracksDisplayOptions;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import kotlin.Lazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.binding.ToolbarListBinding;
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

    /**
     * Resolved on the first getValue call, which happens in onCreateView, so no view model exists
     * while the fragment is only constructed.
     */
    public final Lazy viewModel;

    public TracksDisplayOptionsFragment() {
        // The view model is scoped to this fragment, resolved lazily from it as owner.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // LazyThreadSafetyMode.NONE adds no locking, so this owner Lazy must only be read from one
        // thread; the three suppliers below share it.
        kotlin.Lazy lazyOwner = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TrackListViewModel.class), new ViewModelStoreSupplier(lazyOwner),
                new CreationExtrasSupplier(lazyOwner), new ViewModelFactorySupplier(this, lazyOwner));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        setStyle(1, com.esri.fieldmaps.R.style.DialogFragmentTheme);
        // The style is set before super.onCreate so it is in place before the dialog is built.
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle bundle
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        androidx.databinding.DataBindingComponent mapper = androidx.databinding.DataBindingUtil.getDefaultComponent();
        final ToolbarListBinding binding = (ToolbarListBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                com.esri.fieldmaps.R.layout.tracks_display_options_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        // Binds to the view lifecycle rather than the fragment's, so bound observers stop when the
        // view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.toolbar.setNavigationOnClickListener(v -> androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp());
        final RecyclerView view = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.recyclerView");
        // TracksDisplayAdapter reads getViewLifecycleOwner in its constructor, so it is built here
        // while the view is being created; each new view gets a new adapter.
        final ListAdapter adapter = new TracksDisplayAdapter();
        view.setAdapter(adapter);
        adapter.submitList(((TrackListViewModel) viewModel.getValue()).items);
        final View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public static final int DEFAULT_OPTION = 0;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        final Window dialogWindow = dialog.getWindow();

        final WindowManager.LayoutParams params =
                dialogWindow != null ? dialogWindow.getAttributes() : null;

        // The window or its attributes may be null; in that case the dialog is returned without
        // the custom animation.
        if (params != null) params.windowAnimations = com.esri.fieldmaps.R.style.DialogAnimationUpDown;

        return dialog;
    }

    public final class TracksDisplayAdapter extends DataBindingListAdapter<Object> {
        public TracksDisplayAdapter() {
            super(
                    TracksDisplayOptionsFragment.this.getViewLifecycleOwner(),
                    2
            );
        }

        @Override
        public final int getItemViewType(int position) {
            final Object item = getItem(position);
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
