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

import app.extensions.FragmentNavigationKt;


import app.legend.LegendEntryViewModel;
import app.legend.LegendContent;
import app.legend.LegendDetail;
import app.legend.LegendEntry;
import app.legend.LegendFragmentOwnerLambda;
import app.legend.LegendScaleUpdater;
import app.legend.LegendSection;
import app.legend.LegendSymbolViewModel;
import app.legend.LegendFragmentStoreLambda;
import app.legend.LegendItemViewModel;
import app.legend.LegendViewModel;
import app.legend.LegendViewModelFactoryLambda;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.DataBindingListAdapter;
import app.ui.ItemDiffCallback;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import kotlinx.coroutines.Job;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import selection.SelectionHolder;

/**
 * Legend panel. Its view model comes from a factory that needs the selection holder, so both are
 * created on first access.
 */
public final class LegendFragment extends Fragment {
    public static final int ZERO_INDEX = 0;
    public Job mapJob;
    public final ViewModelLazy legendViewModel;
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
                // The selection holder is resolved through its own lazy, and it is only created
                // when this factory is invoked.
                KClass kotlinClass = Reflection.getOrCreateKotlinClass(SelectionHolder.class);
                LegendFragment fragment = LegendFragment.this;
                ViewModelLazy sharedMapViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, kotlinClass,
                        new LegendFragmentStoreLambda(fragment), new LegendFragmentOwnerLambda(fragment),
                        new LegendViewModelFactoryLambda(fragment));
                Application application = fragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                SelectionHolder value = (SelectionHolder) sharedMapViewModel.getValue();
                // The legend branch of the map-tool factory: the selected map's view model, then the
                // selection is cleared so it is not reused.
                return new ViewModelProvider.Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        LegendViewModel result = new LegendViewModel(application, value.getSelected());
                        value.clearSelected();
                        return (T) result;
                    }
                };
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        LegendFragment$FragmentOwnerProvider ownerProvider = new LegendFragment$FragmentOwnerProvider(this);
        // NONE means the lazy has no locking, so it must only be read from one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LegendFragment$LegendViewModelStoreProvider(ownerProvider));
        legendViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LegendViewModel.class),
                new LegendFragment$LegendViewModelStoreOwnerProvider(ownerLazy), new LegendFragment$LegendDefaultFactoryProvider(ownerLazy),
                factoryProducer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is tied to the fragment lifecycle, not the view lifecycle, so it outlives
        // each recreated view.
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        BottomSheetFragment.SheetController navController = FragmentNavigationKt.findBottomSheetNavController(this);
        bottomSheetHelper = new BottomSheetHelper(lifecycle, navController, null, null, null, null, null, 252);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter((Object) inflater, "inflater");
        int bindingType = SectionBinding.DEFAULT_ID;
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        SectionBinding legendBinding = (SectionBinding) DataBindingUtil.inflate(inflater,
                R.layout.legend_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(legendBinding, "inflate(inflater)");
        legendBinding.setItem(getLegendViewModel());
        // Using the view lifecycle stops binding updates once the view is destroyed.
        legendBinding.setLifecycleOwner(getViewLifecycleOwner());
        // The adapter constructor reads getViewLifecycleOwner, so it can only be created while the
        // view exists.
        LegendAdapter fragmentAdapter = new LegendAdapter();
        RecyclerView recyclerView = legendBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.legendRecyclerView");
        recyclerView.setAdapter(fragmentAdapter);
        // The helper gets the current RecyclerView, and each recreated view replaces the earlier
        // reference.
        BottomSheetHelper bottomSheetHelper = this.bottomSheetHelper;
        if (bottomSheetHelper != null) {
            bottomSheetHelper.recyclerView = recyclerView;
        }
        View.OnClickListener buttonListener = view -> closeSheet();
        legendBinding.button.setOnClickListener(buttonListener);
        View.OnClickListener containerListener = view -> closeSheet();
        legendBinding.container.setOnClickListener(containerListener);
        // Section updates drive the adapter and stop with the view lifecycle.
        getLegendViewModel().sections.observe(getViewLifecycleOwner(), fragmentAdapter::submitSections);
        LiveData mapScale = getLegendViewModel().repository.mapScale;
        // mapScale is a late-initialized property, so reading it before it is set throws
        // UninitializedPropertyAccessException. The throw after that call never runs.
        if (mapScale == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapScale");
            throw null;
        }
        // The fragment itself observes scale changes for as long as the view lives.
        mapScale.observe(getViewLifecycleOwner(), obj -> {
            Double d = (Double) obj;
            // The previous legend update is cancelled first so that a stale scale cannot
            // finish after a newer one.
            Job job = this.mapJob;
            if (job != null) {
                job.cancel(null);
            }
            this.mapJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LegendScaleUpdater(this, d).update(continuation));
        });
        View root = legendBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * The first call creates the legend view model and, through the factory, the selection holder;
     * an attached activity is required.
     */
    public final LegendViewModel getLegendViewModel() {
        return (LegendViewModel) legendViewModel.getValue();
    }

    /** Closes the legend sheet (the close button and the header). */
    private void closeSheet() {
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

    public final class LegendAdapter extends DataBindingListAdapter<LegendEntryViewModel> {
        public LegendAdapter() {
            // ItemDiffCallback decides which entries count as the same when the list updates.
            super(LegendFragment.this.getViewLifecycleOwner(), 2, new ItemDiffCallback());
        }

        @Override
        public final int getItemViewType(int position) {
            // Only header items get the header layout. Every other entry, of any type, uses the
            // detail layout and never throws.
            return getItem(position) instanceof LegendItemViewModel ? R.layout.legend_item_header : R.layout.legend_item_detail;
        }

        /**
         * Builds a flat adapter list: each section's header followed by its entries. Example:
         * sections with 2 and 0 entries give 3 rows, because the empty section adds no header.
         */
        public final void submitSections(Object obj) {
            Collection collection = (Collection) obj;
            Intrinsics.checkNotNullExpressionValue(collection, "it");
            ArrayList items = new ArrayList<>();
            LegendFragment legendFragment = LegendFragment.this;
            Context activity = legendFragment.getActivity();
            Context applicationContext = activity == null ? null : activity.getApplicationContext();
            // Without an attached activity nothing is submitted, and the empty-legend flag is
            // left as it was.
            if (applicationContext == null) {
                return;
            }
            int sectionIndex = 0;
            for (Object next : collection) {
                LegendSection section = (LegendSection) next;
                LegendContent content = section.root;
                // Only the first section's header is built with the "has previous" flag false.
                boolean hasPrevious = sectionIndex > 0;
                LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(legendFragment);
                LegendItemViewModel header = new LegendItemViewModel(content, hasPrevious, lifecycleScope, applicationContext);
                ArrayList entryItems = new ArrayList<>();
                int entryIndex = 0;
                for (LegendEntry legendEntry : section.items) {
                    LegendEntryViewModel item;
                    if (legendEntry instanceof LegendContent) {
                        // A content entry is flagged when the entry just before it in the same
                        // section is a detail; the first entry never is.
                        boolean followsDetail = entryIndex > 0 && section.items.get(entryIndex - 1) instanceof LegendDetail;
                        item = new LegendItemViewModel((LegendContent) legendEntry, followsDetail, lifecycleScope, applicationContext);
                    } else {
                        item = new LegendSymbolViewModel(legendEntry, lifecycleScope, applicationContext);
                    }
                    entryItems.add(item);
                    entryIndex++;
                }
                // Sections whose entries produce no rows are dropped entirely, header included.
                if (!entryItems.isEmpty()) {
                    items.add(header);
                    items.addAll(entryItems);
                }
                sectionIndex++;
            }
            // The empty flag is set before the list is submitted and reflects the rows actually
            // shown.
            legendFragment.getLegendViewModel().isLegendEmpty.setValue(Boolean.valueOf(items.isEmpty()));
            submitList(items);
        }
    }
}
