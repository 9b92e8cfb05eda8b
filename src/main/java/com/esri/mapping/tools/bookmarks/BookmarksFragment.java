/*
 * Shows a bookmarks list inside a bottom sheet. The constructor sets up a lazily created
 * BookmarksViewModel, onCreate builds the sheet helper, and onCreateView inflates the layout,
 * gives the RecyclerView to that helper and fills it through BookmarkAdapter. The view model is
 * scoped to the store of the owner reached through FragmentProvider and ParentStoreProvider. It is
 * built by a SegueViewModelFactory, which itself needs a SelectionHolder view model from a second
 * lazy. Both lazies resolve only on their first getValue, which happens in onCreateView.
 */
package com.esri.mapping.tools.bookmarks;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.FragmentNavigationKt;
import callbacks.FeatureFormManager;
import app.ui.DataBindingListAdapter;
import app.ui.ItemDiffCallback;
import app.ui.binding.PanelBookmarksBinding;
import app.bookmarks.BookmarkItem;
import app.bookmarks.BookmarksViewModel;
import app.bookmarks.BookmarksViewModelFactoryProvider;
import app.bookmarks.BookmarksViewModelStoreProvider;
import app.bookmarks.BookmarksActivityStoreProvider;
import app.basemaps.SegueViewModelFactory;
import selection.SelectionHolder;
import app.featureutils.ResultKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import com.esri.fieldmaps.FragmentObserverDispatcher;
import com.esri.arcgisruntime.internal.security.ViewClickDispatcher;

public final class BookmarksFragment extends Fragment {

    /**
     * Created in onCreate; onCreateView and the root click listener both check it for null before
     * using it.
     */
    public BottomSheetHelper bottomSheetHelper;
    /**
     * Nothing is built until the first getValue in onCreateView; later calls return that same
     * instance.
     */
    public final ViewModelLazy viewModel;

    public BookmarksFragment() {
        // Run by the view model lazy only when BookmarksViewModel must be created, so
        // requireActivity is reached only at that point and throws if the fragment is not
        // attached.
        final class SegueFactoryProducer extends Lambda implements Function0 {
            SegueFactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The SelectionHolder is resolved first because the factory's constructor needs
                // it; its store, extras and factory come from the three Bookmarks providers.
                ViewModelLazy viewModelLazy = ResultKt.createViewModelLazy(BookmarksFragment.this,
                        Reflection.getOrCreateKotlinClass(SelectionHolder.class),
                        new BookmarksViewModelStoreProvider(BookmarksFragment.this),
                        new BookmarksActivityStoreProvider(BookmarksFragment.this),
                        new BookmarksViewModelFactoryProvider(BookmarksFragment.this));

                Application application = BookmarksFragment.this.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                return new SegueViewModelFactory(application, (SelectionHolder) viewModelLazy.getValue());
            }
        }
        Function0 segueFactoryProvider = new SegueFactoryProducer();

        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE adds no locking, so this lazy must be read from one thread; the store and extras
        // providers share it and so see the same owner.
        Lazy lazyParent = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ParentStoreProvider(fragmentProvider));

        viewModel = ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookmarksViewModel.class),
                new ViewModelStoreProvider(lazyParent),
                new CreationExtrasProvider(lazyParent),
                segueFactoryProvider);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        BottomSheetFragment.SheetController sheetController = FragmentNavigationKt.findBottomSheetNavController(this);
        // Needs the lifecycle and the bottom sheet controller, so it is built here, before
        // onCreateView hands it the list.
        bottomSheetHelper = new BottomSheetHelper(lifecycle, sheetController, null, null, null, null, null, 252);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        PanelBookmarksBinding binding = (PanelBookmarksBinding) DataBindingUtil.inflate(
                inflater,
                com.esri.fieldmaps.R.layout.bookmarks_fragment,
                null,
                false,
                null
        );

        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        // Ties the binding's LiveData updates to the view's lifecycle rather than the fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Forces the view model lazy, running the factory chain from the constructor the first
        // time a view is created.
        BookmarksViewModel vm = (BookmarksViewModel) viewModel.getValue();

        binding.releaseViews();

        RecyclerView recyclerView = binding.bookmarksRecyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.bookmarksRecyclerView");
        // If the helper was never set, the list is just not registered with it.
        if (bottomSheetHelper != null) {
            bottomSheetHelper.recyclerView = recyclerView;
        }

        binding.closeButton.setOnClickListener(new ViewClickDispatcher(this, 18));
        binding.rootLayout.setOnClickListener(v -> {
            // Passes false to the sheet controller's onBackPressed; a tap does nothing while the
            // helper is unset.
            if (bottomSheetHelper != null) {
                bottomSheetHelper.sheetController.onBackPressed(false);
            }
        });

        ((BookmarksViewModel) viewModel.getValue()).pendingLive.observe(getViewLifecycleOwner(), new FragmentObserverDispatcher(this, 11));
        ((BookmarksViewModel) viewModel.getValue()).navigatingLive.observe(getViewLifecycleOwner(), new FeatureFormManager(this, 13));
        // The adapter reads getViewLifecycleOwner in its constructor, so it can only be created
        // while the view is being built, as here.
        BookmarkAdapter adapter = new BookmarkAdapter();
        recyclerView.setAdapter(adapter);
        // Submits the view model's current items once, at view creation.
        adapter.submitList(((BookmarksViewModel) viewModel.getValue()).items);

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public static final int ZERO_INDEX = 0;

    /**
     * Binds each BookmarkItem through data binding, with ItemDiffCallback deciding which rows
     * differ between submitted lists.
     */
    public final class BookmarkAdapter extends DataBindingListAdapter<BookmarkItem> {

        public BookmarkAdapter() {
            super(BookmarksFragment.this.getViewLifecycleOwner(), 2, new ItemDiffCallback());
        }

        @Override
        public final int getItemViewType(int position) {
            // Returns the row layout id as the view type, so every position uses one type and one
            // layout.
            return com.esri.fieldmaps.R.layout.bookmark_item;
        }

    }
}
