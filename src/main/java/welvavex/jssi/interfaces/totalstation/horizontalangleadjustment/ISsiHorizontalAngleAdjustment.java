package welvavex.jssi.interfaces.totalstation.horizontalangleadjustment;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Sets a correction offset for the instrument's horizontal angle.
 */
public interface ISsiHorizontalAngleAdjustment extends ISsiInterface
{
    /**
     * @return the horizontal angle set as correction offset.
     */
    double GetHorizontalAngleOffset();

    /**
     * Sets a horizontal angle as correction offset.
     */
    void SetHorizontalAngleOffset(double horizontalAngleOffset);
}
