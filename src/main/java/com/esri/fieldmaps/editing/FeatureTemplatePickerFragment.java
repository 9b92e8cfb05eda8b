/*
 * Lists feature templates in a searchable sheet and hands a picked template on to the map screen.
 * Two lazily built view models work together: an AttachmentsViewModel found through the three
 * supplier objects, and the fragment-scoped picker view model whose factory receives it. Search
 * text flows into the picker's searchQuery, and a coroutine rebuilds the adapter from each
 * visibleSections value. Each pickedTemplate event is kept in selectedTemplate and posted to the
 * AttachmentsViewModel's messages.
 */
package com.esri.fieldmaps.editing;

import app.databinding2.SearchBinding;
import app.editing.AttachmentsViewModel;
import app.editing.EqualityDiffCallback;
import app.editing.FeatureTemplateListItem;
import app.editing.FeatureTemplatePickerViewModel;
import app.editing.FeatureTemplateViewModelStoreSupplier;
import app.editing.FeatureTemplateViewModelSupplier;
import app.editing.SelectedTemplateArgs;
import app.editing.TemplatePickerViewStateProvider;
import app.editing.ViewModelFactory;
import app.editing.CoroutineLauncher;
import app.extensions.FragmentNavigationKt;
import app.ui.DataBindingListAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleRegistry;

import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import java.util.concurrent.CancellationException;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Reflection;

/**
 * Bottom sheet that lists the feature templates of the map's editable layers, in sections with a
 * search box; picking a template opens the form for a new feature.
 */
public final class FeatureTemplatePickerFragment extends Fragment {
    public static final int CLASS_INIT = 0;

    public BottomSheetHelper sheetHelper;
    // The template picked last; set before the form opens.
    public SelectedTemplateArgs selectedTemplate;
    public final Lazy segue;
    public final Lazy viewModel;

    public FeatureTemplatePickerFragment() {
        segue = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AttachmentsViewModel.class),
                new FeatureTemplateViewModelStoreSupplier(this), new TemplatePickerViewStateProvider(this), new FeatureTemplateViewModelSupplier(this));
        // The factory reads segue when the picker view model is first made, so the first
        // getViewModel call also resolves segue.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FeatureTemplatePickerViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelCreationExtras(),
                () -> new ViewModelFactory(requireActivity().getApplication(), (AttachmentsViewModel) segue.getValue()));
    }

    public final FeatureTemplatePickerViewModel getViewModel() {
        return (FeatureTemplatePickerViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Made before super.onCreate. onCreateView then uses sheetHelper without a null check,
        // which holds because onCreate always runs before onCreateView.
        sheetHelper = new BottomSheetHelper((LifecycleRegistry) getLifecycle(), FragmentNavigationKt.findBottomSheetNavController(this), null, null, null, null, null, 124);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SearchBinding binding = DataBindingUtil.inflate(inflater, R.layout.feature_template_picker_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());
        TemplatesAdapter adapter = new TemplatesAdapter(getViewLifecycleOwner());
        binding.recyclerView.setAdapter(adapter);
        sheetHelper.recyclerView = binding.recyclerView;
        // A new list cancels the build of the one before, so an earlier (empty) list can't be submitted after it.
        Job[] sectionsJob = new Job[1];
        // The observer keeps its job in the one-element array above because a Java lambda cannot
        // reassign a captured local.
        getViewModel().visibleSections.observe(getViewLifecycleOwner(), sections -> {
            if (sectionsJob[0] != null) sectionsJob[0].cancel((CancellationException) null);
            // Launched in the view's lifecycle scope, so a build still running when the view is
            // destroyed is cancelled with it; SetSectionsCoroutine receives the adapter and the
            // new sections.
            sectionsJob[0] = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SetSectionsCoroutine(adapter, sections).run(continuation));
        });
        // Focus on the search box expands the sheet above the keyboard.
        binding.searchView.setOnQueryTextFocusChangeListener((view, focused) -> { if (focused && sheetHelper != null && sheetHelper.sheetController != null) sheetHelper.sheetController.expandSheet(); });
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only takes focus off the box. Returning true marks the submit as
                // handled, so the search view takes no default action.
                binding.searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Every change, including clearing the box to an empty string, is written to
                // searchQuery.
                getViewModel().searchQuery.setValue(query);
                return true;
            }
        });
        // Each pick overwrites selectedTemplate, so it holds only the latest template.
        CoroutineLauncher.observeEvent(getViewModel().pickedTemplate, getViewLifecycleOwner(), it -> {
            selectedTemplate = (SelectedTemplateArgs) it;
            // the map screen starts the feature and opens its form (TemplatePickerViewModel.messages)
            CoroutineLauncher.postEvent(((AttachmentsViewModel) segue.getValue()).messages, (SelectedTemplateArgs) it);
            return Unit.INSTANCE;
        });
        return binding.getRoot();
    }

    /** The template rows, each section's rows followed by its header row. */
    public static final class TemplatesAdapter extends DataBindingListAdapter<Object> {
        public TemplatesAdapter(LifecycleOwner owner) {
            // Item variable 2 and EqualityDiffCallback set how rows are bound and how a newly
            // submitted list is compared with the old one.
            super(owner, 2, new EqualityDiffCallback());
        }

        @Override
        public final int getItemViewType(int position) {
            // Any item that is not a FeatureTemplateListItem is drawn as a header.
            return getItem(position) instanceof FeatureTemplateListItem ? R.layout.feature_template_list_item : R.layout.feature_template_list_header;
        }
    }
}
