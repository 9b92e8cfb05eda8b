/*
 * Presents an ISerialCommunicator through the driver's ISerialCommunicatorProxy interface. Port,
 * line-control, connect and message calls are forwarded as they are. Listener proxies are wrapped
 * in adapters before they reach the communicator. State-change listeners go through a ListenerMap,
 * whose wrap hook creates ConnectionStateAdapter instances and whose register and unregister hooks
 * add or remove them on the communicator. The static state table is shared with
 * ConnectionStateAdapter, which uses it to translate each state before notifying its proxy.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.IConnectionStateChangedListener;
import welvavex.jssi.connection.ISerialCommunicator;
import welvavex.jssi.driver.proxydriver.interfaces.ListenerMap;
import welvavex.jssi.driver.proxydriver.wrapped.ConnectionStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IEventReceivedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IMessageReceivedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISerialCommunicatorProxy;
import welvavex.jssi.interfaces.MappingTable;

public final class SerialCommunicatorWrapper extends ISerialCommunicatorProxy {
	/**
	 * fill adds one pair for each of the five ConnectionState values, linking each to its
	 * driver-side counterpart.
	 */
	private static final MappingTable<ConnectionState, ConnectionStateProxy> stateMap = new MappingTable<ConnectionState, ConnectionStateProxy>() {
		@Override
		public final void fill() {
			add(ConnectionState.Connected, ConnectionStateProxy.CS_CONNECTED);
			add(ConnectionState.Connecting, ConnectionStateProxy.CS_CONNECTING);
			add(ConnectionState.Disconnected, ConnectionStateProxy.CS_DISCONNECTED);
			add(ConnectionState.Disconnecting, ConnectionStateProxy.CS_DISCONNECTING);
			add(ConnectionState.LinkDown, ConnectionStateProxy.CS_LINKDOWN);
		}
	};
	
	/**
	 * Returns the raw type, so callers must cast looked-up values; ConnectionStateAdapter casts
	 * them to ConnectionStateProxy.
	 */
	public static MappingTable getStateMap() {
		return stateMap;
	}
	
	/**
	 * The hooks read communicator through the enclosing instance only when called. This field
	 * initializer runs before the constructor body, but by the time any hook runs the constructor
	 * has already set the field.
	 */
	private ListenerMap<IConnectionStateChangedListenerProxy, IConnectionStateChangedListener> listenerMapper = new ListenerMap<IConnectionStateChangedListenerProxy, IConnectionStateChangedListener>() {
		@Override
		public final IConnectionStateChangedListener wrap(IConnectionStateChangedListenerProxy proxy) {
			return new ConnectionStateAdapter(proxy);
		}

		@Override
		public final void unregister(IConnectionStateChangedListener wrapped) {
			getCommunicator(SerialCommunicatorWrapper.this).removeConnectionStateChangedListener(wrapped);
		}

		@Override
		public final void register(IConnectionStateChangedListener wrapped) {
			getCommunicator(SerialCommunicatorWrapper.this).addConnectionStateChangedListener(wrapped);
		}
	};

	private ISerialCommunicator communicator;
	
	@Override
	public void addConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener)
	{
		// Routed through listenerMapper instead of the communicator, so the proxy is wrapped by
		// wrap and the result is passed to register.
		listenerMapper.add(listener);
	}
	
	public SerialCommunicatorWrapper(ISerialCommunicator communicator) {
		this.communicator = communicator;
	}

	public static ISerialCommunicator getCommunicator(SerialCommunicatorWrapper wrapper) {
		return wrapper.communicator;
	}

	@Override
	public boolean cancelConnect() {
		return communicator.cancelConnect();
	}

	@Override
	public boolean connect() {
		return communicator.connect();
	}

	@Override
	public boolean disconnect() {
		return communicator.disconnect();
	}

	@Override
	public int getPort() {
		return communicator.getPort();
	}

	@Override
	public void pushMessage(byte[] message) {
		communicator.pushMessage(message);
	}

	@Override
	public void removeConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
		// Also routed through listenerMapper; by its signature, unregister receives the wrapped
		// listener rather than the proxy.
		listenerMapper.remove(listener);		
	}

	@Override
	public void setBreak(boolean enabled) {
		communicator.setBreak(enabled);
	}

	@Override
	public void setDTR(boolean dtr) {
		communicator.setDTR(dtr);
	}

	@Override
	public void setEventReceivedListener(IEventReceivedListenerProxy listener) {
		// A fresh adapter is created on each call and no reference to it is kept here, unlike
		// state listeners, which go through listenerMapper.
		communicator.setEventReceivedListener(new EventReceivedAdapter(listener));
	}

	@Override
	public void setMessageReceivedListener(IMessageReceivedListenerProxy listener) {
		// A fresh adapter is created on each call, with no record kept here; only the communicator
		// holds it.
		communicator.setMessageReceivedListener(new MessageReceivedAdapter(listener));
	}

	@Override
	public void setPort(int port) {
		communicator.setPort(port);
	}

	@Override
	public void setRTS(boolean rts) {
		communicator.setRTS(rts);		
	}

	@Override
	public void setSerialParameter(int baudRate, int dataBits, int stopBits, char parity) {
		// All four values, including the parity char, are passed to the communicator unchanged.
		communicator.setSerialParameter(baudRate, dataBits, stopBits, parity);		
	}

}
