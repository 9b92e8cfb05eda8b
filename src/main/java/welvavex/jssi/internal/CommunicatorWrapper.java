/*
 * Adapts an ICommunicator to the ICommunicatorProxy interface. Connect, cancel, disconnect and
 * push calls pass straight through. Proxy-side listeners are wrapped in adapters before they reach
 * the communicator: listenerMap supplies the wrap, register and unregister callbacks.
 * CONNECTION_STATE_MAP translates ConnectionState values into ConnectionStateProxy values, and
 * ConnectionStateListenerAdapter reads it through stateMap() for each event.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionStateChangedListener;
import welvavex.jssi.driver.proxydriver.interfaces.ListenerMap;
import welvavex.jssi.driver.proxydriver.wrapped.ConnectionStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IMessageReceivedListenerProxy;
import welvavex.jssi.interfaces.MappingTable;

public final class CommunicatorWrapper extends ICommunicatorProxy {
   /**
    * register and unregister read the outer communicator field when they run. This initializer
    * runs before the constructor body assigns that field, so these callbacks must not fire during
    * construction.
    */
   private ListenerMap<IConnectionStateChangedListenerProxy, IConnectionStateChangedListener> listenerMap = new ListenerMap<IConnectionStateChangedListenerProxy, IConnectionStateChangedListener>() {
      @Override
      public final IConnectionStateChangedListener wrap(IConnectionStateChangedListenerProxy listener) {
         return new ConnectionStateListenerAdapter(listener);
      }

      @Override
      public final void register(IConnectionStateChangedListener listenerAdapter) {
         ICommunicator target = CommunicatorWrapper.this.communicator;
         target.addConnectionStateChangedListener(listenerAdapter);
      }

      @Override
      public final void unregister(IConnectionStateChangedListener listenerAdapter) {
         ICommunicator target = CommunicatorWrapper.this.communicator;
         target.removeConnectionStateChangedListener(listenerAdapter);
      }
   };
   private ICommunicator communicator;
   /**
    * The table is static, so every wrapper shares it. Each of the five states listed maps to one
    * proxy constant, and a state not listed in fill has no entry.
    */
   private static final MappingTable<ConnectionState, ConnectionStateProxy> CONNECTION_STATE_MAP = new MappingTable<ConnectionState, ConnectionStateProxy>() {
      public void fill() {
         this.add(ConnectionState.Connected, ConnectionStateProxy.CS_CONNECTED);
         this.add(ConnectionState.Connecting, ConnectionStateProxy.CS_CONNECTING);
         this.add(ConnectionState.Disconnected, ConnectionStateProxy.CS_DISCONNECTED);
         this.add(ConnectionState.Disconnecting, ConnectionStateProxy.CS_DISCONNECTING);
         this.add(ConnectionState.LinkDown, ConnectionStateProxy.CS_LINKDOWN);
      }
   };

   /**
    * Returns a raw MappingTable, so callers must cast the result of mapKeyToValue, as
    * ConnectionStateListenerAdapter does.
    */
   public static MappingTable stateMap() {
      return CONNECTION_STATE_MAP;
   }

   public CommunicatorWrapper(ICommunicator communicator) {
      this.communicator = communicator;
   }

   /**
    * The communicator only accepts IConnectionStateChangedListener, so the proxy listener goes
    * through listenerMap, which wraps it before registering.
    */
   public void addConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
      this.listenerMap.add(listener);
   }

   public boolean cancelConnect() {
      return this.communicator.cancelConnect();
   }

   public boolean connect() {
      return this.communicator.connect();
   }

   public boolean disconnect() {
      return this.communicator.disconnect();
   }

   public void pushMessage(byte[] bytes) {
      this.communicator.pushMessage(bytes);
   }

   public void removeConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
      this.listenerMap.remove(listener);
   }

   /**
    * A fresh adapter is built on each call and nothing keeps it; the communicator takes a single
    * listener through a setter, not add and remove.
    */
   public void setMessageReceivedListener(IMessageReceivedListenerProxy listener) {
      this.communicator.setMessageReceivedListener(new MessageListenerAdapter(listener));
   }
}
