package welvavex.jssi.driver.proxydriver.interfaces;

/**
 * A positioning parameter that wraps the driver's parameter proxy, which SsiPositioning hands to the receiver.
 */
public interface IPositioningParameterProxyBase {
    Object getParameterProxy();
}
