package com.esri.fieldmaps.profile;

import app.editing.CoroutineExtensionsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.d_2;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.z0_2;

import app.databinding2.SettingsBinding3;
import app.encoding.ViewModelScopeKt;
import app.featureutils.ResultKt;
import app.profile.MessageViewModel;

import b2.m_2;

import be.a_2;

import ce.j_2;
import ce.k_2;
import ce.y_2;

import com.esri.fieldmaps.ClickHandler;
import com.esri.fieldmaps.R;

import rd.e_2;
import rd.g_2;
import rd.o_2;

/**
 * Troubleshoot screen bound to a MessageViewModel. Its only reaction to the view model is opening
 * the logs screen.
 */
public final class TroubleshootFragment extends Fragment {

    public final z0_2 viewModel;

    public TroubleshootFragment() {
        // The owner chain starts and ends at this fragment, so the view model is kept in this
        // fragment's own store and lives as long as the fragment does.
        FragmentOwnerSupplier ownerSupplier = new FragmentOwnerSupplier(this);
        e_2 lazyOwner = rd.f.a(g_2.NONE, new StoreOwnerSupplier(ownerSupplier));
        viewModel = ResultKt.createViewModelLazy(
                this,
                y_2.a(MessageViewModel.class),
                new ViewModelStoreSupplier(lazyOwner),
                new CreationExtrasSupplier(lazyOwner),
                new DefaultFactorySupplier(this, lazyOwner)
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j_2.e(inflater, "inflater");
        SettingsBinding3 binding = (SettingsBinding3) ViewDataBinding.d0(inflater, R.layout.troubleshoot_fragment, container, false, null);
        binding.setSettings((MessageViewModel) viewModel.getValue());
        binding.m0(this.w());
        // Each value emitted on messages causes one navigation to the logs fragment. The emitted
        // value itself is never read.
        CoroutineExtensionsKt.observeLive(((MessageViewModel) viewModel.getValue()).messages, w(), it -> {
            m_2 navController = ViewModelScopeKt.findNavController(TroubleshootFragment.this);
            navController.n(new b2.a_2(R.id.action_troubleshoot_fragment_to_logs_fragment));
            return o_2.a;
        });
        binding.toolbar.setNavigationOnClickListener(new ClickHandler(this, 11));
        return binding.j;
    }

    public static final class FragmentOwnerSupplier extends k_2 implements a_2 {
        public final Fragment fragment;

        public FragmentOwnerSupplier(Fragment p) {
            super(0);
            fragment = p;
        }

        @Override
        public final Object r() {
            return fragment;
        }
    }

    public static final class StoreOwnerSupplier extends k_2 implements a_2 {
        public final a_2 ownerSupplier;

        /**
         * Only forwards to the fragment supplier, so the store owner is always the fragment given
         * to that supplier.
         */
        public StoreOwnerSupplier(FragmentOwnerSupplier f) {
            super(0);
            ownerSupplier = f;
        }

        @Override
        public final Object r() {
            return (d1_2) ownerSupplier.r();
        }
    }

    public static final class ViewModelStoreSupplier extends k_2 implements a_2 {
        public final e_2 lazyOwner;

        public ViewModelStoreSupplier(e_2 l) {
            super(0);
            lazyOwner = l;
        }

        @Override
        public final Object r() {
            return d_2.b(lazyOwner, "owner.viewModelStore");
        }
    }

    public static final class CreationExtrasSupplier extends k_2 implements a_2 {
        public final e_2 lazyOwner;

        public CreationExtrasSupplier(e_2 l) {
            super(0);
            lazyOwner = l;
        }

        @Override
        public final Object r() {
            // The owner's own extras are used only when it is a q_2 and returns non-null.
            // Otherwise a fixed default is returned, so this supplier never yields null.
            d1_2 owner = ResultKt.ownerOf(lazyOwner);
            q_2 validOwner = null;
            if (owner instanceof q_2) {
                validOwner = (q_2) owner;
            }
            y1.a_2 extrasCandidate = null;
            if (validOwner != null) {
                extrasCandidate = validOwner.g();
            }
            return extrasCandidate == null ? y1.a_2.a_3.b : extrasCandidate;
        }
    }

    public static final class DefaultFactorySupplier extends k_2 implements a_2 {
        public final Fragment fragment;
        public final e_2 lazyOwner;

        public DefaultFactorySupplier(Fragment p, e_2 l) {
            super(0);
            fragment = p;
            lazyOwner = l;
        }

        @Override
        public final Object r() {
            // Factory lookup order: the owner's default factory if it is a q_2 and has one,
            // otherwise the fragment's own default factory.
            d1_2 owner = ResultKt.ownerOf(lazyOwner);
            q_2 validOwner = null;
            if (owner instanceof q_2) {
                validOwner = (q_2) owner;
            }

            b1_2.b_2 validOwnerDefaultFactory = null;
            if (validOwner != null) {
                validOwnerDefaultFactory = validOwner.d();
            }
            if (validOwnerDefaultFactory != null) {
                return validOwnerDefaultFactory;
            } else {
                b1_2.b_2 fragmentFactory = fragment.d();
                j_2.d(fragmentFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return fragmentFactory;
            }
        }
    }
}
