package com.esri.arcgisruntime.internal.jni;

/**
 * Message listener.
 */
public interface MessageListener {

  /**
   * Called with a message.
   *
   * @param  message  The message contents.
   */
  void onMessage(String message);
}
