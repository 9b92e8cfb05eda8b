/*
 * Exposes a sensor's PPM correction parameters, the carrier wavelength and the refractive index,
 * by reading each value from the wrapped proxy on every call, with nothing cached here.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiPpmCorrectionParameterProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.ISsiPpmCorrectionParameter;

public class SsiPpmCorrectionParameter extends SsiInterfaceBase<ISsiPpmCorrectionParameterProxy> implements ISsiPpmCorrectionParameter
{
    public SsiPpmCorrectionParameter(ISensor sensor) {
        super(sensor);
    }

    @Override
    public double getCarrierWaveLength() {
        return this.proxy.getCarrierWaveLength();
    }

    @Override
    public double getRefractiveIndex() {
        return this.proxy.getRefractiveIndex();
    }
}
