/*
 * Shows a sync error report. A SyncErrorViewModel is created lazily from the navigation arguments
 * and bound into the sync_error layout, and its items fill the RecyclerView through ItemsAdapter,
 * one item_info row each. Toolbar navigation clicks go to a ViewClickHandler with code 2.
 */
package com.esri.browse.sync;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemInfoBinding;
import app.databinding.SyncErrorBinding;
import app.syncerror.SyncErrorFragmentArgs;
import app.syncerror.SyncErrorItem;
import app.syncerror.SyncErrorViewModel;
import app.syncerror.SyncErrorViewModelFactory;

import com.esri.arcgisruntime.internal.security.ViewClickHandler;
import com.esri.fieldmaps.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The sync error screen of sync_error_navigation: the map, area, user and time rows of
 * SyncErrorViewModel, then the error's header and text, as the navigation arguments give them.
 */
public final class SyncErrorFragment extends Fragment {

    public static final int INITIAL_STYLE = 0;
    public final Lazy viewModel;

    public SyncErrorFragment() {
        // The factory reads the arguments only when the view model is first used.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SyncErrorViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelCreationExtras,
                () -> {
                    // Reads a fresh copy of the arguments from the bundle, so the factory sees the
                    // values this fragment was opened with.
                    SyncErrorFragmentArgs args = getArgs();
                    // The factory takes itemId before areaTitle, an order that differs from the
                    // one the navigation action takes its strings in.
                    return new SyncErrorViewModelFactory(requireActivity().getApplication(), args.parentTitle, args.itemId, args.areaTitle, args.header, args.errors);
                });
    }

    public final SyncErrorFragmentArgs getArgs() {
        // Parses the bundle again on every call; requireArguments throws IllegalStateException if
        // the fragment has no arguments.
        return SyncErrorFragmentArgs.fromBundle(requireArguments());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is built directly on the inflated view with a null component, not through
        // DataBindingUtil.
        SyncErrorBinding binding = new SyncErrorBinding(null, inflater.inflate(R.layout.sync_error, container, false));
        // The first getValue creates the view model, and the arguments are read only then.
        SyncErrorViewModel model = (SyncErrorViewModel) this.viewModel.getValue();
        binding.setViewModel(model);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.toolbar.setNavigationOnClickListener(new ViewClickHandler(this, 2));
        // The adapter keeps the model's own list, so its row count and rows follow that list;
        // changes to the list appear only once the adapter is told about them.
        binding.itemsList.setAdapter(new ItemsAdapter(model.items));
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /** One item_info row (ItemInfoBinding, variable 2) per report row. */
    static final class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.Holder> {
        final List<SyncErrorItem> items;

        ItemsAdapter(List<SyncErrorItem> items) {
            // Keeps the caller's list as given, without copying it.
            this.items = items;
        }

        @Override
        public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info, parent, false);
            // Each holder keeps its binding, so a recycled row is rebound rather than inflated
            // again.
            return new Holder(new ItemInfoBinding(null, view));
        }

        @Override
        public final void onBindViewHolder(Holder holder, int position) {
            // executePendingBindings applies the new row at once, so a recycled view does not show
            // the previous item until the next frame.
            holder.binding.setVariable(2, this.items.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final ItemInfoBinding binding;

            Holder(ItemInfoBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
