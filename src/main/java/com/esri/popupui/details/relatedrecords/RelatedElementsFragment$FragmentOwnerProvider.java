/*
 * Each call to invoke returns the fragment captured at construction, so the owner chain built in
 * the fragment constructor resolves to that fragment itself.
 */
package com.esri.popupui.details.relatedrecords;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RelatedElementsFragment$FragmentOwnerProvider extends Lambda implements Function0 {
  public final Fragment $fragment;

  public RelatedElementsFragment$FragmentOwnerProvider(Fragment $receiver) {
    super(0);
    this.$fragment = $receiver;
  }

  @NotNull
  @Override
  public final Object invoke() {
    return $fragment;
  }
}
