/*
 * Wraps a native popup element that holds a popup expression, letting callers build one from a
 * CorePopupExpression, adopt an existing handle, and read or replace its expression.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreExpressionPopupElement extends CorePopupElement {
	/**
	 * Used only by fromHandle, which releases any handle the superclass constructor leaves before
	 * adopting its own.
	 */
	private CoreExpressionPopupElement() {
		super();
	}

	public CoreExpressionPopupElement(CorePopupExpression expression) {
		// A null expression is sent as handle zero.
		handle = nativeCreateWithPopupExpression(expression != null ? expression.getHandle() : 0l);
	}

	public static CoreExpressionPopupElement fromHandle(long handle) {
		CoreExpressionPopupElement object = null;
		if (handle != 0l) {
			object = new CoreExpressionPopupElement();
			if (object.handle != 0l) {
				CorePopupElement.nativeDestroy(object.handle);
			}
			object.handle = handle;
		}
		return object;
	}

	private static native long nativeCreateWithPopupExpression(long expression);

	private static native long nativeGetPopupExpression(long handle);

	private static native void nativeSetPopupExpression(long handle, long expression);

	public void setPopupExpression(CorePopupExpression value) {
		CoreExpressionPopupElement.nativeSetPopupExpression(getHandle(), value != null ? value.getHandle() : 0l);
	}

	public CorePopupExpression getPopupExpression() {
		// Each call wraps whatever handle the native side returns.
		return CorePopupExpression.fromHandle(CoreExpressionPopupElement.nativeGetPopupExpression(getHandle()));
	}
}
