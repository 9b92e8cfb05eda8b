/*
 * Declares one action with no arguments and no result, run through invoke.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * a callback
 */
public interface Callback {
  abstract public void invoke();
}
