/*
 * Passes each received message and its length unchanged to a proxy listener. This lets
 * CommunicatorWrapper hand proxy-side message listeners to an ICommunicator.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.IMessageReceivedListener;
import welvavex.jssi.driver.proxydriver.wrapped.IMessageReceivedListenerProxy;

final class MessageListenerAdapter implements IMessageReceivedListener {
   private IMessageReceivedListenerProxy proxy;

   public MessageListenerAdapter(IMessageReceivedListenerProxy proxy) {
      this.proxy = proxy;
   }

   public void onMessageReceived(byte[] message, int length) {
      this.proxy.onMessageReceived(message, length);
   }
}
