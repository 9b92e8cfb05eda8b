/*
 * Null checks shared by the package, throwing IllegalArgumentException rather than
 * NullPointerException for a null argument.
 */
package com.welvavex.empower;

class Util
{
	public static <T> void requireNonNull(T param, String errMsg)
	{
		if (param == null)
		{
			throw new IllegalArgumentException(errMsg);
		}
	}
	
	/**
	 * Same check with a fixed generic message, for callers that give none.
	 */
	public static <T> void requireNonNull(T param)
	{
		if (param == null)
		{
			throw new IllegalArgumentException("Parameter is null!");
		}
	}
}
