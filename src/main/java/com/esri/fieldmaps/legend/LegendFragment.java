/*
 * Shows the map legend inside a bottom sheet. The constructor sets up a lazy LegendViewModel kept
 * in this fragment's own ViewModelStore. When that store has no LegendViewModel yet, its factory
 * reads the selected map from a shared SelectionHolder view model and then clears that selection.
 * onCreate builds the BottomSheetHelper; onCreateView inflates the binding, wires the list
 * adapter, the close handlers and the LiveData observers, and gives the RecyclerView to the
 * helper; onDestroyView takes that reference back. In the code shown, getLegendViewModel is first
 * called in onCreateView, so the selection has to be set before the view is built.
 */
package com.esri.fieldmaps.legend;

import androidx.fragment.app.FragmentViewModelLazyKt;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SectionBinding;
import app.browse3.ObserverCallback;

import app.extensions.FragmentNavigationKt;


import app.legend.LegendEntryViewModel;
import app.legend.LegendFragmentOwnerLambda;
import app.legend.LegendFragmentStoreLambda;
import app.legend.LegendItemViewModel;
import app.legend.LegendViewModel;
import app.legend.LegendViewModelFactoryLambda;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingListAdapter;
import app.ui.ItemDiffCallback;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.esri.fieldmaps.CallbackObserver;

import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import kotlinx.coroutines.Job;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import selection.SelectionHolder;

public final class LegendFragment extends Fragment {
    public static final int ZERO_INDEX = 0;
    public Job mapJob;
    /**
     * Read through getLegendViewModel. Its store comes from this fragment, so the legend model
     * lives exactly as long as the fragment's ViewModelStore, and that store is kept across
     * configuration changes.
     */
    public final ViewModelLazy legendViewModel;
    /**
     * Set in onCreate and null before then, which is why every use checks it for null first.
     */
    public BottomSheetHelper bottomSheetHelper;

    public final long sheetAnimationDuration = 350L;

