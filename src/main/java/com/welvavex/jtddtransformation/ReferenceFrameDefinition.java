/*
 * Mutable description of a reference frame: a system id, the epoch mode that applies, and an epoch
 * value. CoordinateTransformation copies all three into a new proxy on each call, so a later
 * change affects only later calls.
 */
package com.welvavex.jtddtransformation;

public class ReferenceFrameDefinition {
	public ReferenceFrameDefinition(int systemId, RefrenceFrameEpoch referenceEpoch, double epoch){
		this.systemId = systemId;
		this.referenceEpoch = referenceEpoch;
		this.epoch = epoch;
	}
	private int systemId;
	private RefrenceFrameEpoch referenceEpoch;
	private double epoch;

	public double getEpoch() {
		return epoch;
	}
	public RefrenceFrameEpoch getReferenceEpoch() {
		return referenceEpoch;
	}
	public int getSystemId() {
		return systemId;
	}
	public void setEpoch(double epoch) {
		this.epoch = epoch;
	}
	public void setReferenceEpoch(RefrenceFrameEpoch referenceEpoch) {
		this.referenceEpoch = referenceEpoch;
	}
	public void setSystemId(int systemId) {
		this.systemId = systemId;
	}
}
