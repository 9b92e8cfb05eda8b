package com.esri.fieldmaps.markup;

import app.basemaps.SegueViewModelFactory;
import app.browse.ToolbarNavigationListener;
import app.camera.CredentialEventRelay;
import app.databinding2.SearchBaseBinding;
import app.editing.EqualityDiffCallback;
import app.markup.PortalGroupItem;
import app.markup.SharePortalDialogViewModel;
import app.markup.SharePortalFactoryGetter;
import app.markup.SharePortalItemViewModel;
import app.markup.SharePortalStateGetter;
import app.markup.SharePortalStoreGetter;
import app.ui.DataBindingListAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import com.esri.fieldmaps.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Screen that shares a markup item to the portal: its title, and the organization, public and
 * group options the user may share with. The choice goes back through the activity's
 * SharePortalDialogViewModel when OK is tapped.
 */
public final class SharePortalItemFragment extends Fragment {
    public final Lazy dialogViewModel;
    public final Lazy viewModelLazy;

    public SharePortalItemFragment() {
        dialogViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharePortalDialogViewModel.class),
                new SharePortalStoreGetter(this), new SharePortalStateGetter(this), new SharePortalFactoryGetter(this));
        // The item's initial title is the one the activity's dialog view model holds.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharePortalItemViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelCreationExtras(),
                () -> new SegueViewModelFactory(requireActivity().getApplication(), String.valueOf(((SharePortalDialogViewModel) dialogViewModel.getValue()).userName)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SearchBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.share_portal_item_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel((SharePortalItemViewModel) viewModelLazy.getValue());
        binding.toolbar.setNavigationOnClickListener(new ToolbarNavigationListener(3, this));
        binding.toolbar.getMenu().add(0, R.id.share_portal_item_ok, 0, R.string.share_msg).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        binding.toolbar.setOnMenuItemClickListener(new CredentialEventRelay(this, 11));
        SharingOptionsAdapter adapter = new SharingOptionsAdapter(getViewLifecycleOwner());
        binding.recyclerView.setAdapter(adapter);
        ((SharePortalItemViewModel) viewModelLazy.getValue()).getItemsView().observe(getViewLifecycleOwner(), adapter::submitList);
        return binding.getRoot();
    }

    /** Section headers and footers, and one checkable row per group. */
    public static final class SharingOptionsAdapter extends DataBindingListAdapter<Object> {
        public SharingOptionsAdapter(LifecycleOwner owner) {
            super(owner, 2, new EqualityDiffCallback());
        }

        @Override
        public final int getItemViewType(int position) {
            return getItem(position) instanceof PortalGroupItem ? R.layout.share_portal_item_list_item : R.layout.share_portal_item_header;
        }
    }
}
