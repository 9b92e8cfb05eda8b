/*
 * Supplies the CreationExtras used when the fragment's view model is built. invoke resolves the
 * shared owner lazy; if that owner implements HasDefaultViewModelProviderFactory, it returns the
 * owner's default creation extras, and otherwise CreationExtras.Empty. The store provider reads
 * the same lazy, so both work from one owner that is resolved a single time.
 */
package com.esri.popupui.details.relatedrecords;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RelatedElementsFragment$CreationExtrasProvider extends Lambda implements Function0 {
  public final Lazy $ownerLazy;

  public RelatedElementsFragment$CreationExtrasProvider(Lazy $receiver) {
    super(0);
    this.$ownerLazy = $receiver;
  }

  @NotNull
  @Override
  public final Object invoke() {
    ViewModelStoreOwner storeOwner =
        (ViewModelStoreOwner) $ownerLazy.getValue();
    HasDefaultViewModelProviderFactory owner =
        storeOwner instanceof HasDefaultViewModelProviderFactory
            ? (HasDefaultViewModelProviderFactory) storeOwner
            : null;
    CreationExtras extras = owner != null ? owner.getDefaultViewModelCreationExtras() : null;
    return extras == null
        ? CreationExtras.Empty.INSTANCE
        :
        extras;
  }
}
