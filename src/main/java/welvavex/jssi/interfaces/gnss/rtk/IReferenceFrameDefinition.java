package welvavex.jssi.interfaces.gnss.rtk;

import com.welvavex.jtddtransformation.RefrenceFrameEpoch;

/**
 * Pairs a user epoch with a reference frame id and a reference frame epoch. The setter is named
 * setReferenceFrameID while the getter is getReferenceFrameId, so use each name exactly as
 * declared.
 */
public interface IReferenceFrameDefinition {
	/**
	 * The user epoch.
	 * @return The Epoch.
	 */
    double getUserEpoch();
    
    /**
     * The user epoch.
     * @param Epoch The Epoch to set.
     */
    void setUserEpoch(double Epoch);
    
    /**
     * Gets the reference frame ID.
     * @return The reference frame ID.
     * @remarks This method gets the reference frame id.
     * @see setReferenceFrameID method
     */
    int getReferenceFrameId();
    
    /**
     * Sets the reference frame ID.
     * @param referenceFrameID The reference frame id to set.
     * @remarks This method sets the reference frame id.
     * @see getReferenceFrameId method
     */
    void setReferenceFrameID(int referenceFrameID);
    
    /**
     * Gets the reference frame epoch.
     * @return The reference frame epoch.
     * @remarks This method gets the reference frame epoch.
     * @see setReferenceFrameEpoch method
     */
    RefrenceFrameEpoch getReferenceFrameEpoch();
    
    /**
     * Sets the reference frame epoch.
     * @param referenceFrameEpoch The reference frame epoch to set.
     * @remarks This method sets the reference frame epoch.
     * @see getReferenceFrameEpoch method.
     */
    void setReferenceFrameEpoch(RefrenceFrameEpoch referenceFrameEpoch);
}
