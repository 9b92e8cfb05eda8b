/*
 * Error outcomes of transform, mapped back from TDDTransformationErrorProxy values.
 */
package com.welvavex.jtddtransformation;

public enum TDDTransformationError {
	CreateTransformer,
	Success,
	TDTD,
	TransformError,
	UnknownSourceframe,
	UnknownTargetframe,
	Empty
}
