package com.esri.arcgisruntime.internal.jni;

/**
 * Callback that receives a CoreRaldetorNotificationInfo through a().
 */
public interface g7_2 {
	public void a(CoreRaldetorNotificationInfo info);

}
