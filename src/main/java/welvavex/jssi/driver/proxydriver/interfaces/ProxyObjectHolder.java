package welvavex.jssi.driver.proxydriver.interfaces;

/**
 * Gives access to the wrapped proxy object of a public-API object.
 */
public interface ProxyObjectHolder {
    Object getProxyObject();
}
