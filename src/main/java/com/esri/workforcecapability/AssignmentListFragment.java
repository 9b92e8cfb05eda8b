/*
 * Shows the assignment list in a fragment hosted by a bottom sheet, backed by a
 * PopupDataViewModel. The constructor keeps the owner provider in a local, wraps it in a
 * non-locking lazy that resolves to this fragment, and gives createViewModelLazy three providers
 * that read that one lazy. onCreate constructs a BottomSheetHelper sized from
 * assignments_peek_height. onCreateView inflates the list layout, binds it to the view lifecycle,
 * and routes clicks on the binding's textView to a FragmentActionClickListener built with this
 * fragment.
 */
package com.esri.workforcecapability;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.Lifecycle;

import app.basemaps.FragmentActionClickListener;
import app.extensions.FragmentNavigationKt;
import app.featureutils.ResultKt;
import app.ui.binding2.TextViewBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import viewmodel.PopupDataViewModel;

public final class AssignmentListFragment extends Fragment
{
    /**
     * No view model exists until the first getValue call. It is then obtained once through the
     * store, extras and factory providers and reused.
     */
    public final ViewModelLazy viewModel;
    public static final int DEFAULT_INDEX = 0;
    
    public AssignmentListFragment()
    {
        final FragmentOwnerProvider fragmentOwnerProvider = new FragmentOwnerProvider(this);
        // NONE mode means the owner is computed once without synchronization. The three providers
        // below share this single cached owner, so they all see the same fragment.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentOwnerProvider));
        this.viewModel = ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PopupDataViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(owner), new ViewModelFactoryProvider(this, owner));
    }
    
    @Override
    public final void onCreate(final Bundle bundle)
    {
        super.onCreate(bundle);
        final Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        final BottomSheetFragment.SheetController sheetController = FragmentNavigationKt.findBottomSheetNavController(this);
        // This uses a different dimension from the details screen. The float pixel value is
        // truncated, so 96.9 becomes 96.
        final int amp = (int) getResources().getDimension(R.dimen.assignments_peek_height);
        // The helper receives the fragment lifecycle rather than the view lifecycle, so it is tied
        // to the fragment's whole life. It is not stored in any field.
        new BottomSheetHelper(lifecycle, sheetController, amp, null, null, null, null, 248);
    }
    
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is not attached to container here. The cast throws if the binding created for
        // this layout is not a TextViewBinding.
        final TextViewBinding binding = (TextViewBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.assignment_list_fragment, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        // Binding to the view lifecycle stops updates when the view is torn down while the
        // fragment survives, for example on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // This read forces the view model to be created or fetched from the owner's store if it
        // was not already.
        final PopupDataViewModel model = (PopupDataViewModel) this.viewModel.getValue();
        binding.refreshUi();
        // The listener is given the value 11 and this fragment. Tapping textView calls it, so it
        // must be attached after the binding exists.
        final View.OnClickListener onClickListener = new FragmentActionClickListener(11, this);
        binding.textView.setOnClickListener(onClickListener);
        return binding.getRoot();
    }
    
    private final class CreationExtrasProvider extends Lambda implements Function0
    {
        private final Lazy lazyOwner;
        
        public CreationExtrasProvider(final Lazy lazyOwner) {
            super(0);
            this.lazyOwner = lazyOwner;
        }
        
        @Override
        public final Object invoke() {
            final Object owner = ResultKt.getOwner(this.lazyOwner);
            HasDefaultViewModelProviderFactory factoryOwner = null;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory)owner;
            }
            // A null owner, an owner without a default factory, or a null result from it all lead
            // to the Empty fallback below.
            final CreationExtras extras = (factoryOwner != null) ? factoryOwner.getDefaultViewModelCreationExtras() : null;
            // Never returns null, so the extras passed on are always usable.
            return (extras == null) ? CreationExtras.Empty.INSTANCE : extras;
        }
    }
    
    private final class FragmentOwnerProvider extends Lambda implements Function0
    {
        private final Fragment fragment;
        
        public FragmentOwnerProvider(final Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
        
        @Override
        public final Object invoke() {
            return this.fragment;
        }
    }
    
    private final class ViewModelFactoryProvider extends Lambda implements Function0
    {
        private final Fragment fragment;
        private final Lazy lazyOwner;
        
        public ViewModelFactoryProvider(final Fragment fragment, final Lazy lazyOwner) {
            super(0);
            this.fragment = fragment;
            this.lazyOwner = lazyOwner;
        }
        
        @Override
        public final Object invoke() {
            final Object owner = ResultKt.getOwner(this.lazyOwner);
            HasDefaultViewModelProviderFactory factoryOwner = null;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory)owner;
            }
            // This tries the owner's factory first and leaves it null if the owner offers none.
            final ViewModelProvider.Factory ownerFactory = (factoryOwner != null) ? factoryOwner.getDefaultViewModelProviderFactory() : null;
            ViewModelProvider.Factory factory = ownerFactory;
            if (ownerFactory == null) {
                // This falls back to the fragment's own default factory. Since the owner here is
                // this fragment, both routes give the same factory.
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }
            // Throws if both sources gave null, so a null factory is never returned.
            Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return factory;
        }
    }
    
    private final class ViewModelStoreOwnerProvider extends Lambda implements Function0
    {
        private final Function0 provider;
        
        public ViewModelStoreOwnerProvider(final Function0 provider) {
            super(0);
            this.provider = provider;
        }
        
        @Override
        public final Object invoke() {
            // Each call defers to the wrapped provider. Only the lazy above calls this, so the
            // fragment is fetched once.
            return this.provider.invoke();
        }
    }
    
    private final class ViewModelStoreProvider extends Lambda implements Function0
    {
        private final Lazy lazyOwner;
        
        public ViewModelStoreProvider(final Lazy lazyOwner) {
            super(0);
            this.lazyOwner = lazyOwner;
        }
        
        @Override
        public final Object invoke() {
            // The first access may resolve the owner. The cast throws ClassCastException if the
            // owner is not a ViewModelStoreOwner.
            return ((androidx.lifecycle.ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
        }
    }
}
