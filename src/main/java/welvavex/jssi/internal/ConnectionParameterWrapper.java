/*
 * Pairs a driver-side parameter proxy with a fixed connection parameter type. The proxy is exposed
 * two ways: untyped through getProxyObject, and typed through getProxy so subclasses can reach
 * driver settings. dispose does nothing here.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameter;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyObjectHolder;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public class ConnectionParameterWrapper implements IConnectionParameter, ProxyObjectHolder {
	
    private IConnectionParameterProxy proxy;
	/**
	 * Set once by the constructor, so a subclass such as TcpipConnectionParameter fixes its type
	 * by passing it through super.
	 */
	private final ConnectionParameterType parameterType;

    public ConnectionParameterWrapper(IConnectionParameterProxy proxy, ConnectionParameterType parameterType)
    {
        this.proxy = proxy;
        this.parameterType = parameterType;
    }

    @Override
    public Object getProxyObject()
    {
        return proxy;
    }
    
    @Override
    public ConnectionParameterType getConnectionParameterType()
    {
        return parameterType;
    }

    @Override
    public void dispose()
    {
    }
    
    public final IConnectionParameterProxy getProxy() {
		return proxy;
	}
}