    public LegendFragment() {
        // Builds the factory from the activity-scoped selection view model
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                KClass kotlinClass = Reflection.getOrCreateKotlinClass(SelectionHolder.class);
                LegendFragment fragment = LegendFragment.this;
                // Builds a lazy for the shared SelectionHolder from its own store, extras and
                // factory lambdas, then reads it at once below, so the holder is created or
                // fetched whenever this producer runs.
                ViewModelLazy sharedMapViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, kotlinClass,
                        new LegendFragmentStoreLambda(fragment), new LegendFragmentOwnerLambda(fragment),
                        new LegendViewModelFactoryLambda(fragment));
                // requireActivity throws if the fragment is not attached, so the producer may only
                // run while attached, which holds when it is reached from onCreateView.
                Application application = fragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                SelectionHolder value = (SelectionHolder) sharedMapViewModel.getValue();
                // The legend branch of the map-tool factory: the selected map's view model, then the
                // selection is cleared so it is not reused.
                return new ViewModelProvider.Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        // The selected value is read before clearSelected runs; if the two steps
                        // were swapped, the view model would receive the already cleared
                        // selection.
                        LegendViewModel result = new LegendViewModel(application, value.getSelected());
                        value.clearSelected();
                        return (T) result;
                    }
                };
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        LegendFragment$FragmentOwnerProvider ownerProvider = new LegendFragment$FragmentOwnerProvider(this);
        // LazyThreadSafetyMode.NONE does no locking, so this lazy must be read from a single
        // thread. The store provider and the extras provider share it, so both see the same owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LegendFragment$LegendViewModelStoreProvider(ownerProvider));
        legendViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LegendViewModel.class),
                new LegendFragment$OwnerViewModelStoreProvider(ownerLazy), new LegendFragment$OwnerCreationExtrasProvider(ownerLazy),
                factoryProducer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        BottomSheetFragment.SheetController navController = FragmentNavigationKt.findBottomSheetNavController(this);
        // The helper gets this fragment's lifecycle and the bottom-sheet controller found from
        // this fragment; the other optional arguments are passed as null.
        bottomSheetHelper = new BottomSheetHelper(lifecycle, navController, null, null, null, null, null, 252);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter((Object) inflater, "inflater");
        int bindingType = SectionBinding.DEFAULT_ID;
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflated with a null parent and attachToParent false, so the root view comes back
        // detached and the framework attaches it after onCreateView returns.
        SectionBinding legendBinding = (SectionBinding) DataBindingUtil.inflate(inflater,
                R.layout.legend_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(legendBinding, "inflate(inflater)");
        legendBinding.setItem(getLegendViewModel());
        // With the view lifecycle as owner, LiveData expressions in the layout update only while
        // the view exists.
        legendBinding.setLifecycleOwner(getViewLifecycleOwner());
        LegendAdapter fragmentAdapter = new LegendAdapter();
        RecyclerView recyclerView = legendBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.legendRecyclerView");
        recyclerView.setAdapter(fragmentAdapter);
        BottomSheetHelper bottomSheetHelper = this.bottomSheetHelper;
        if (bottomSheetHelper != null) {
            // Gives the list to the helper. onDestroyView clears it again so the helper does not
            // keep a destroyed view.
            bottomSheetHelper.recyclerView = recyclerView;
        }
        // The close button and the container both call closeSheet, so a tap on either one hides
        // the sheet.
        View.OnClickListener buttonListener = view -> closeSheet();
        legendBinding.button.setOnClickListener(buttonListener);
        View.OnClickListener containerListener = view -> closeSheet();
        legendBinding.container.setOnClickListener(containerListener);
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and added again on each onCreateView.
        getLegendViewModel().sections.observe(getViewLifecycleOwner(), new ObserverCallback(fragmentAdapter, 5));
        LiveData mapScale = getLegendViewModel().repository.mapScale;
        // mapScale is a late-initialized property; if it is still null, Kotlin's
        // UninitializedPropertyAccessException is thrown, and the throw null after it is never
        // reached.
        if (mapScale == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapScale");
            throw null;
        }
        // Observed with the view lifecycle, like sections, and the observer is bound to this
        // fragment.
        mapScale.observe(getViewLifecycleOwner(), new CallbackObserver(this, 4));
        View root = legendBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BottomSheetHelper helper = this.bottomSheetHelper;
        if (helper != null) {
            // Drops the helper's reference to the RecyclerView of the destroyed view; a later
            // onCreateView sets it again.
            helper.recyclerView = null;
        }
    }

    /**
     * The first call runs the factory producer only if the store has no LegendViewModel yet, so it
     * needs an attached fragment.
     */
    public final LegendViewModel getLegendViewModel() {
        return (LegendViewModel) legendViewModel.getValue();
    }

    /** Closes the legend sheet (the close button and the header). */
    private void closeSheet() {
        // Does nothing if onCreate has not run yet or the helper has no sheet controller.
        BottomSheetHelper helper = this.bottomSheetHelper;
        if (helper == null) {
            return;
        }
        BottomSheetFragment.SheetController sheetController = helper.sheetController;
        if (sheetController == null) {
            return;
        }
        sheetController.hideSheet();
    }

    /**
     * List adapter for legend entries that uses two row layouts, a header and a detail row, chosen
     * per item.
     */
    public final class LegendAdapter extends DataBindingListAdapter<LegendEntryViewModel> {
        /** The screen that owns the adapter (ObserverCallback case 5 builds the rows with it). */
        public final LegendFragment fragment = LegendFragment.this;

        public LegendAdapter() {
            // getViewLifecycleOwner throws before the view exists, so this adapter can only be
            // built from onCreateView onward; ItemDiffCallback works out the changes between
            // submitted lists.
            super(LegendFragment.this.getViewLifecycleOwner(), 2, new ItemDiffCallback());
        }

        @Override
        public final int getItemViewType(int position) {
            // The layout id is used as the view type: a LegendItemViewModel gets
            // legend_item_header and any other entry gets legend_item_detail, so a list holding a
            // header and two entries gives header, detail, detail.
            return getItem(position) instanceof LegendItemViewModel ? R.layout.legend_item_header : R.layout.legend_item_detail;
        }
    }
}
