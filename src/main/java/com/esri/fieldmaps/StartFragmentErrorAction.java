/*
 * When invoked, it posts a one-time event holding the exception's URL to the fragment view model's
 * urlLiveData.
 */
package com.esri.fieldmaps;

import app.ui.ConsumableEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Publishes the URL carried by a server URL exception to the fragment's view model.
 */
public final class StartFragmentErrorAction extends
      Lambda implements Function0 {
   public final StartFragment fragment;
   public final Exception error;

   public StartFragmentErrorAction(StartFragment startFragment, Exception exception) {
      super(0);
      fragment = startFragment;
      error = exception;
   }

   @Override
   public final Object invoke() {
      // The cast requires error to be an AuthException.ServerUrlException; any other exception
      // type throws ClassCastException here.
      fragment.getViewModel().urlLiveData.setValue(new ConsumableEvent<>(((AuthException.ServerUrlException) error).url));
      return Unit.INSTANCE;
   }
}
