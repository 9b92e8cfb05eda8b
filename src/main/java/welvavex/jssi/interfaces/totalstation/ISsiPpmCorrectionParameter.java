package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Reads the parameters of the instrument's atmospheric (ppm) distance correction.
 */
public interface ISsiPpmCorrectionParameter extends ISsiInterface
{
    /**
     * @return the carrier wave length of the distance meter.
     */
    double getCarrierWaveLength();

    /**
     * @return the refractive index used for the correction.
     */
    double getRefractiveIndex();
}
