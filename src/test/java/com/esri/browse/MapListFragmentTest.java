/*
 * Opens MapListFragment in a Robolectric activity with no user published and checks the empty
 * list's binding: the toolbar title, the empty view's texts and the editing filter chip. open()
 * passes an openItemId argument of null, commits the fragment, and waits for the view model's
 * loading flag to clear before returning. Each test then changes LiveData on MapListViewModel, or
 * a chip, and idles the main looper so observers and bindings catch up before the assertions.
 */
package com.esri.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.account.UserService;
import app.browse.BrowseViewModel;
import app.browse.MapListViewModel;
import app.databinding.AbstractOfflineListBinding;
import app.offline2.DataItem;
import com.esri.fieldmaps.R;

/**
 * The maps list, the browse flow's first screen, as the navigation graph starts it (its
 * openItemId argument), before anyone signs in: only the current map's section, which is empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapListFragmentTest {

    @Before
    public void noOneSignedIn() {
        // Clearing the published user before each test keeps a user left by another test class
        // from filling the list.
        UserService.publishUser(null);
    }

    private MapListFragment open() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        MapListFragment fragment = new MapListFragment();
        Bundle args = new Bundle();
        // The key is put with a null value, so the argument exists but names no item to open.
        args.putString("openItemId", null);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        MapListViewModel viewModel = fragment.getBrowseViewModel();
        // Waits up to 200 rounds, each an idle plus a 10 ms sleep (about two seconds), while
        // isLoadingState is TRUE. A null value counts as not loading, so the loop ends at once if
        // the flag was never set.
        for (int i = 0; i < 200 && Boolean.TRUE.equals(viewModel.isLoadingState.getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle delivers updates posted after loading ended, whether the loop exited early
        // or ran out of rounds.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void withNoMapsTheListShowsItsEmptyViewUnderTheTitle() throws InterruptedException {
        MapListFragment fragment = open();
        AbstractOfflineListBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        assertNotNull(binding);
        MapListViewModel viewModel = fragment.getBrowseViewModel();

        // the list's view model is the activity's, shared with the browse flow's segue
        assertTrue(viewModel.browseSegue == new androidx.lifecycle.ViewModelProvider(fragment.requireActivity()).get(BrowseViewModel.class));
        assertEquals(viewModel.title, binding.toolbar.getTitle().toString());
        // nothing to list: no rows, the loading indicator gone, the empty view with its title
        RecyclerView list = fragment.requireView().findViewById(R.id.browseRecyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, binding.rootLayout.getVisibility());
        assertEquals(fragment.getString(R.string.no_results_title), binding.primaryText.getText().toString());
    }

    @Test
    public void aSearchTextIsNamedInTheEmptyViewsMessage() throws InterruptedException {
        MapListFragment fragment = open();
        AbstractOfflineListBinding binding = DataBindingUtil.getBinding(fragment.requireView());

        // The filter is set on the view model directly. Idling delivers it to observers, and
        // executePendingBindings then pushes it into the views immediately instead of on the next
        // frame.
        fragment.getBrowseViewModel().filterText.setValue("hydrants");
        shadowOf(Looper.getMainLooper()).idle();
        binding.executePendingBindings();

        // The subtitle string is formatted with the search text, so the expected message is built
        // the same way.
        assertEquals(fragment.getString(R.string.no_results_subtitle, "hydrants"), binding.secondaryText.getText().toString());
    }

    @Test
    public void theEditingChipFiltersTheListToEditableMapsAndHidesTheReadOnlyChip() throws InterruptedException {
        MapListFragment fragment = open();
        AbstractOfflineListBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        MapListViewModel viewModel = fragment.getBrowseViewModel();

        // Checking the chip should set capabilityFilter to exactly {Editing} and hide the
        // read-only filter chip; unchecking it should empty the set and show that chip again.
        binding.chip.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Set.of(DataItem.Capability.Editing), viewModel.capabilityFilter.getValue());
        assertEquals(View.GONE, binding.filterChip.getVisibility());

        binding.chip.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.capabilityFilter.getValue().isEmpty());
        assertEquals(View.VISIBLE, binding.filterChip.getVisibility());
    }
}
