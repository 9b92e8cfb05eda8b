/*
 * Single-method interface whose a() is handed a CoreError and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface ea_2 {
	void a(CoreError e);
}
