package welvavex.jssi.driver.proxydriver.interfaces.totalstation.horizontalangleadjustment;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiHorizontalAngleAdjustmentProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.horizontalangleadjustment.ISsiHorizontalAngleAdjustment;

/**
 * Passes the horizontal angle correction offset straight through to the proxy with no conversion
 * or range checks.
 */
public class SsiHorizontalAngleAdjustment extends SsiInterfaceBase<ISsiHorizontalAngleAdjustmentProxy> implements ISsiHorizontalAngleAdjustment {

    public SsiHorizontalAngleAdjustment(ISensor sensor) {
        super(sensor);
    }

    /**
     *	Gets the horizontal angle that has been set
     *	as correction offset.
     * @return double
     */
    @Override
    public double GetHorizontalAngleOffset() {
        return proxy.getHorizontalAngleOffset();
    }

    /**
     * Set a horizontal angle as correction offset
     */
    @Override
    public void SetHorizontalAngleOffset(double horizontalAngleOffset) {
        // The value is forwarded unchanged; its unit and valid range are whatever the proxy
        // accepts.
        proxy.setHorizontalAngleOffset(horizontalAngleOffset);
    }
}
