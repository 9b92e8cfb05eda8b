/*
 * Resumption frame for BaseSettingsBinding.load. invokeSuspend saves the result, flags label and
 * re-enters load with this object, which carries the step number and the results list between
 * suspensions.
 */
package app.offline;

import app.settings.BaseSettingsBinding;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.offline.DeviceBasemapsManager", f = "DeviceBasemapsManager.kt", l = 68, m = "load")
public final class LoadBasemapsContinuation extends ContinuationImpl {

	public ArrayList results;
	public Object result;
	public int label;
	public final BaseSettingsBinding manager;

	public LoadBasemapsContinuation(BaseSettingsBinding baseSettingsBinding, Continuation<? super LoadBasemapsContinuation> continuation) {
		super((Continuation) continuation);
		this.manager = baseSettingsBinding;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit lets load tell a resumption from a fresh call while the step bits
		// in label stay intact.
		this.label |= Integer.MIN_VALUE;
		return this.manager.load(null, this);
	}
}
