/*
 * Builds the troubleshooting screen: a data-bound layout backed by a MessageViewModel that is
 * obtained lazily through a chain of Function0 suppliers. The constructor sets the fragment itself
 * as the store owner. The store, creation-extras and factory suppliers all read that owner from
 * one shared Lazy, so it is resolved only once. onCreateView binds the model and ties the binding
 * to the view lifecycle. It then navigates to the logs screen whenever the model's messages stream
 * emits, and attaches a ClickHandler to the toolbar navigation icon.
 */
package com.esri.fieldmaps.profile;

import app.editing.CoroutineLauncher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import app.databinding2.TroubleshootFragmentBinding;
import app.encoding.ViewModelScopeKt;
import app.featureutils.ResultKt;
import app.profile.MessageViewModel;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.fragment.NavHostFragment;
import com.esri.fieldmaps.ClickHandler;
import com.esri.fieldmaps.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class TroubleshootFragment extends Fragment {

    /**
     * Typed as a raw Lazy, so each read casts getValue() to MessageViewModel. The first read is
     * what resolves the model through the suppliers declared below.
     */
    public final kotlin.Lazy viewModel;

    public TroubleshootFragment() {
        FragmentOwnerSupplier ownerSupplier = new FragmentOwnerSupplier(this);
        // LazyThreadSafetyMode.NONE does no locking, so this shared owner must only be read from
        // one thread, normally the main thread. All three suppliers passed below read the owner
        // through this single Lazy instead of each resolving their own.
        Lazy lazyOwner = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(ownerSupplier));
        viewModel = ResultKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MessageViewModel.class),
                new ViewModelStoreSupplier(lazyOwner),
                new CreationExtrasSupplier(lazyOwner),
                new DefaultFactorySupplier(this, lazyOwner)
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root itself;
        // container only supplies layout parameters here.
        TroubleshootFragmentBinding binding = (TroubleshootFragmentBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.troubleshoot_fragment, container, false, null);
        binding.setSettings((MessageViewModel) viewModel.getValue());
        // The view lifecycle owner is used rather than the fragment, so bound observers stop when
        // the view is destroyed even if the fragment instance survives, for example on the back
        // stack.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        // Each event on messages, observed against the view lifecycle, navigates to the logs
        // screen. The event's value itself is ignored.
        CoroutineLauncher.observeEvent(((MessageViewModel) viewModel.getValue()).messages, getViewLifecycleOwner(), it -> {
            NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(TroubleshootFragment.this);
            navController.navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_troubleshoot_fragment_to_logs_fragment));
            return Unit.INSTANCE;
        });
        binding.toolbar.setNavigationOnClickListener(new ClickHandler(this, 11));
        return binding.getRoot();
    }

    /**
     * First link of the owner chain: it simply returns the fragment it was given.
     */
    public static final class FragmentOwnerSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentOwnerSupplier(Fragment p) {
            super(0);
            fragment = p;
        }

        @Override
        public final Object invoke() {
            return fragment;
        }
    }

    /**
     * Fragment implements ViewModelStoreOwner, so the cast always succeeds for the supplier built
     * in the constructor. The view model is therefore scoped to this fragment's own store, not to
     * its activity's store.
     */
    public static final class StoreOwnerSupplier extends Lambda implements Function0 {
        public final Function0 ownerSupplier;

        public StoreOwnerSupplier(FragmentOwnerSupplier f) {
            super(0);
            ownerSupplier = f;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) ownerSupplier.invoke();
        }
    }

    /**
     * Asking for the store forces the shared Lazy, so whichever supplier runs first triggers
     * resolution of the owner.
     */
    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        public final Lazy lazyOwner;

        public ViewModelStoreSupplier(Lazy l) {
            super(0);
            lazyOwner = l;
        }

        @Override
        public final Object invoke() {
            return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
        }
    }

    /**
     * Supplies the CreationExtras that go with the view-model request, taken from the same shared
     * owner as the store.
     */
    public static final class CreationExtrasSupplier extends Lambda implements Function0 {
        public final Lazy lazyOwner;

        public CreationExtrasSupplier(Lazy l) {
            super(0);
            lazyOwner = l;
        }

        @Override
        public final Object invoke() {
            // The owner's own extras are used only when it is a HasDefaultViewModelProviderFactory and returns non-null.
            // Otherwise a fixed default is returned, so this supplier never yields null.
            ViewModelStoreOwner owner = ResultKt.ownerOf(lazyOwner);
            HasDefaultViewModelProviderFactory validOwner = null;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                validOwner = (HasDefaultViewModelProviderFactory) owner;
            }
            androidx.lifecycle.viewmodel.CreationExtras extrasCandidate = null;
            if (validOwner != null) {
                extrasCandidate = validOwner.getDefaultViewModelCreationExtras();
            }
            return extrasCandidate == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extrasCandidate;
        }
    }

    /**
     * Keeps the fragment separately from lazyOwner because the fragment is the fallback source of
     * a factory when the owner offers none.
     */
    public static final class DefaultFactorySupplier extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy lazyOwner;

        public DefaultFactorySupplier(Fragment p, Lazy l) {
            super(0);
            fragment = p;
            lazyOwner = l;
        }

        @Override
        public final Object invoke() {
            // Factory lookup order: the owner's default factory if it is a HasDefaultViewModelProviderFactory and has one,
            // otherwise the fragment's own default factory.
            ViewModelStoreOwner owner = ResultKt.ownerOf(lazyOwner);
            HasDefaultViewModelProviderFactory validOwner = null;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                validOwner = (HasDefaultViewModelProviderFactory) owner;
            }

            ViewModelProvider.Factory validOwnerDefaultFactory = null;
            if (validOwner != null) {
                validOwnerDefaultFactory = validOwner.getDefaultViewModelProviderFactory();
            }
            if (validOwnerDefaultFactory != null) {
                return validOwnerDefaultFactory;
            } else {
                ViewModelProvider.Factory fragmentFactory = fragment.getDefaultViewModelProviderFactory();
                // A null factory from the fragment fails here with this text, instead of failing
                // later inside the provider.
                Intrinsics.checkNotNullExpressionValue(fragmentFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return fragmentFactory;
            }
        }
    }
}
