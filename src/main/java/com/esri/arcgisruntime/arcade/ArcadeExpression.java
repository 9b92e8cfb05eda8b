package com.esri.arcgisruntime.arcade;

import com.esri.arcgisruntime.internal.jni.CoreArcadeExpression;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * An Arcade expression scripted via a string.
 *
 * <p>ArcadeExpression can be created via json strings, a string containing
 * script, or expressions with titles, names, and return types.</p>
 *
 * <p>For evaluating expressions, see {@link ArcadeEvaluator}.</p>
 */
public final class ArcadeExpression implements JsonSerializable {

	private final CoreArcadeExpression mCoreArcadeExpression;
	private Map<String, Object> mUnknownJson;
	private Map<String, Object> mUnsupportedJson;

	/**
	 * Only the public constructors, fromJson and createFromInternal reach this, and
	 * createFromInternal guarantees a non-null native expression.
	 */
	private ArcadeExpression(CoreArcadeExpression coreArcadeExpression) {
		this.mCoreArcadeExpression = coreArcadeExpression;
	}

	/**
	 * Convenience constructor to create an Arcade expression from an expression string.
	 *
	 * @param expression The Arcade expression string.
	 */
	public ArcadeExpression(String expression) {
		this(createCoreExpression(expression));
	}

	/**
	 * Create an Expression from an expression string, title and name.
	 *
	 * @param expression The Arcade expression string.
	 * @param title      The expression title.
	 * @param name       The expression name.
	 */
	public ArcadeExpression(String expression, String title, String name) {
		// Title and name must both be non-null; there is no default for either.
		this(createCoreExpressionNamed(expression, title, name));
	}

	/**
	 * Create an Expression from an expression string, title, name, and return type.
	 *
	 * @param expression The Arcade expression string.
	 * @param title      The expression title.
	 * @param name       The expression name.
	 * @param returnType The expression return type.
	 */
	public ArcadeExpression(String expression, String title, String name, ArcadeExpressionReturnType returnType) {
		// All four arguments are required; use the one-argument constructor when only a script
		// string is at hand.
		this(createCoreExpressionTyped(expression, title, name, returnType));
	}

	public static ArcadeExpression createFromInternal(CoreArcadeExpression coreArcadeExpression) {
		return coreArcadeExpression == null ? null : new ArcadeExpression(coreArcadeExpression);
	}

	private static CoreArcadeExpression createCoreExpression(String expression) {
		ArgumentChecks.checkNotNull(expression, "expression");
		return new CoreArcadeExpression(expression);
	}

	private static CoreArcadeExpression createCoreExpressionNamed(String expression, String title, String name) {
		ArgumentChecks.checkNotNull(expression, "expression");
		ArgumentChecks.checkNotNull(title, "title");
		ArgumentChecks.checkNotNull(name, "name");
		return new CoreArcadeExpression(expression, title, name);
	}

	private static CoreArcadeExpression createCoreExpressionTyped(String expression, String title, String name, ArcadeExpressionReturnType returnType) {
		ArgumentChecks.checkNotNull(expression, "expression");
		ArgumentChecks.checkNotNull(title, "title");
		ArgumentChecks.checkNotNull(name, "name");
		ArgumentChecks.checkNotNull(returnType, "returnType");
		return new CoreArcadeExpression(expression, title, name, CoreConverter.convertToCoreReturnType(returnType));
	}

	/**
	 * Create an ArcadeExpression from a json string representation of the expression.
	 */
	public static ArcadeExpression fromJson(String json) {
		// checkStringArgument is used rather than checkNotNull, so the json text is validated as a
		// string argument, not just for null.
		ArgumentChecks.checkNotEmpty(json, "json");
		// If parsing yields no native expression, createFromInternal makes this return null rather
		// than throw.
		return ArcadeExpression.createFromInternal(CoreArcadeExpression.fromJson(json));
	}

	/**
	 * True if the native expressions are equal; false if other is null.
	 */
	public boolean equals(ArcadeExpression other) {
		// This overloads rather than overrides Object.equals, so collections and a plain
		// equals(Object) call still compare by identity.
		if (other != null) {
			return mCoreArcadeExpression.isEqual(other.mCoreArcadeExpression);
		}
		return false;
	}

	/**
	 * Expression string.
	 */
	public String getExpression() {
		return mCoreArcadeExpression.getExpression();
	}

	public CoreArcadeExpression getInternal() {
		return mCoreArcadeExpression;
	}

	/**
	 * Expression name.
	 */
	public String getName() {
		return mCoreArcadeExpression.getName();
	}

	/**
	 * Return type of the Arcade expression.
	 */
	public ArcadeExpressionReturnType getReturnType() {
		return CoreConverter.convertFromCoreReturnType(mCoreArcadeExpression.getReturnType());
	}

	/**
	 * Expression title.
	 */
	public String getTitle() {
		return mCoreArcadeExpression.getTitle();
	}

	@Override
	public Map<String, Object> getUnknownJson() {
		// Wrapped once and exposed read-only, so callers cannot change the map and repeat calls
		// return the same instance.
		if (this.mUnknownJson == null)
			mUnknownJson = Collections.unmodifiableMap(new NativeMapWrapper<String, Object>(mCoreArcadeExpression.getUnknownJson()));
		return mUnknownJson;
	}

	@Override
	public Map<String, Object> getUnsupportedJson() {
		// Same lazy, read-only wrapping as getUnknownJson, over the separate unsupported set.
		if (this.mUnsupportedJson == null)
			mUnsupportedJson = Collections.unmodifiableMap(new NativeMapWrapper<String, Object>(mCoreArcadeExpression.getUnsupportedJson()));
		return mUnsupportedJson;
	}

	@Override
	public String toJson() {
		return mCoreArcadeExpression.toJson();
	}

}
