/*
 * Epoch modes, each mapped to one RefrenceFrameEpochProxy constant.
 */
package com.welvavex.jtddtransformation;

public enum RefrenceFrameEpoch {
	Reference,
	Current,
	UserInput
}
