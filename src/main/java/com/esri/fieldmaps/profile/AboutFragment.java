/*
 * Shows the about screen. The constructor sets up a ProfileInfo view model that is created when
 * onCreateView binds it. Its store, extras and factory are all derived from one owner lazy that
 * resolves to this fragment. onCreateView inflates the layout and gives five rows each a
 * ClickListener built with its own address string. The footer and the toolbar's navigation button
 * get separate handlers before the root view is returned.
 */
package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.esri.fieldmaps.ClickHandler;
import com.esri.fieldmaps.ClickListener;
import com.esri.fieldmaps.R;

import app.databinding2.MainScreenBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.profile.ProfileInfo;

import app.featureutils.ResultKt;
import com.esri.arcgisruntime.internal.security.ViewClickDispatcher;

public final class AboutFragment extends Fragment {
    public static final int CLASS_INIT;

    /**
     * Created on first getValue, which happens in onCreateView. The three suppliers passed in the
     * constructor do not run before then.
     */
    public final ViewModelLazy viewModel;

    static {
        CLASS_INIT = 0;
    }

    public AboutFragment() {
        AboutFragmentSupplier fragmentSupplier = new AboutFragmentSupplier(this);
        // One owner lazy is shared by the store, creation extras and factory producers.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AboutStoreOwnerSupplier(fragmentSupplier));
        viewModel = ResultKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ProfileInfo.class),
                new AboutViewModelStoreSupplier(ownerLazy),
                new AboutCreationExtrasSupplier(ownerLazy),
                new AboutViewModelFactorySupplier(this, ownerLazy)
        );
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Static reads that force class initialization.
        int classInit = MainScreenBinding.DEFAULT_ID;
        androidx.databinding.DataBindingComponent mapper = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // attachToParent is false, so viewGroup only supplies layout params for the root.
        MainScreenBinding mainBinding = (MainScreenBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, com.esri.fieldmaps.R.layout.about_fragment, viewGroup, false, null);
        // This first read creates or fetches the ProfileInfo held in this fragment's store.
        mainBinding.setViewModel((ProfileInfo) viewModel.getValue());
        View view2 = mainBinding.actionView;
        Intrinsics.checkNotNullExpressionValue(view2, "licensingRow");
        // Each row's ClickListener receives the fragment, its own address and the same extra
        // argument, so rows differ only by the address passed.
        view2.setOnClickListener(new ClickListener(this, "https://www.vendor.example/en-us/legal/terms/full-master-agreement", 1));
        View view4 = mainBinding.subtitleView;
        Intrinsics.checkNotNullExpressionValue(view4, "contributorsRow");
        view4.setOnClickListener(new ClickListener(this, "http://livingatlas.arcgis.com/en/participate/#v=community&subTab=contributors", 1));
        View view6 = mainBinding.titleView;
        Intrinsics.checkNotNullExpressionValue(view6, "acknowledgementsRow");
        view6.setOnClickListener(new ClickListener(this, "http://www.vendor.example/~/media/files/pdfs/software/arcgis/apps/open-source-acknowledgements.pdf", 1));
        View view8 = mainBinding.statusView;
        Intrinsics.checkNotNullExpressionValue(view8, "learnMoreRow");
        view8.setOnClickListener(new ClickListener(this, "https://www.vendor.example/en-us/arcgis/products/arcgis-field-maps/resources?rmedium=links_vendor_example_0_a&rsource=https%3A%2F%2Flinks.vendor.example%2Farcgis-field-maps-resources", 1));
        View view10 = mainBinding.contentLayout;
        Intrinsics.checkNotNullExpressionValue(view10, "poweredByRow");
        view10.setOnClickListener(new ClickListener(this, "https://developers.arcgis.com/android/", 1));
        ClickHandler clickHandler = new ClickHandler(this, 6);
        // The footer and the toolbar navigation button use separate handler types, each built with
        // this fragment and its own number.
        mainBinding.footerView.setOnClickListener(clickHandler);
        ViewClickDispatcher listener = new ViewClickDispatcher(this, 8);
        mainBinding.toolbar.setNavigationOnClickListener(listener);
        // The non-null check on the root mirrors the checks on the row views, so a layout missing
        // them fails at inflation time.
        View view11 = mainBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view11, "binding.root");
        return view11;
    }

    public static final class AboutFragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
        public final Fragment $fragment;

        public AboutFragmentSupplier(Fragment fragment) {
            super(0);
            this.$fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.$fragment;
        }
    }

    public static final class AboutStoreOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        public final Function0 $supplier;

        public AboutStoreOwnerSupplier(AboutFragmentSupplier supplier) {
            super(0);
            this.$supplier = supplier;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            // Returns the fragment as its own store owner, which every Fragment implements.
            return (ViewModelStoreOwner) this.$supplier.invoke();
        }
    }

    public static final class AboutViewModelStoreSupplier extends Lambda implements Function0 {
        public final Lazy $ownerLazy;

        public AboutViewModelStoreSupplier(Lazy lazy) {
            super(0);
            this.$ownerLazy = lazy;
        }

        @Override
        public final Object invoke() {
            // Returns this fragment's store, so the view model is scoped to the fragment rather
            // than the activity.
            return ((androidx.lifecycle.ViewModelStoreOwner) this.$ownerLazy.getValue()).getViewModelStore();
        }
    }

    public static final class AboutCreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        public final Lazy $ownerLazy;

        public AboutCreationExtrasSupplier(Lazy lazy) {
            super(0);
            this.$ownerLazy = lazy;
        }

        @Override
        public final CreationExtras invoke() {
            ViewModelStoreOwner owner = ResultKt.getOwner(this.$ownerLazy);
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            // Prefers the owner's default creation extras and falls back to Empty when the owner
            // has none or returns null.
            CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
            return extras != null ? extras : CreationExtras.Empty.INSTANCE;
        }
    }

    public static final class AboutViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Lazy $ownerLazy;
        public final Fragment $fragment;

        public AboutViewModelFactorySupplier(Fragment fragment, Lazy lazy) {
            super(0);
            this.$fragment = fragment;
            this.$ownerLazy = lazy;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            // Uses the owner's default factory when the owner provides one. Otherwise it falls
            // back to this fragment's own default factory.
            Object owner = ResultKt.getOwner(this.$ownerLazy);
            if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
                owner = null;
            }
            HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
            if (defaultViewModelProviderFactory == null) {
                defaultViewModelProviderFactory = this.$fragment.getDefaultViewModelProviderFactory();
            }
            // Throws if both sources yield null, so the lazy never gets a null factory.
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}
