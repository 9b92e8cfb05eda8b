/*
 * Builds the last piece of a new location profile, the datum transformation, on top of the profile
 * that earlier steps left in the activity-scoped LocationProfileViewModel.
 * TransformationPickerViewModel is created per fragment from that shared profile, so the profile
 * must be set before getViewModel is first called. Row taps, download failures, cancellations and
 * network errors arrive from the view model as one-shot events, which the fragment turns into
 * profile updates, dialogs and a snackbar. Done does not save directly: it raises the view model's
 * loading flag, and the flag's observer launches the name prompt coroutine in the fragment's
 * lifecycle scope.
 */
package com.esri.fieldmaps.profile.locationprofile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.account.UserService;
import app.databinding2.NewLocationProfileTransformationPickerFragmentBindingImpl;
import app.editing.CoroutineLauncher;
import app.locationprofile.CallbackClickListener;
import app.locationprofile.DatumTransformationViewModel;
import app.locationprofile.LocationProfileViewModel;
import app.locationprofile.ProfileNamePromptContinuation;
import app.locationprofile.TransformationPickerViewModel;
import app.settings3.SettingsRepository;
import app.ui.DataBindingListAdapter;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.fieldmaps.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;

/**
 * The new profile's last step (the profile graph's transformationPickerFragment, opened by the map
 * coordinate system step offline and by the extent picker's Next): the datum transformations between
 * the profile's two coordinate systems for its extent, most suitable first. A row whose
 * projection engine files are on the device is picked for the profile; one without them is
 * downloaded first (a second tap offers to stop the download). Done asks for the profile's name and
 * saves it.
 */
public final class TransformationPickerFragment extends Fragment {
    /** Read by the first commit's pieces of this screen (Compose's stability marker). */
    public static final int stability = 0;

    /** The profile being made, shared through the activity. */
    public final ViewModelLazy locationProfileLazy;

    /** The transformations of that profile. */
    public final ViewModelLazy viewModelLazy;

    /** The user's settings, where the named profile is stored (PromptConfirmedLambda). */
    public final SettingsRepository profileStore;

    public Snackbar snackbar;

