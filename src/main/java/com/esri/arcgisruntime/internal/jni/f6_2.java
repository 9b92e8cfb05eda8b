/*
 * Extends t8_2; getLoadStatus() returns d6_2, the same type an e6_2 listener passed to a()
 * receives.
 */
package com.esri.arcgisruntime.internal.jni;

public interface f6_2 extends t8_2 {

	void a(d1_2 listener);

	void a(e6_2 statusChangedListener);

	void cancelLoad();

	CoreError getLoadError();

	d6_2 getLoadStatus();

	void e();

	void f();
}
