/*
 * Single-method interface whose a() takes no arguments and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface fb_2 {
	void a();
}
