/*
 * Interface with one no-argument a() that returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface f8_2 {
	public void a();
}
