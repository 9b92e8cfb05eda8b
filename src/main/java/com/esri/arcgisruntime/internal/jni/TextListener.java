/*
 * Callback interface with two methods: accept receives a string and getText supplies one.
 */
package com.esri.arcgisruntime.internal.jni;

public interface TextListener {
  public void accept(String value);
  public String getText();
}
