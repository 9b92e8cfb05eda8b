/*
 * Single-method interface whose a() receives a d6_2 argument named status.
 */
package com.esri.arcgisruntime.internal.jni;

public interface e6_2 {
	void a(d6_2 status);
}
