/*
 * Shows assignment details in a fragment hosted by a bottom sheet, backed by a
 * PopupStateViewModel. The constructor builds one lazy owner from the provider chain below, which
 * resolves to this fragment. It then hands createViewModelLazy store, extras and factory providers
 * that all read that same lazy. onCreate constructs a BottomSheetHelper from the fragment
 * lifecycle, the sheet controller and a peek size. onCreateView then inflates the layout, ties the
 * binding to the view lifecycle and returns its root.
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

import app.extensions.FragmentNavigationKt;
import app.featureutils.ResultKt;
import app.ui.binding2.BaseActionBinding;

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

import viewmodel.PopupStateViewModel;

public final class AssignmentDetailsFragment extends Fragment
{
	/**
	 * The view model is only built on the first getValue call, through the store, extras and
	 * factory providers passed in the constructor, and is cached after that.
	 */
	public final ViewModelLazy viewModel;
	
	public AssignmentDetailsFragment()
	{
		// LazyThreadSafetyMode.NONE takes no lock, so the owner must first be read on one thread.
		// The chain from FragmentOwnerProvider through ViewModelStoreOwnerProvider yields this
		// fragment, and that result is cached for all three providers that share it.
		final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new FragmentOwnerProvider(this)));
		this.viewModel = ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PopupStateViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(owner), new ViewModelFactoryProvider(this, owner));
	}
	
	@Override
	public final void onCreate(final Bundle bundle)
	{
		super.onCreate(bundle);
		final Lifecycle lifecycle = getLifecycle();
		Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
		final BottomSheetFragment.SheetController sheetController = FragmentNavigationKt.findBottomSheetNavController(this);
		// getDimension returns pixels as a float and the cast truncates, so 120.7 becomes 120.
		final int amp = (int) getResources().getDimension(R.dimen.assignment_peek_height);
		// No reference to the helper is kept here. It gets the fragment lifecycle (not the view
		// lifecycle), the controller found above and the truncated amp.
		new BottomSheetHelper(lifecycle, sheetController, amp, null, null, null, null, 248);
	}
	
	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// With attachToParent false, the fragment manager, not the inflater, adds the root to
		// container. The cast throws ClassCastException if the binding made for this layout is not
		// a BaseActionBinding.
		final BaseActionBinding binding = (BaseActionBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.assignment_details_fragment, container, false, null);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
		// Using the view lifecycle stops binding observers when the view is destroyed, even while
		// the fragment itself stays on the back stack.
		binding.setLifecycleOwner(getViewLifecycleOwner());
		// The first read of the lazy builds or fetches the PopupStateViewModel from the owner's
		// store.
		final PopupStateViewModel viewModel = (PopupStateViewModel) this.viewModel.getValue();
		binding.refreshUi();
		return binding.getRoot();
	}
	
	private final class CreationExtrasProvider extends Lambda implements Function0
	{
		private final Lazy lazyOwner;

		public CreationExtrasProvider(final Lazy lazyOwner)
		{
			super(0);
			this.lazyOwner = lazyOwner;
		}
		
		@Override
		public final Object invoke()
		{
			final Object owner = ResultKt.getOwner(this.lazyOwner);
			final HasDefaultViewModelProviderFactory owner2;
			if (owner instanceof HasDefaultViewModelProviderFactory) owner2 = (HasDefaultViewModelProviderFactory)owner;
			else owner2 = null;
			CreationExtras extras;
			// Falls back to CreationExtras.Empty when the owner has no default factory or returns
			// null extras.
			if (owner2 == null || (extras = owner2.getDefaultViewModelCreationExtras()) == null) extras = CreationExtras.Empty.INSTANCE;
			return extras;
		}
	}
	
	private final class FragmentOwnerProvider extends Lambda implements Function0
	{
		private final Fragment fragment;
		
		public FragmentOwnerProvider(final Fragment fragment)
		{
			super(0);
			this.fragment = fragment;
		}
		
		@Override
		public final Object invoke()
		{
			return this.fragment;
		}
	}
	
	private final class ViewModelFactoryProvider extends Lambda implements Function0
	{
		private final Fragment fragment;
		private final Lazy lazyOwner;

		public ViewModelFactoryProvider(final Fragment fragment, final Lazy lazyOwner)
		{
			super(0);
			this.fragment = fragment;
			this.lazyOwner = lazyOwner;
		}

		@Override
		public final Object invoke()
		{
			final Object owner = ResultKt.getOwner(this.lazyOwner);
			final HasDefaultViewModelProviderFactory owner2;
			if (owner instanceof HasDefaultViewModelProviderFactory) owner2 = (HasDefaultViewModelProviderFactory)owner;
			else owner2 = null;
			ViewModelProvider.Factory factory;
			// This is a two-step fallback: the owner's default factory first, then this
			// fragment's. With the fragment as owner, both lead to the same factory.
			if (owner2 == null || (factory = owner2.getDefaultViewModelProviderFactory()) == null) factory = this.fragment.getDefaultViewModelProviderFactory();
			Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
			return factory;
		}
	}
	
	private final class ViewModelStoreOwnerProvider extends Lambda implements Function0
	{
		private final Function0 provider;
		
		public ViewModelStoreOwnerProvider(final Function0 provider)
		{
			super(0);
			this.provider = provider;
		}
		
		@Override
		public final Object invoke()
		{
			return this.provider.invoke();
		}
	}
	
	private final class ViewModelStoreProvider extends Lambda implements Function0
	{
		private final Lazy lazyOwner;
		
		public ViewModelStoreProvider(final Lazy lazyOwner)
		{
			super(0);
			this.lazyOwner = lazyOwner;
		}
		
		@Override
		public final Object invoke()
		{
			// Reading the lazy here may be the first time the owner is resolved. The cast throws
			// if the owner is not a ViewModelStoreOwner.
			return ((androidx.lifecycle.ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
		}
	}
}
