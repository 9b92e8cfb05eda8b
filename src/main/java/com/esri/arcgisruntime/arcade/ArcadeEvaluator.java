/*
 * Wraps a native Arcade evaluator so that Java callers can load it, evaluate an expression and
 * query its metadata. The public constructor checks its arguments and builds the native evaluator.
 * createFromInternal wraps an existing native object instead, so the expression is fetched lazily.
 * Every Loadable method passes straight to a LoadableDelegate. The async methods turn native
 * futures into Java values through ConvertingFuture. Network requests raised by the native side
 * reach handleRequest through the delegate's callback and forwardRequest, and go to a
 * RequestHandler that is private to each evaluator.
 */
package com.esri.arcgisruntime.arcade;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreArcadeEvaluator;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.GeoElement;

import java.util.List;
import java.util.Map;

/**
 * Class used to evaluate Arcade expressions against a set of provided profile variables.
 */
public class ArcadeEvaluator implements Loadable {

	/**
	 * The native evaluator that every query, evaluation and attribute lookup reads from; it is set
	 * once by the private constructor.
	 */
	private final CoreArcadeEvaluator mCoreArcadeEvaluator;
	/**
	 * Holds the load status, load error and listeners, and is built with a callback that sends
	 * native requests to forwardRequest.
	 */
	private final LoadableDelegate mLoadableInner;

	/**
	 * Null until the first call to getProfileVariablesUsed, which fills it and keeps it for later
	 * calls.
	 */
	private List<String> mProfileVariablesUsed;

	/**
	 * Set by the public constructor. It stays null for evaluators made by createFromInternal until
	 * getExpression fetches it from the native evaluator.
	 */
	private ArcadeExpression mExpression;

	/**
	 * One handler per evaluator, used by every request that passes through handleRequest.
	 */
	private final RequestHandler mRequestHandler = new RequestHandler();

	/**
	 * Constructor to create an ArcadeEvaluator from an ArcadeExpression and an ArcadeProfile.
	 *
	 * @param expression The ArcadeExpression to execute.
	 * @param profile    The profile accepted by the expression.
	 */
	public ArcadeEvaluator(ArcadeExpression expression, ArcadeProfile profile) {
		// createCoreEvaluator runs inside this(...) because the delegating call has to come first,
		// so the null checks fail before any native object or delegate is built.
		this(createCoreEvaluator(expression, profile));
		// Storing the caller's expression means getExpression returns this same instance instead
		// of creating a new wrapper.
		this.mExpression = expression;
	}

	/**
	 * Both creation paths meet here. The lambda captures this, so requests are tied to the
	 * evaluator that raised them.
	 */
	private ArcadeEvaluator(CoreArcadeEvaluator coreArcadeEvaluator) {
		this.mCoreArcadeEvaluator = coreArcadeEvaluator;
		// Native requests for this evaluator go to forwardRequest.
		this.mLoadableInner = new LoadableDelegate(this, coreArcadeEvaluator, request -> ArcadeEvaluator.forwardRequest(this, request));
	}

	/**
	 * A null native evaluator gives null, not an empty wrapper.
	 */
	public static ArcadeEvaluator createFromInternal(CoreArcadeEvaluator coreArcadeEvaluator) {
		return coreArcadeEvaluator == null ? null : new ArcadeEvaluator(coreArcadeEvaluator);
	}

	private static CoreArcadeEvaluator createCoreEvaluator(ArcadeExpression expression, ArcadeProfile profile) {
		ArgumentChecks.checkNotNull(expression, "expression");
		ArgumentChecks.checkNotNull(profile, "profile");
		// The expression is passed as its native handle and the profile enum is converted to its
		// native form.
		return new CoreArcadeEvaluator(expression.getInternal(), CoreConverter.convertToCoreProfile(profile));
	}

	@Override
	public void addDoneLoadingListener(Runnable runnable) {
		mLoadableInner.addDoneLoadingListener(runnable);
	}

