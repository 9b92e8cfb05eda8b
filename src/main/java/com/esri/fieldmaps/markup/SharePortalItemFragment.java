package com.esri.fieldmaps.markup;

import app.basemaps.SegueViewModelFactory;
import app.editing.CoroutineLauncher;
import app.databinding2.SearchBaseBinding;
import app.editing.EqualityDiffCallback;
import app.markup.MarkupItemBase;
import app.markup.PortalGroupItem;
import app.markup.SectionFooterItem;
import app.markup.SectionHeaderItem;
import app.markup.SharePortalDialogViewModel;
import app.markup.SharePortalFactoryGetter;
import app.markup.SharePortalFactorySupplier;
import app.markup.SharePortalItemInfo;
import app.markup.SharePortalItemViewModel;
import app.markup.SharePortalStateSupplier;
import app.markup.SharePortalStoreSupplier;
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
import androidx.navigation.fragment.NavHostFragment;

import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalUser;

import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
        // The back arrow leaves the screen (ToolbarNavigationListener's case 3).
        binding.toolbar.setNavigationOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        binding.toolbar.getMenu().add(0, R.id.share_portal_item_ok, 0, R.string.share_msg).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        binding.toolbar.setOnMenuItemClickListener(this::onShareMenuItemClick);
        SharingOptionsAdapter adapter = new SharingOptionsAdapter(getViewLifecycleOwner());
        binding.recyclerView.setAdapter(adapter);
        ((SharePortalItemViewModel) viewModelLazy.getValue()).getItemsView().observe(getViewLifecycleOwner(), adapter::submitList);
        return binding.getRoot();
    }

    /**
     * OK (CredentialEventRelay's case 11): once the portal user has loaded, the item's name, whether the
     * first header (the organization) and the first footer (public) are switched on, and the groups switched
     * on go back to the activity's dialog view model. Before the user loads the tap is not handled.
     */
    private boolean onShareMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.share_portal_item_ok) {
            return false;
        }
        SharePortalItemViewModel sharePortalItemViewModel = (SharePortalItemViewModel) viewModelLazy.getValue();
        PortalUser portalUser = sharePortalItemViewModel.portalUser;
        if (portalUser == null) {
            return false;
        }
        // A missing item list counts as empty, so headers, footers and groups all come out empty or false.
        List<Object> list = sharePortalItemViewModel.getItemsView().getValue();
        List<Object> items = list == null ? Collections.emptyList() : list;
        // Only the first header and the first footer count; a missing one or value gives false.
        SectionHeaderItem header = null;
        SectionFooterItem footer = null;
        ArrayList<PortalGroup> groups = new ArrayList<>();
        for (Object next : items) {
            if (header == null && next instanceof SectionHeaderItem) {
                header = (SectionHeaderItem) next;
            }
            if (footer == null && next instanceof SectionFooterItem) {
                footer = (SectionFooterItem) next;
            }
            // Only groups whose switch is exactly TRUE are kept; a null value counts as off.
            if (next instanceof PortalGroupItem && Boolean.TRUE.equals(((PortalGroupItem) next).isVisible.getValue())) {
                groups.add(((PortalGroupItem) next).group);
            }
        }
        boolean headerVisible = header != null && Boolean.TRUE.equals(header.isVisible.getValue());
        boolean footerVisible = footer != null && Boolean.TRUE.equals(footer.isVisible.getValue());
        String message = sharePortalItemViewModel.getTitleData().getValue();
        // A missing name is sent as an empty string, never null.
        SharePortalItemInfo sharePortalItemInfo = new SharePortalItemInfo(portalUser, message == null ? "" : message, headerVisible, footerVisible, groups);
        CoroutineLauncher.postEvent(((SharePortalDialogViewModel) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharePortalDialogViewModel.class),
                new SharePortalStoreSupplier(this), new SharePortalStateSupplier(this), new SharePortalFactorySupplier(this)).getValue()).portalInfo, sharePortalItemInfo);
        return true;
    }

    /**
     * The section titles (TitledToggleItem, ToggleTextBinding) and one switch row per option: the organization
     * (SectionHeaderItem), public (SectionFooterItem) and each group (PortalGroupItem), all MarkupItemBase rows,
     * which SwitchItemBinding binds.
     */
    public static final class SharingOptionsAdapter extends DataBindingListAdapter<Object> {
        public SharingOptionsAdapter(LifecycleOwner owner) {
            super(owner, 2, new EqualityDiffCallback());
        }

        @Override
        public final int getItemViewType(int position) {
            return getItem(position) instanceof MarkupItemBase ? R.layout.share_portal_item_list_item : R.layout.share_portal_item_header;
        }
    }
}
