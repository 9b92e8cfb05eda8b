/*
 * Interface whose a() receives a CoreDrawStatus, either INPROGRESS or COMPLETED.
 */
package com.esri.arcgisruntime.internal.jni;

public interface g1_2 {
	public void a(CoreDrawStatus newStatus);
}
