/*
 * Single-method interface whose a() receives one CoreVoiceGuidance and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface e7_2 {
	public void a(CoreVoiceGuidance voiceGuidance);
}
