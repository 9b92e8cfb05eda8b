/*
 * Wraps a function and casts its result to ViewModelStoreOwner. If the wrapped function returns
 * anything else, a ClassCastException is raised when invoke() runs.
 */
package com.esri.utilities.camera;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreOwnerGetter extends Lambda implements Function0 {
	public final Function0 ownerGetter;
	
	
	public OwnerStoreOwnerGetter(FragmentOwnerGetter ownerGetter) {
		this.ownerGetter = ownerGetter;
		super(0);
	}
	
	
	@Override
	public final Object invoke() {
		return (ViewModelStoreOwner)this.ownerGetter.invoke();
	}
}
