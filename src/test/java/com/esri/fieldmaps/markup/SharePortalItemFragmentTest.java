/*
 * Hosts SharePortalItemFragment directly in a fresh Robolectric activity for each test, with no
 * user published. Tests fill the fragment's view model by hand: the portal user, the rows and the
 * title. They then tap the toolbar's OK menu item, or bind rows one by one. The result is read
 * from the activity-scoped SharePortalDialogViewModel, which is the same instance the fragment
 * posts to, because both use the activity's ViewModelProvider.
 */
package com.esri.fieldmaps.markup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.account.UserService;
import app.markup.SectionFooterItem;
import app.markup.SectionHeaderItem;
import app.markup.SharePortalDialogViewModel;
import app.markup.SharePortalItemInfo;
import app.markup.SharePortalItemViewModel;
import app.ui.ConsumableEvent;
import app.ui.TitledToggleItem;

import com.esri.arcgisruntime.portal.PortalUser;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The share-to-portal screen (SharePortalItemFragment) in an activity: OK hands the item's name and
 * the sharing switches on to the activity's SharePortalDialogViewModel, which the map screen shares
 * the markup layer from; before the portal user has loaded OK does nothing. The organization and public
 * options are switch rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharePortalItemFragmentTest {
    /**
     * Set again before every test by openTheScreen, so no test sees another test's screen.
     */
    private AppCompatActivity activity;
    private SharePortalItemFragment fragment;

    @Before
    public void openTheScreen() {
        // No user is published, so nothing supplies a portal user; the test with OK before the
        // user loads relies on this.
        UserService.publishUser(null);
        activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        fragment = new SharePortalItemFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns whether the menu handled OK. With no portal user, the test expects false.
     */
    private boolean tapOk() {
        // The layout's toolbar is its first view.
        Toolbar toolbar = (Toolbar) ((android.view.ViewGroup) fragment.requireView()).getChildAt(0);
        // Runs the menu item as if it were tapped, without going through any view click.
        boolean handled = toolbar.getMenu().performIdentifierAction(R.id.share_portal_item_ok, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    private SharePortalDialogViewModel dialogViewModel() {
        // Scoped to the activity, so this returns the same instance the fragment posted its event
        // to.
        return new ViewModelProvider(activity).get(SharePortalDialogViewModel.class);
    }

    @Test
    public void okSendsTheNameAndTheSwitchedOnOptionsToTheMapScreen() throws ReflectiveOperationException {
        // viewModelLazy.getValue() gives the fragment's own view model, already created when the
        // fragment was added.
        SharePortalItemViewModel viewModel = (SharePortalItemViewModel) fragment.viewModelLazy.getValue();
        // A portal user is made natively by the runtime; the screen only hands it on.
        PortalUser user = MapScreenSetup.allocate(PortalUser.class);
        // Setting the user directly is what lets OK go ahead in this test.
        viewModel.portalUser = user;
        SectionHeaderItem organization = new SectionHeaderItem("Organization");
        // Organization's isVisible set to true is expected to become shareToOrganization true.
        // Everyone's isVisible is left as it is, and the expected shareToPublic is false.
        organization.isVisible.setValue(true);
        SectionFooterItem everyone = new SectionFooterItem("Everyone");
        ((MutableLiveData<List<Object>>) (MutableLiveData<?>) viewModel.getItemsView()).setValue(Arrays.asList(organization, everyone));
        // The title text becomes the shared item's name.
        viewModel.getTitleData().setValue("Survey notes");

        assertTrue(tapOk());

        ConsumableEvent<SharePortalItemInfo> event = dialogViewModel().portalInfo.getValue();
        assertTrue(event != null);
        SharePortalItemInfo info = event.getContentIfNotHandled();
        assertSame(user, info.portalUser);
        assertEquals("Survey notes", info.name);
        assertTrue(info.shareToOrganization);
        assertFalse(info.shareToPublic);
        // With no group rows in the list, no groups are shared.
        assertTrue(info.shareToGroups.isEmpty());
    }

    @Test
    public void theOrganizationAndPublicOptionsShowAsSwitchesUnderTheirSectionTitle() {
        SharePortalItemViewModel viewModel = (SharePortalItemViewModel) fragment.viewModelLazy.getValue();
        SectionHeaderItem organization = new SectionHeaderItem("Organization");
        SectionFooterItem everyone = new SectionFooterItem("Everyone");
        ((MutableLiveData<List<Object>>) (MutableLiveData<?>) viewModel.getItemsView())
                .setValue(Arrays.asList(new TitledToggleItem("Share with", false), organization, everyone));
        // Idled so the list observes the new rows before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((android.view.ViewGroup) fragment.requireView()).findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The toggle row uses the header layout, while both section items use the list-item layout
        // that holds the switch.
        assertEquals(3, adapter.getItemCount());
        assertEquals(R.layout.share_portal_item_header, adapter.getItemViewType(0));
        assertEquals(R.layout.share_portal_item_list_item, adapter.getItemViewType(1));
        assertEquals(R.layout.share_portal_item_list_item, adapter.getItemViewType(2));
        // each row binds in its layout, and a switch row's switch turns its option on
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
            binding.executePendingBindings();
            // Only the Organization row at index 1 is toggled. Its switch is the row's first
            // child, and the click turns its isVisible to TRUE; Everyone is never clicked and
            // reads FALSE.
            if (i == 1) {
                CompoundButton toggle = (CompoundButton) ((android.view.ViewGroup) holder.itemView).getChildAt(0);
                toggle.performClick();
            }
        }
        assertEquals(Boolean.TRUE, organization.isVisible.getValue());
        assertEquals(Boolean.FALSE, everyone.isVisible.getValue());
    }

    @Test
    public void okBeforeThePortalUserLoadsSendsNothing() {
        // Without a portal user, OK is expected to go unhandled and post no event, so portalInfo
        // stays null.
        assertFalse(tapOk());
        assertNull(dialogViewModel().portalInfo.getValue());
    }
}
