/*
 * Forwards each received event id and data pair unchanged from the connection-level listener
 * interface to the wrapped driver listener proxy.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.IEventReceivedListener;
import welvavex.jssi.driver.proxydriver.wrapped.IEventReceivedListenerProxy;

final class EventReceivedAdapter implements IEventReceivedListener{

	private IEventReceivedListenerProxy proxy;
	
	public EventReceivedAdapter(IEventReceivedListenerProxy proxy) {
		this.proxy = proxy;
	}

	@Override
	public void onEventReceived(int eventId, int eventData) {
		proxy.onEventReceived(eventId, eventData);
	}
}
