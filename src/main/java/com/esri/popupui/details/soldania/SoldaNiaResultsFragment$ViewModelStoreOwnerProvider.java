/*
 * Turns the fragment provider into a ViewModelStoreOwner source. invoke calls the wrapped provider
 * and casts the result, so a result that is not an owner throws ClassCastException. The fragment
 * constructor caches this provider in a lazy.
 */
package com.esri.popupui.details.soldania;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SoldaNiaResultsFragment$ViewModelStoreOwnerProvider extends Lambda implements Function0 {
  public final Function0 $ownerProvider;

  public SoldaNiaResultsFragment$ViewModelStoreOwnerProvider(SoldaNiaResultsFragment$FragmentOwnerProvider $receiver) {
    super(0);
    this.$ownerProvider = $receiver;
  }

  @NotNull
  @Override
  public final Object invoke() {
    return (ViewModelStoreOwner) $ownerProvider.invoke();
  }
}
