/*
 * Connection parameter for TCP/IP settings. Address and port reads and writes go straight to the
 * settings object taken from the wrapped proxy, so nothing but the communicator is stored here.
 * setCommunicator keeps the given communicator for getCommunicator and gives the driver a
 * CommunicatorWrapper around it.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameterTCPIPSettings;
import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public final class TcpipConnectionParameter extends ConnectionParameterWrapper implements IConnectionParameterTCPIPSettings {
	private ICommunicator communicator;
	private ICommunicatorProxy communicatorProxy;
	
	public TcpipConnectionParameter(IConnectionParameterProxy proxy) {
		super(proxy, ConnectionParameterType.TCPIPSettings);
	}

    @Override
    public ICommunicator getCommunicator()
    {
    	// Returns the original communicator, not the wrapper handed to the driver; it is null
    	// until setCommunicator runs.
    	return communicator;
    }
    
    @Override
    public String getIPV4Address()
    {
        return IConnectionParameterProxy.getTCPIPSettings(getProxy()).getIPV4Address();
    }

    @Override
    public int getTCPIPPort()
    {
        return IConnectionParameterProxy.getTCPIPSettings(getProxy()).getTCPIPPort();
    }
    
    @Override
    public void setCommunicator(ICommunicator communicator)
    {
    	this.communicator = communicator;
    	// A new wrapper is built on each call and replaces the reference kept in
    	// communicatorProxy.
    	communicatorProxy = new CommunicatorWrapper(communicator);
        IConnectionParameterProxy.getTCPIPSettings(getProxy()).setCommunicator(communicatorProxy);
    }

    @Override
    public void setIPV4Address(String ipv4Address)
    {
        IConnectionParameterProxy.getTCPIPSettings(getProxy()).setIPV4Address(ipv4Address);
    }

    @Override
    public void setTCPIPPort(int port)
    {
        IConnectionParameterProxy.getTCPIPSettings(getProxy()).setTCPIPPort(port);
    }
}