	@Override
	public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
		mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
	}

	@Override
	public void cancelLoad() {
		mLoadableInner.cancelLoad();
	}

	/**
	 * Async function to execute the Arcade expression against a provided set of profile variable values.
	 */
	public ListenableFuture<ArcadeEvaluationResult> evaluateAsync(Map<String, Object> profileVariables) {
		// A null map is rejected. An empty map is passed on unchanged.
		ArgumentChecks.checkNotNull(profileVariables, "profileVariables");
		// The map becomes a native dictionary with String keys and Object values, and the native
		// future's element is converted once it completes.
		return new ConvertingFuture<ArcadeEvaluationResult>(mCoreArcadeEvaluator.evaluateAsync(ElementFactory.createDictionary(profileVariables, String.class, Object.class))) {
			@Override
			public ArcadeEvaluationResult convert(CoreElement coreElement) {
				// If the element holds no native result, createFromInternal gives null and the
				// future's value is null.
				return ArcadeEvaluationResult.createFromInternal(coreElement.getArcadeEvaluationResult());
			}
		};
	}

	/**
	 * Async function to fetch the available attributes for the specified profile variable.
	 */
	public ListenableFuture<List<String>> getAttributesAsync(String profileVariableName, FeatureTable featureTable) {
		ArgumentChecks.checkNotNull(profileVariableName, "variableName");
		ArgumentChecks.checkNotNull(featureTable, "attributeNameSource");

		// The table is passed as its native handle, and the returned native vector is converted
		// into a List of String.
		return new ConvertingFuture<List<String>>(mCoreArcadeEvaluator.getAttributesAsync(profileVariableName, featureTable.getInternal())) {
			@Override
			public List<String> convert(CoreElement coreElement) {
				return ListConverter.convertToList(coreElement.getVector());
			}
		};
	}

	/**
	 * Async function to fetch the available attributes for the specified profile variable.
	 */
	public ListenableFuture<List<String>> getAttributesAsync(String profileVariableName, GeoElement geoElement) {
		ArgumentChecks.checkNotNull(profileVariableName, "variableName");
		ArgumentChecks.checkNotNull(geoElement, "attributeNameSource");

		// Here the GeoElement is wrapped as a native element, where the overload above uses the
		// table's internal handle.
		return new ConvertingFuture<List<String>>(mCoreArcadeEvaluator.getAttributesAsync(profileVariableName, ElementFactory.toElement(geoElement))) {
			@Override
			public List<String> convert(CoreElement coreElement) {
				return ListConverter.convertToList(coreElement.getVector());
			}
		};
	}

	/**
	 * Get the ArcadeExpression used by the evaluator.
	 */
	public ArcadeExpression getExpression() {
		// Only reached for wrapped native evaluators, or on the first call after one.
		if (mExpression == null) {
			mExpression = ArcadeExpression.createFromInternal(mCoreArcadeEvaluator.getExpression());
		}
		return mExpression;
	}

	public CoreArcadeEvaluator getInternal() {
		return mCoreArcadeEvaluator;
	}

	@Override
	public ArcGISRuntimeException getLoadError() {
		return mLoadableInner.getLoadError();
	}

	@Override
	public LoadStatus getLoadStatus() {
		return mLoadableInner.getLoadStatus();
	}

	/**
	 * The profile used to configure accepted profile variables.
	 */
	public ArcadeProfile getProfile() {
		// The profile is read from the native evaluator on each call and mapped to the
		// ArcadeProfile enum.
		return CoreConverter.convertEnum(mCoreArcadeEvaluator.getProfile(), ArcadeProfile.class);
	}

	/**
	 * Get the profile variables used by the expression.
	 */
	public List<String> getProfileVariablesUsed() {
		// The first call converts the native list. Later calls return that same list without
		// asking the native evaluator again.
		if (this.mProfileVariablesUsed == null) {
			mProfileVariablesUsed = ListConverter.convertToList(mCoreArcadeEvaluator.getProfileVariablesUsed());
		}
		return mProfileVariablesUsed;
	}

	/**
	 * True if the expression is stable.
	 */
	public boolean isStable() {
		return mCoreArcadeEvaluator.isStable();
	}

	@Override
	public void loadAsync() {
		mLoadableInner.loadAsync();
	}

	@Override
	public boolean removeDoneLoadingListener(Runnable listener) {
		return mLoadableInner.removeDoneLoadingListener(listener);
	}

	@Override
	public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
		return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
	}

	@Override
	public void retryLoadAsync() {
		mLoadableInner.retryLoadAsync();
	}

	private void handleRequest(CoreRequest request) {
		// A remote resource is built only from the request's URI and handed to the shared handler
		// together with the request.
		mRequestHandler.handleRequest(request, new HttpRemoteResource(request.getURI(), null, null));
	}

	/**
	 * Static entry point for the evaluator's native requests.
	 */
	public static void forwardRequest(ArcadeEvaluator evaluator, CoreRequest request) {
		// Being static, this can be called by any code that holds only an evaluator and a request,
		// such as the delegate callback.
		evaluator.handleRequest(request);
	}
}
