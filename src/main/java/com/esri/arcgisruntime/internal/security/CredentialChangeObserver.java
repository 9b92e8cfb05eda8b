/*
 * Holds the listener that credential-change events are meant for, and leaves to each subclass how
 * onCredentialChanged delivers an event to it; getListener returns the listener given at
 * construction.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.CredentialChangedEvent;
import com.esri.arcgisruntime.security.CredentialChangedListener;

public abstract class CredentialChangeObserver {
  protected final CredentialChangedListener listener;

  public CredentialChangeObserver(CredentialChangedListener listener) {
    this.listener = listener;
  }

   public abstract void onCredentialChanged(CredentialChangedEvent event);

   public CredentialChangedListener getListener() {
     return this.listener;
   }
 }
