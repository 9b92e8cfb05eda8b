/*
 * Shows the accuracy settings as a styled dialog bound to a LinearUnitViewModel. The view model is
 * created on first access and kept in this fragment's own store. The store, creation extras and
 * factory all come from one owner lazy that resolves to the fragment, with the factory falling
 * back to the fragment's default. onCreate applies the dialog style before the base setup.
 * onCreateView binds the layout and wires the cancel and save buttons.
 */
package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;


import app.databinding2.SetupBindingBase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.profile.LinearUnitViewModel;
import app.basemaps.FragmentActionClickListener;
import com.esri.arcgisruntime.internal.security.ViewClickHandler;


public final class AccuracySettingsFragment extends DialogFragment {
    public static final int CLASS_INIT;

    /**
     * The store, extras and factory suppliers run only when getValue is first called in
     * onCreateView.
     */
    public final ViewModelLazy viewModel;

    static {
        CLASS_INIT = 0;
    }

    public AccuracySettingsFragment() {
        AccuracyFragmentSupplier fragmentSupplier = new AccuracyFragmentSupplier(this);
        // One owner lazy is shared by the store, creation extras and factory producers.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AccuracyStoreOwnerSupplier(fragmentSupplier));
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(LinearUnitViewModel.class),
                new AccuracyViewModelStoreSupplier(ownerLazy),
                new AccuracyCreationExtrasSupplier(ownerLazy),
                new AccuracyViewModelFactorySupplier(this, ownerLazy)
        );
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The style is set before super.onCreate so it is in place before the dialog is created.
        setStyle(1, com.esri.fieldmaps.R.style.MaterialAlertDialogStyle);
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Static reads that force class initialization.
        int classInit = SetupBindingBase.DEFAULT_MODE;
        androidx.databinding.DataBindingComponent mapper = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // No parent is passed, so the root's own layout parameters are not applied. The dialog
        // places the returned view itself.
        SetupBindingBase setupBinding = (SetupBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, com.esri.fieldmaps.R.layout.accuracy_settings_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(setupBinding, "inflate(inflater)");
        // Using the view lifecycle lets LiveData-bound expressions in the layout update only while
        // this view exists.
        setupBinding.setLifecycleOwner(getViewLifecycleOwner());
        setupBinding.setViewModel((LinearUnitViewModel) viewModel.getValue());
        View.OnClickListener viewClickHandler = new ViewClickHandler(this, 8);
        // Cancel and save get separate listener types, each built with this fragment and its own
        // number.
        setupBinding.cancelButton.setOnClickListener(viewClickHandler);
        View.OnClickListener fragmentActionClickListener = new FragmentActionClickListener(4, this);
        setupBinding.saveButton.setOnClickListener(fragmentActionClickListener);
        View view = setupBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    public static final class AccuracyFragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
        public final Fragment $fragment;

        public AccuracyFragmentSupplier(Fragment fragment) {
            super(0);
            this.$fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.$fragment;
        }
    }

    public static final class AccuracyStoreOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        public final Function0 $supplier;

        public AccuracyStoreOwnerSupplier(AccuracyFragmentSupplier supplier) {
            super(0);
            this.$supplier = supplier;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            // The supplied fragment is returned as its own ViewModelStoreOwner.
            return (ViewModelStoreOwner) this.$supplier.invoke();
        }
    }

    public static final class AccuracyViewModelStoreSupplier extends Lambda implements Function0 {
        public final Lazy $ownerLazy;

        public AccuracyViewModelStoreSupplier(Lazy lazy) {
            super(0);
            this.$ownerLazy = lazy;
        }

        @Override
        public final Object invoke() {
            // The view model is stored in this dialog fragment's store and lasts as long as the
            // fragment.
            return ((androidx.lifecycle.ViewModelStoreOwner) this.$ownerLazy.getValue()).getViewModelStore();
        }
    }

    public static final class AccuracyCreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        public final Lazy $ownerLazy;

        public AccuracyCreationExtrasSupplier(Lazy lazy) {
            super(0);
            this.$ownerLazy = lazy;
        }

        @Override
        public final CreationExtras invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$ownerLazy.getValue();
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
            // Returns Empty when the owner lacks default extras or returns null for them.
            return extras != null ? extras : CreationExtras.Empty.INSTANCE;
        }
    }

    public static final class AccuracyViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Lazy $ownerLazy;
        public final Fragment $fragment;

        public AccuracyViewModelFactorySupplier(Fragment fragment, Lazy lazy) {
            super(0);
            this.$fragment = fragment;
            this.$ownerLazy = lazy;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            // Reads the shared owner lazy directly, resolving the same fragment the other
            // suppliers see.
            Object owner = this.$ownerLazy.getValue();
            if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
                owner = null;
            }
            HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
            // If the owner offers no factory, the fragment's default factory is used. The check
            // below throws only if that is null too.
            if (defaultViewModelProviderFactory == null) {
                defaultViewModelProviderFactory = this.$fragment.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}
