/*
 * Pairs two socket addresses by passing both, in order, to the Endpoint constructor.
 */
package http.connection;

import http.Endpoint;

import java.net.SocketAddress;

public final class AddressPair extends Endpoint {
    public AddressPair(SocketAddress firstAddress, SocketAddress secondAddress) {
        super(firstAddress, secondAddress);
    }
}
