/*
 * Pairs access to a proxy of the given type with a call that releases it.
 */
package welvavex.jssi.driver.proxydriver.interfaces;

public interface ProxyHolder<ProxyType> {
    ProxyType getProxy();

    void release();
}
