/*
 * Interface with one no-argument a() that returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface e4_2 {
	public void a();
}
