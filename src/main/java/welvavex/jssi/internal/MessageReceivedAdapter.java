/*
 * Forwards each received message buffer and its length unchanged to the wrapped driver listener
 * proxy, passing the same array reference the caller supplied.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.IMessageReceivedListener;
import welvavex.jssi.driver.proxydriver.wrapped.IMessageReceivedListenerProxy;

final class MessageReceivedAdapter implements IMessageReceivedListener{

	private IMessageReceivedListenerProxy proxy;

	public MessageReceivedAdapter(IMessageReceivedListenerProxy proxy) {
		this.proxy = proxy;
	}

	@Override
	public void onMessageReceived(byte[] message, int length) {
		proxy.onMessageReceived(message, length);
	}
}
