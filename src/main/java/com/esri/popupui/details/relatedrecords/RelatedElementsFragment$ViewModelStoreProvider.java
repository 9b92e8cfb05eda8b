/*
 * Gives the ViewModelStore that holds the fragment's view model. invoke resolves the shared owner
 * lazy, which yields the fragment itself, and returns that owner's store, so the view model is
 * scoped to this fragment.
 */
package com.esri.popupui.details.relatedrecords;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RelatedElementsFragment$ViewModelStoreProvider extends Lambda implements Function0 {
  public final Lazy $ownerLazy;

  public RelatedElementsFragment$ViewModelStoreProvider(Lazy $receiver) {
    super(0);
    this.$ownerLazy = $receiver;
  }

  @NotNull
  @Override
  public final Object invoke() {
    return ((ViewModelStoreOwner) $ownerLazy.getValue()).getViewModelStore();
  }
}
