package com.esri.fieldmaps.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding2.ListWithButtonBinding;
import app.extensions.FragmentNavigationKt;
import app.favorites.FavoriteItemState;
import app.favorites.FavoritesDefaultFactory;
import app.favorites.FavoritesProviderFactory;
import app.favorites.FavoritesSegue;
import app.favorites.FavoritesStoreFetcher;
import app.favorites.FavoritesStoreLookup;
import app.favorites.FavoritesViewModel;
import app.favorites2.FavoriteItem;
import app.ui.DataBindingListAdapter;
import app.ui.EventsKt;

import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import places.PlaceSearchFragmentDirections;

/**
 * The favourite places in the bottom sheet (places_navigation's favoritesFragment): one swipeable
 * row per favourite of the current user. A tap opens its details, a swipe removes it. The screen
 * that opens it leaves the map's view model in the activity's FavoritesSegue.
 */
public final class FavoritesFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;

    public BottomSheetHelper bottomSheetHelper;

    /** The map's view model handed over by the screen that opened this one. */
    public final Lazy segue;
    /** The details' hand-over: the favourite to show and the map's view model. */
    public final Lazy favoriteItemState;
    /** This list's view model, built from the segue. */
    public final Lazy viewModel;

    public FavoritesFragment() {
        this.segue = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FavoritesSegue.class),
                new FavoritesStoreLookup(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new FavoritesProviderFactory(this));
        this.favoriteItemState = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FavoriteItemState.class),
                new FavoritesStoreFetcher(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new FavoritesDefaultFactory(this));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FavoritesViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelCreationExtras(),
                () -> new FavoritesViewModel.ViewModelFactory(requireActivity().getApplication(), (FavoritesSegue) this.segue.getValue()));
    }

    public final FavoritesViewModel getViewModel() {
        return (FavoritesViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.bottomSheetHelper = new BottomSheetHelper(getLifecycle(), FragmentNavigationKt.findBottomSheetNavController(this),
                null, null, null, null, null, 252);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListWithButtonBinding binding = (ListWithButtonBinding) DataBindingUtil.inflate(inflater, R.layout.favorites_fragment, container, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        FavoritesViewModel viewModel = getViewModel();
        binding.setPresenter(viewModel);
        FavoritesAdapter adapter = new FavoritesAdapter();
        binding.itemList.setAdapter(adapter);
        if (this.bottomSheetHelper != null) {
            this.bottomSheetHelper.recyclerView = binding.itemList;
        }
        // The close button hides the sheet.
        binding.actionButton.setOnClickListener(view -> {
            if (this.bottomSheetHelper != null) {
                this.bottomSheetHelper.sheetController.hideSheet();
            }
        });
        viewModel.getFavoritesListData().observe(getViewLifecycleOwner(), adapter::submitList);
        EventsKt.observeEvent(viewModel.getSelectRequestData(), getViewLifecycleOwner(), item -> {
            openDetails(item);
            return Unit.INSTANCE;
        });
        // A row swiped away is no longer a favourite.
        EventsKt.observeEvent(viewModel.getEditRequestData(), getViewLifecycleOwner(), item -> {
            viewModel.getFavoritesRepository().removeFavorite(item);
            viewModel.loadFavorites();
            return Unit.INSTANCE;
        });
        viewModel.loadFavorites();
        return binding.getRoot();
    }

    /** Hands the favourite and the map's view model to the details screen and shows it. */
    private void openDetails(FavoriteItem item) {
        FavoriteItemState state = (FavoriteItemState) this.favoriteItemState.getValue();
        state.favoriteItem = item;
        state.mainViewModel = getViewModel().getMapController();
        state.pending = false;
        if (this.bottomSheetHelper != null) {
            this.bottomSheetHelper.sheetController.navigateTo(
                    PlaceSearchFragmentDirections.actionPlaceSearchFragmentToFavoritesDetailsFragment(), false);
        }
    }

    /** The favourite rows: each a swipeable row around the favourite's own row. */
    public final class FavoritesAdapter extends DataBindingListAdapter<FavoriteItem> {
        public FavoritesAdapter() {
            super(FavoritesFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemViewType(int position) {
            return R.layout.favorites_swipe_list_item;
        }
    }
}
