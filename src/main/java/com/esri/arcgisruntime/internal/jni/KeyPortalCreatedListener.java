/*
 * Single-method listener that is given a CorePortal through onPortal when it is called.
 */
package com.esri.arcgisruntime.internal.jni;

public interface KeyPortalCreatedListener {
  public void onPortal(CorePortal key_portal);
}
