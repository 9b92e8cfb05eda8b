/*
 * Lists the markup layers in a bottom sheet. The view model is built from the activity's
 * MarkupStateHolder and feeds a mixed row list to an adapter with a single layout. Its events open
 * yes/no prompts, single-line prompts and popup menus, and a true dismiss request hides the sheet.
 * The BottomSheetHelper made in onCreate supplies the sheet controller that the close button and
 * the dismiss observer use, and it is given the list view once the view exists.
 */
package com.esri.fieldmaps.markup;

import app.databinding2.ListActionBinding;
import app.editing.CoroutineLauncher;
import app.editing.EqualityDiffCallback;
import app.extensions.FragmentNavigationKt;
import app.levelofdetail.ViewModelFactory;
import app.markup.DefaultViewModelFactoryLambda;
import app.markup.MarkupLayersViewModel;
import app.markup.MarkupStateHolder;
import app.markup.ViewModelCreationLambda;
import app.markup.ViewModelStoreLambda;
import app.picker.SingleLineInputPromptInfo;
import app.picker.YesNoPromptInfo;
import app.ui.DataBindingListAdapter;
import app.ui.PopupMenuDefinition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * Bottom sheet that lists the markup layers, with a row to add one; picking a layer selects it
 * and closes the sheet.
 */
public final class MarkupLayersFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public BottomSheetHelper bottomSheetHelper;
    /**
     * The activity-level markup state. It is first resolved when the view model's factory lambda
     * runs.
     */
    public final Lazy segue;
    public final Lazy viewModel;

    public MarkupLayersFragment() {
        segue = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MarkupStateHolder.class),
                new ViewModelStoreLambda(this), new ViewModelCreationLambda(this), new DefaultViewModelFactoryLambda(this));
        // The view model is kept in the fragment's own store, while its factory gets the shared
        // state from segue.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MarkupLayersViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelCreationExtras(),
                () -> new ViewModelFactory(requireActivity().getApplication(), (MarkupStateHolder) segue.getValue()));
    }

    public final MarkupLayersViewModel getViewModel() {
        return (MarkupLayersViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The helper is built before super.onCreate so it observes the whole lifecycle.
        bottomSheetHelper = new BottomSheetHelper((LifecycleRegistry) getLifecycle(), FragmentNavigationKt.findBottomSheetNavController(this), null, null, null, null, null, 124);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListActionBinding binding = DataBindingUtil.inflate(inflater, R.layout.markup_layers_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The close button hides the sheet (ViewClickDispatcher's case 7).
        binding.actionButton.setOnClickListener(view -> {
            BottomSheetFragment.SheetController sheetController = bottomSheetHelper != null ? bottomSheetHelper.sheetController : null;
            if (sheetController != null) {
                sheetController.hideSheet();
            }
        });
        MarkupLayersAdapter adapter = new MarkupLayersAdapter(getViewLifecycleOwner());
        binding.listView.setAdapter(adapter);
        // onCreate always runs before onCreateView, so the helper is already built here.
        bottomSheetHelper.recyclerView = binding.listView;
        // The list mixes the add row with layer rows, hence the cast to List<Object>. Updates are
        // diffed with EqualityDiffCallback.
        getViewModel().layerItems.observe(getViewLifecycleOwner(), items -> adapter.submitList((List<Object>) items));
        CoroutineLauncher.observeEvent(getViewModel().dialogEvents, getViewLifecycleOwner(), it -> {
            CoroutineLauncher.showYesNoPrompt(this, (YesNoPromptInfo) it);
            return Unit.INSTANCE;
        });
        CoroutineLauncher.observeEvent(getViewModel().promptEvents, getViewLifecycleOwner(), it -> {
            CoroutineLauncher.showSingleLineInputPrompt(this, (SingleLineInputPromptInfo) it);
            return Unit.INSTANCE;
        });
        CoroutineLauncher.observeEvent(getViewModel().viewEvents, getViewLifecycleOwner(), it -> {
            CoroutineLauncher.showPopupMenu(this, (PopupMenuDefinition) it);
            return Unit.INSTANCE;
        });
        // Only TRUE hides the sheet, and FALSE, null or a missing controller leave it open. Unlike
        // the events above, this is plain LiveData, so its latest value is delivered again
        // whenever a new view starts observing.
        getViewModel().dismissRequests.observe(getViewLifecycleOwner(), dismiss -> {
            BottomSheetFragment.SheetController controller = bottomSheetHelper.sheetController;
            if (Boolean.TRUE.equals(dismiss) && controller != null) {
                controller.hideSheet();
            }
        });
        return binding.getRoot();
    }

    /** The rows of the layer list: the add row and one row per layer. */
    public static final class MarkupLayersAdapter extends DataBindingListAdapter<Object> {
        public MarkupLayersAdapter(LifecycleOwner owner) {
            super(owner, 2, new EqualityDiffCallback());
        }

        @Override
        public final int getItemViewType(int position) {
            // Every position returns the same layout id as its view type, so the add row and the
            // layer rows share one layout.
            return R.layout.markup_layer_item;
        }
    }
}
