package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;

import com.esri.arcgisruntime.internal.jni.CorePopupExpression;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * Represents an arcade expression. To add an expression to a popup, use
 * {@link PopupDefinition#getExpressions()}.
 *
 * @see PopupDefinition
 */
public final class PopupExpression {

	/** Specifies the return type for an arcade expression. */
	public enum ReturnType {
		STRING,
		NUMBER,
		DICTIONARY
	}

	/**
	 * Callback the cache uses to build a wrapper for a core expression it has not seen before.
	 */
	private static final WrapperCache.WrapperCallback<CorePopupExpression, PopupExpression> WRAPPER_CALLBACK =
			PopupExpression::wrapWithoutCache;

	/**
	 * Maps core expressions to their wrappers, so createFromInternal can return an existing
	 * wrapper for a core instance that has already been wrapped.
	 */
	private static final WrapperCache<CorePopupExpression, PopupExpression> WRAPPER_CACHE =
    		new WrapperCache<>(PopupExpression.WRAPPER_CALLBACK);

	private final CorePopupExpression mCorePopupExpression;

	private PopupExpression(CorePopupExpression corePopupExpression, boolean isPersistent) {
		mCorePopupExpression = corePopupExpression;
		// Only persistent wrappers are registered, so wrapInternal results are never returned by
		// the cache.
		if (isPersistent) {
			WRAPPER_CACHE.put(this, mCorePopupExpression);
		}
	}
	/**
	 * Wraps a native runtime core instance in a new ArcGIS runtime SDK instance without registering it in the cache.
	 *
	 * @param corePopupExpression the native runtime code SDK pointer to wrap
	 * @return Java instance of the object
	 * @exclude
	 */
	private static PopupExpression wrapWithoutCache(CorePopupExpression corePopupExpression) {
		return new PopupExpression(corePopupExpression, false);
	}

	/**
	 * Creates an instance of the default native runtime core package,
	 * <code>com.esri.arcgisruntime.internal.jni.CorePopupExpression</code>.
	 *
	 * @return An instance of <code>com.esri.arcgisruntime.internal.jni.CorePopupExpression</code>
	 */
	private static CorePopupExpression createCoreExpression() {
		return new CorePopupExpression();
	}

	/**
	 * Constructs a default PopupExpression.
	 */
	public PopupExpression() {
		this(createCoreExpression(), true);
	}

	/**
	 * Cast an <code>com.esri.arcgisruntime.internal.jni.CorePopupExpression</code> to a
	 * <code>com.esri.arcgisruntime.mapping.popup.PopupExpression</code>.
	 *
	 * @param corePopupExpression The instance of CorePopupExpression to be cast as a PopupExpression
	 * @return Instance of the cast PopupExpression
	 * @exclude
	 */
	public static PopupExpression wrapInternal(CorePopupExpression corePopupExpression) {
		// Creates a fresh wrapper on every call, so two calls on the same core instance give
		// objects that are not identical.
		return wrapWithoutCache(corePopupExpression);
	}

	/**
	 * Returns the PopupExpression for a native runtime PopupExpression, using the wrapper cache.
	 *
	 * @return The PopupExpression, or null if the input is null
	 * @exclude
	 */
	public static PopupExpression createFromInternal(CorePopupExpression corePopupExpression) {
		// Goes through the cache, so repeated calls with one core instance can yield the same
		// wrapper; null maps to null.
		return corePopupExpression == null ? null : WRAPPER_CACHE.get(corePopupExpression);
	}
	/**
	 * Returns the expression.
	 */
	public String getExpression() {
		return mCorePopupExpression.getExpression();
	}

	/**
	 * Returns the internal core instance.
	 *
	 * @exclude
	 */
	public CorePopupExpression getInternal() {
		return mCorePopupExpression;
	}

	/**
	 * Returns the name for this PopupExpression.
	 */
	public String getName() {
		return mCorePopupExpression.getName();
	}

	/**
	 * Returns the return type for the expression.
	 */
	public ReturnType getReturnType() {
		return com.esri.arcgisruntime.internal.util.CoreConverter.convertEnum(mCorePopupExpression.getReturnType(), ReturnType.class);
	}

	/**
	 * Returns the title for the expression.
	 */
	public String getTitle() {
		return mCorePopupExpression.getTitle();
	}

	/**
	 * Sets the expression.
	 *
	 * @param expression The expression to set
	 */
	public void setExpression(String expression) {
		mCorePopupExpression.setExpression(expression);
	}

	/**
	 * Sets the name for this PopupExpression.
	 *
	 * @param name The name to set for this PopupExpression
	 */
	public void setName(String name) {
		mCorePopupExpression.setName(name);
	}

	/**
	 * Sets the return type for the expression.
	 *
	 * @param returnType the return type for the expression
	 */
	public void setReturnType(ReturnType returnType) {
		// Rejects null before conversion, because the return type must map to a core value.
		ArgumentChecks.checkNotNull(returnType, "returnType");
		mCorePopupExpression.setReturnType(com.esri.arcgisruntime.internal.util.CoreConverter.convertEnum(returnType, com.esri.arcgisruntime.internal.jni.PopupExpressionReturnType.class));
	}

	/**
	 * Sets the title for this PopupExpression.
	 *
	 * @param title the title to set for this PopupExpression
	 */
	public void setTitle(String title) {
		mCorePopupExpression.setTitle(title);
	}
}
