/*
 * A dialog that lists level-of-detail choices in a RecyclerView and sends the toolbar's navigation
 * button up the navigation stack. Its view model is created lazily in this fragment's own store,
 * on the first read in onCreateView, by a factory built from the application and a separately
 * resolved LevelOfDetailViewModel. Once the view exists, the levelItems list is fed into the inner
 * adapter and statusLiveData is observed. The adapter chooses row layouts and binding variables
 * from each descriptor.
 */
package com.esri.browse.ondemand.levelofdetail;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.browse3.ObserverCallback;
import app.databinding.LevelOfDetailBinding;
import app.levelofdetail.LevelOfDetailDescriptor;
import app.levelofdetail.FragmentViewModelStoreProvider;
import app.levelofdetail.FragmentViewModelFactory;
import app.levelofdetail.LevelOfDetailPickerViewModel;
import app.levelofdetail.LevelOfDetailViewModel;
import app.levelofdetail.ViewModelFactory;
import app.levelofdetail.FragmentViewModelStoreFactory;
import app.ui.AdapterItemHolder;
import app.ui.DataBindingListAdapter;
import app.ui.ScopedListItem;

import androidx.navigation.fragment.NavHostFragment;
import com.esri.fieldmaps.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class LevelOfDetailPickerFragment extends DialogFragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Untyped Lazy, so every read casts getValue() to LevelOfDetailPickerViewModel; nothing is
     * built until the first read in onCreateView.
     */
    public final Lazy viewModel;

    public LevelOfDetailPickerFragment() {
        super();
        // Builds the factory from the source view model resolved through its own producers
        final Function0<ViewModelFactory> factoryProducer = () -> {
            final Lazy sourceViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                    Reflection.getOrCreateKotlinClass(LevelOfDetailViewModel.class),
                    new FragmentViewModelStoreFactory(this), new FragmentViewModelStoreProvider(this),
                    new FragmentViewModelFactory(this));
            // requireActivity throws if the fragment is not attached, so this producer only works
            // once the view model is first read after attachment.
            final Application application = requireActivity().getApplication();
            final LevelOfDetailViewModel value = (LevelOfDetailViewModel) sourceViewModel.getValue();
            return new ViewModelFactory(application, value);
        };
        final Function0<Fragment> ownerProducer = () -> this;
        // NONE skips locking, which relies on fragment lifecycle calls arriving on the main
        // thread.
        final Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> (ViewModelStoreOwner) ownerProducer.invoke());
        // The store lambda and the extras lambda both go through owner, so the view model lives in
        // this fragment's store and is cleared with it.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(LevelOfDetailPickerViewModel.class),
                () -> owner.getValue().getViewModelStore(),
                () -> {
                    final ViewModelStoreOwner storeOwner = owner.getValue();
                    final HasDefaultViewModelProviderFactory factoryOwner =
                            storeOwner instanceof HasDefaultViewModelProviderFactory
                                    ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                    CreationExtras extras = null;
                    if (factoryOwner != null) {
                        extras = factoryOwner.getDefaultViewModelCreationExtras();
                    }
                    // fall back to empty creation extras when the owner provides none
                    return extras == null ? CreationExtras.Empty.INSTANCE : extras;
                },
                factoryProducer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentTheme);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {

        final LevelOfDetailBinding binding = LevelOfDetailBinding
                .inflate(inflater);
        final LevelOfDetailPickerViewModel model = (LevelOfDetailPickerViewModel) viewModel.getValue();
        binding.bindModel();

        // With the view lifecycle owner set, LiveData expressions in the layout stop updating once
        // the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        binding.toolbar.setNavigationOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());

        final LevelOfDetailAdapter levelOfDetailAdapter = new LevelOfDetailAdapter();
        // Both observers below are tied to the view lifecycle, so they are dropped on view
        // destruction and registered again when the view is recreated. submitList diffs each new
        // list against the current one.
        binding.recyclerView.setAdapter(levelOfDetailAdapter);

        ((LevelOfDetailPickerViewModel) viewModel.getValue()).levelItems.observe(
                getViewLifecycleOwner(), levelOfDetailAdapter::submitList);
        ((LevelOfDetailPickerViewModel) viewModel.getValue()).statusLiveData.observe(
                getViewLifecycleOwner(), new ObserverCallback(this, 1));

        return binding.getRoot();
    }

    /**
     * Items are LevelOfDetailDescriptor values, and each descriptor carries its own layout and
     * binding variable id.
     */
    public final class LevelOfDetailAdapter extends DataBindingListAdapter<LevelOfDetailDescriptor> {

        public LevelOfDetailAdapter() {
            // getViewLifecycleOwner throws when there is no view, so this adapter can only be
            // built while the view exists, as in onCreateView.
            super(getViewLifecycleOwner(), -1);
        }

        @Override
        public final int getItemViewType(final int position) {
            // The view type is the descriptor's layout resource, so holders are recycled only
            // between rows that share a layout.
            return getItem(position).getLayoutResId();
        }

        @Override
        public final void onBindViewHolder(final AdapterItemHolder<LevelOfDetailDescriptor> holder, final int position) {
            final LevelOfDetailDescriptor item = getItem(position);

            final ScopedListItem scopedItem = item instanceof ScopedListItem ?
                    (ScopedListItem) item : null;
            if (scopedItem != null) {
                // onAttach runs on every bind, including rebinds of the same item after scrolling.
                scopedItem.onAttach();
            }

            // Despite its name, this value is used as the binding variable id that receives the
            // whole descriptor.
            final Number descriptionResId = item.getDescriptionResId();
            // Items without a binding variable id are left unbound; the holder keeps whatever
            // it last showed.
            if (descriptionResId != null) {
                holder.bindVariable(descriptionResId.intValue(), item);
                holder.binding.setLifecycleOwner(holder.lifecycleOwner);
                // Executing at once keeps a recycled row from showing the previous item's values
                // until the next frame.
                holder.binding.executePendingBindings();
            }
        }
    }

}