    /**
     * A signed-in user is required when the fragment is constructed; without one, construction
     * itself throws, before any view or view model exists.
     */
    public TransformationPickerFragment() {
        User user = UserService.getCurrentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The settings repository is read once here, so the store belongs to whichever user was
        // current at construction.
        profileStore = user.getUserSettings();
        // Using the activity's store, extras and factory makes this the same
        // LocationProfileViewModel instance that the earlier steps filled. Being lazy, nothing is
        // looked up until getLocationProfileViewModel is first called.
        locationProfileLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationProfileViewModel.class),
                () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(),
                () -> requireActivity().getDefaultViewModelProviderFactory());
        // The picker's view model lives in this fragment's own store, so it survives configuration
        // changes but is rebuilt on a fresh visit to the step. The custom factory runs only when
        // no instance is stored yet.
        viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TransformationPickerViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelCreationExtras(), () -> new ViewModelProvider.Factory() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        // The factory reads the shared profile at creation time. If the earlier
                        // steps never set it, creation fails with IllegalStateException instead of
                        // building a picker with no coordinate systems.
                        LocationProfile profile = getLocationProfileViewModel().locationProfile;
                        if (profile == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        return (T) new TransformationPickerViewModel(requireActivity().getApplication(), profile);
                    }
                });
    }

    public final LocationProfileViewModel getLocationProfileViewModel() {
        return (LocationProfileViewModel) locationProfileLazy.getValue();
    }

    public final TransformationPickerViewModel getViewModel() {
        return (TransformationPickerViewModel) viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NewLocationProfileTransformationPickerFragmentBindingImpl binding = (NewLocationProfileTransformationPickerFragmentBindingImpl) DataBindingUtil.inflate(inflater, R.layout.new_location_profile_transformation_picker_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The first call here runs the factory above, so the shared profile must already be set
        // when the view is created.
        TransformationPickerViewModel viewModel = getViewModel();
        binding.setViewModel(viewModel);

        binding.profileToolbar.setNavigationOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        // The menu is shared with the coordinate system steps, which is why Next has to be hidden
        // on this last step.
        binding.profileToolbar.inflateMenu(R.menu.spatial_reference_picker_fragment);
        MenuItem next = binding.profileToolbar.getMenu().findItem(R.id.next);
        if (next != null) {
            // The last step: only Done.
            next.setVisible(false);
        }
        // Any item other than Done returns false, so it falls through to the toolbar's default
        // handling.
        binding.profileToolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.done) {
                viewModel.loading.setValue(Boolean.TRUE);
                return true;
            }
            return false;
        });

        // The search field filters the rows by name (as the coordinate system steps' search does).
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change is pushed, including an empty string when the field is cleared, so
                // clearing the field restores the full list.
                viewModel.searchQuery.setValue(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });

        Adapter adapter = new Adapter();
        binding.recyclerView.setAdapter(adapter);
        // The raw List cast bridges the type of the filtered LiveData to the adapter's element
        // type.
        viewModel.getFilteredItems().observe(getViewLifecycleOwner(), items -> adapter.submitList((List) items));

        // Done raised the flag: ask for the profile's name (FragmentObserverDispatcher case 9).
        viewModel.loading.observe(getViewLifecycleOwner(), isVisible -> {
            // Only an explicit true starts the prompt; false and null are ignored. LiveData hands
            // each new observer its current value, so a recreated view sees whatever value the
            // flag currently holds.
            if (Boolean.TRUE.equals(isVisible)) {
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), null,
                        new ProfileNamePromptContinuation(this, null), 2);
            }
        });
        // A picked row becomes the profile's transformation, and the only row marked selected.
        CoroutineLauncher.observeEvent(viewModel.getTransformationEvents(), getViewLifecycleOwner(), value -> {
            DatumTransformation transformation = (DatumTransformation) value;
            // LocationProfile.copy builds a new profile carrying the picked transformation. The
            // shared view model's reference is replaced rather than mutated, and a null profile
            // leaves only the row marks below to change.
            LocationProfile profile = getLocationProfileViewModel().locationProfile;
            if (profile != null) {
                getLocationProfileViewModel().locationProfile = LocationProfile.copy(profile, null, null, null, transformation, null, false, 119);
            }
            // The list is null before the rows are loaded, and in that case only the profile is
            // updated.
            List<DatumTransformationViewModel> rows = viewModel.getItemListEvents().getValue();
            if (rows != null) {
                // Rows are matched with equals on their transformation. Only the matching row and
                // any previously Selected row change; rows in other statuses keep theirs. Example:
                // with A Selected, B Selectable and C in another status, picking B gives B
                // Selected, A Selectable, and C unchanged.
                for (DatumTransformationViewModel row : rows) {
                    if (row.datumTransformation.equals(transformation)) {
                        row.status.setValue(DatumTransformationViewModel.DatumTransformationStatus.Selected);
                    } else if (row.status.getValue() == DatumTransformationViewModel.DatumTransformationStatus.Selected) {
                        row.status.setValue(DatumTransformationViewModel.DatumTransformationStatus.Selectable);
                    }
                }
            }
            return Unit.INSTANCE;
        });
        // A download needs the network: offer the device's wireless settings.
        CoroutineLauncher.observeEvent(viewModel.getNetworkErrorEvents(), getViewLifecycleOwner(), unit -> {
            // The positive button starts the platform activity for that settings action; Cancel
            // just closes the dialog.
            new MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.no_internet_connection)
                    .setPositiveButton(R.string.settings, (dialog, which) -> startActivity(new Intent("android.settings.WIRELESS_SETTINGS")))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            return Unit.INSTANCE;
        });
        // A failed download can be tried again.
        CoroutineLauncher.observeEvent(viewModel.getDownloadFailedEvents(), getViewLifecycleOwner(), value -> {
            TransformationPickerViewModel.DownloadFailedInfo info = (TransformationPickerViewModel.DownloadFailedInfo) value;
            // The snackbar is kept in a field so that onDestroyView can dismiss it. Retry calls
            // the callback carried by this failure's event.
            snackbar = Snackbar.make(binding.getRoot(), R.string.download_failed, Snackbar.LENGTH_LONG)
                    .setAction(R.string.retry, v -> info.getRetryCallback().invoke());
            snackbar.show();
            return Unit.INSTANCE;
        });
        // A tap on a row being downloaded offers to stop the download.
        CoroutineLauncher.observeEvent(viewModel.getCancelDownloadEvents(), getViewLifecycleOwner(), value -> {
            TransformationPickerViewModel.DownloadCancellationInfo info = (TransformationPickerViewModel.DownloadCancellationInfo) value;
            // The message names the transformation being downloaded. Stop runs the event's cancel
            // callback through CallbackClickListener kind 0, while Cancel leaves the download
            // running.
            new MaterialAlertDialogBuilder(requireContext())
                    .setMessage(getString(R.string.location_profile_datum_transformation_downloading_format, info.getDatumTransformation().getName()))
                    .setPositiveButton(R.string.stop_button, new CallbackClickListener(0, info.getCancelCallback()))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            return Unit.INSTANCE;
        });
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // Copying the field to a local first means the null check and the dismiss act on the same
        // snackbar.
        Snackbar shown = snackbar;
        if (shown != null) {
            shown.dismiss();
        }
        super.onDestroyView();
    }

    /** The transformation rows. */
    public final class Adapter extends DataBindingListAdapter<DatumTransformationViewModel> {
        /**
         * The adapter reads the view's lifecycle owner, so it can only be built while the view
         * exists, as it is in onCreateView.
         */
        public Adapter() {
            super(TransformationPickerFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemViewType(int position) {
            // Every transformation row uses this one layout.
            return R.layout.new_location_profile_datum_transformation_item;
        }
    }
}
