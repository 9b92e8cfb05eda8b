/*
 * Wraps one native KML dataset, built from a root node, from a URI, or adopted from an existing
 * handle, and exposes loading, its URI, root nodes, load status and load error. Six kinds of
 * native event (network link messages, balloon visibility, node refresh status, done loading, load
 * status and request required) each pair a weakly held Java listener with a native registration
 * handle, and the on… methods hand each event to its listener. When no listener is reachable, the
 * event's native object is closed, released or disposed instead. Teardown runs once, from the
 * finalizer: every registration is removed first, then the dataset handle is destroyed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLDataset implements LongProvider, LoadableItem {

	static {
		// Runs once, when the class is first loaded, so the runtime environment is set up before
		// any constructor or static method of this class runs.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Makes dispose do its work only once, even if it is reached more than once or from more than
	 * one thread.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Zero means there is no native object: the no-argument constructor leaves it at zero and
	 * dispose sets it back to zero.
	 */
	protected long handle;

    /**
     * Each listener field pairs with the handle field after it. A non-zero handle means a native
     * registration exists, and the matching clear method releases it only in that case.
     */
    private WeakReference<CoreOnKMLNetworkLinkMessageReceivedCallbackListener> mKMLNetworkLinkMessageReceivedCallbackListener;
    private long mKMLNetworkLinkMessageReceivedCallbackHandle;
    private WeakReference<CoreOnKMLNodeBalloonVisibilityChangedCallbackListener> mKMLNodeBalloonVisibilityChangedCallbackListener;
    private long mKMLNodeBalloonVisibilityChangedCallbackHandle;
    private WeakReference<CoreOnKMLNodeRefreshStatusChangedCallbackListener> mKMLNodeRefreshStatusChangedCallbackListener;
    private long mKMLNodeRefreshStatusChangedCallbackHandle;
    private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<RequestListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

	/**
	 * Lazily cached result of getLongValue; it stays null until the first call.
	 */
	private volatile Long mInstanceId = null;

	/**
	 * Creates no native object, so handle stays zero; fromHandle depends on this before it adopts
	 * a pointer.
	 */
	public CoreKMLDataset() {
		super();
	}

	// Wraps an existing native handle; a zero handle gives null.
	public static CoreKMLDataset fromHandle(long pointer) {
		CoreKMLDataset instance = null;
		if (pointer != 0) {
			instance = new CoreKMLDataset();
			// The constructor above leaves handle at zero, so in this class nothing is destroyed
			// here.
			if (instance.handle != 0L) {
				nativeDestroy(instance.handle);
			}
			instance.handle = pointer;
		}
		return instance;
	}

    public CoreKMLDataset(CoreKMLNode rootNode) {
		super();
        // A null root node is passed to native code as handle 0.
        handle = nativeCreateWithRootNode(rootNode != null ? rootNode.getHandle() : 0L);
    }

    public CoreKMLDataset(String uri) {
		super();
		handle = nativeCreateWithURI(uri);
	}

    /**
     * Replaces any earlier listener of this kind. Passing null only clears the old registration
     * and adds no new one.
     */
    public void setNetworkLinkMessageReceivedListener(CoreOnKMLNetworkLinkMessageReceivedCallbackListener listener) {
        // Clearing first means at most one native registration of this kind exists at a time, and
        // the old one is released while handle is still valid.
        clearNetworkLinkMessageReceivedCallback();
        if (listener != null) {
            // Only a weak reference is kept, so the caller must hold the listener strongly. Once
            // it is collected, events take the fallback path that closes the node or link they
            // carry.
            mKMLNetworkLinkMessageReceivedCallbackListener = new WeakReference<CoreOnKMLNetworkLinkMessageReceivedCallbackListener>(listener);
            // The returned registration handle is kept so that
            // clearNetworkLinkMessageReceivedCallback can release this exact registration later.
            mKMLNetworkLinkMessageReceivedCallbackHandle = nativeSetKMLNetworkLinkMessageReceivedCallback(handle, this);
        }
    }

    /**
     * Same clear-then-register pattern as the network link setter, for balloon visibility events.
     */
    public void setNodeBalloonVisibilityChangedListener(CoreOnKMLNodeBalloonVisibilityChangedCallbackListener listener) {
        clearNodeBalloonVisibilityChangedCallback();
        if (listener != null) {
            mKMLNodeBalloonVisibilityChangedCallbackListener = new WeakReference<CoreOnKMLNodeBalloonVisibilityChangedCallbackListener>(listener);
            mKMLNodeBalloonVisibilityChangedCallbackHandle = nativeSetKMLNodeBalloonVisibilityChangedCallback(handle, this);
        }
    }

    /**
     * Same clear-then-register pattern, for node refresh status events.
     */
    public void setNodeRefreshStatusChangedListener(CoreOnKMLNodeRefreshStatusChangedCallbackListener listener) {
        clearNodeRefreshStatusChangedCallback();
        if (listener != null) {
            mKMLNodeRefreshStatusChangedCallbackListener = new WeakReference<CoreOnKMLNodeRefreshStatusChangedCallbackListener>(listener);
            mKMLNodeRefreshStatusChangedCallbackHandle = nativeSetKMLNodeRefreshStatusChangedCallback(handle, this);
        }
    }

    @Override
    public void addLoadCompleteListener(ErrorListener2 listener) {
        clearDoneLoadingCallback();
        if (listener != null) {
            mDoneLoadingCallbackListener = new WeakReference<ErrorListener2>(listener);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
        }
    }

    @Override
    public void addLoadStatusListener(LoadStatusListener listener) {
        clearLoadStatusChangedCallback();
        if (listener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusListener>(listener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
        }
    }

    @Override
    public void addRequestRequiredListener(RequestListener listener) {
        clearRequestRequiredCallback();
        if (listener != null) {
            mRequestRequiredCallbackListener = new WeakReference<RequestListener>(listener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
        }
    }

    /**
     * Each clear method does nothing when its handle is zero, so this is fine to call whether or
     * not the listeners were ever set.
     */
    private void clearCallbacks() {
        clearDoneLoadingCallback();
        clearNetworkLinkMessageReceivedCallback();
        clearNodeBalloonVisibilityChangedCallback();
        clearNodeRefreshStatusChangedCallback();
        clearLoadStatusChangedCallback();
        clearRequestRequiredCallback();
    }

    /**
     * Passes the dataset handle to native code, so it has to run before that handle is destroyed
     * and zeroed; dispose keeps that order.
     */
    private void clearDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyKMLDatasetDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    /**
     * Only reached from finalize. The compare-and-set lets exactly one caller go past this point.
     */
    private void dispose() {
        if (mDisposed.compareAndSet(false, true)) {
            // Registrations are removed while handle is still valid, because every clear method
            // passes it to native code.
            clearCallbacks();
            if (getHandle() != 0L){
                nativeDestroy(getHandle());
            }
            // Zeroed after destroy, so any later getHandle call returns 0 instead of a freed
            // pointer.
            this.handle = 0L;
        }
    }

    private void clearNetworkLinkMessageReceivedCallback() {
        if (mKMLNetworkLinkMessageReceivedCallbackHandle != 0) {
            nativeDestroyKMLDatasetKMLNetworkLinkMessageReceivedCallback(handle, mKMLNetworkLinkMessageReceivedCallbackHandle);
            mKMLNetworkLinkMessageReceivedCallbackHandle = 0;
            mKMLNetworkLinkMessageReceivedCallbackListener = null;
        }
    }

    private void clearNodeBalloonVisibilityChangedCallback() {
        if (mKMLNodeBalloonVisibilityChangedCallbackHandle != 0) {
            nativeDestroyKMLDatasetKMLNodeBalloonVisibilityChangedCallback(handle, mKMLNodeBalloonVisibilityChangedCallbackHandle);
            mKMLNodeBalloonVisibilityChangedCallbackHandle = 0;
            mKMLNodeBalloonVisibilityChangedCallbackListener = null;
        }
    }

    private void clearNodeRefreshStatusChangedCallback() {
        if (mKMLNodeRefreshStatusChangedCallbackHandle != 0) {
            nativeDestroyKMLDatasetKMLNodeRefreshStatusChangedCallback(handle, mKMLNodeRefreshStatusChangedCallbackHandle);
            mKMLNodeRefreshStatusChangedCallbackHandle = 0;
            mKMLNodeRefreshStatusChangedCallbackListener = null;
        }
    }

    private void clearLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyKMLDatasetLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void clearRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyKMLDatasetRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

	private static native long nativeCreateWithRootNode(long rootNodeHandle);

	@Override
	public void load() {
		nativeLoad(getHandle());
	}

    // Called from native code; an unclaimed error is disposed.
    public void onDoneLoading(long errorHandle) {
        // error can be null, as the check below shows. A null error is passed to the listener as
        // it is.
        CoreError error = CoreError.fromHandle(errorHandle);
        ErrorListener2 listener = null;
        if (mDoneLoadingCallbackListener != null) {
            // get returns null once the listener has been collected, and that case is treated as
            // having no listener.
            listener = mDoneLoadingCallbackListener.get();
        }
        if (listener != null) {
            // The error is not disposed here; the listener receives it and handles it from here
            // on.
            listener.onError(error);
        }
        else if (error != null) {
            error.dispose();
        }
    }

    public void onKMLNetworkLinkMessageReceived(long networkLinkHandle, byte[] messageBytes) {
        // The link is wrapped before the listener is looked up, so the fallback branch can close
        // it.
        CoreKMLNetworkLink networkLink = CoreKMLNetworkLink.fromHandle(networkLinkHandle);
        CoreOnKMLNetworkLinkMessageReceivedCallbackListener listener = null;
        if (mKMLNetworkLinkMessageReceivedCallbackListener != null) {
            listener = mKMLNetworkLinkMessageReceivedCallbackListener.get();
        }
        if (listener != null) {
            String message = null;
            try {
                // Decoded only when a listener exists. UTF-8 is a charset every Java runtime must
                // support, and the checked exception is still wrapped as an
                // ArcGISRuntimeException.
                message = new String(messageBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
            listener.onKMLNetworkLinkMessageReceived(networkLink, message);
        }
        else if (networkLink != null) {
            // With no listener, the link wrapper is closed here so its native object is not left
            // held.
            networkLink.close();
        }
    }

    public void onKMLNodeBalloonVisibilityChanged(long nodeHandle, boolean visible) {
        CoreKMLNode node = CoreKMLNode.fromHandle(nodeHandle);
        CoreOnKMLNodeBalloonVisibilityChangedCallbackListener listener = null;
        if (mKMLNodeBalloonVisibilityChangedCallbackListener != null) {
            listener = mKMLNodeBalloonVisibilityChangedCallbackListener.get();
        }
        if (listener != null) {
            // The node goes to the listener, and this class does not close it.
            listener.onNodeBalloonVisibilityChanged(node, visible);
        }
        else if (node != null) {
            // With no listener reachable, the node is closed here.
            node.close();
        }
    }

    public void onKMLNodeRefreshStatusChanged(long nodeHandle, int refreshStatus) {
        CoreKMLNode node = CoreKMLNode.fromHandle(nodeHandle);
        CoreOnKMLNodeRefreshStatusChangedCallbackListener listener = null;
        if (mKMLNodeRefreshStatusChangedCallbackListener != null) {
            listener = mKMLNodeRefreshStatusChangedCallbackListener.get();
        }
        if (listener != null) {
            // The raw int from native code is mapped with KMLRefreshStatus.fromValue before the
            // listener sees it.
            listener.onNodeRefreshStatusChanged(node, KMLRefreshStatus.fromValue(refreshStatus));
        }
        else if (node != null) {
            node.close();
        }
    }

    /**
     * This event carries only an int, so there is no native object to free when no listener is
     * reachable.
     */
    public void onLoadStatusChanged(int loadStatus) {
        LoadStatusListener listener = null;
        if (mLoadStatusChangedCallbackListener != null) {
            listener = mLoadStatusChangedCallbackListener.get();
        }
        if (listener != null) {
            listener.onLoadStatusChanged(LoadStatus2.fromValue(loadStatus));
        }
    }

    public void onRequestRequired(long requestHandle) {
        CoreRequest request = CoreRequest.fromHandle(requestHandle);
        RequestListener listener = null;
        if (mRequestRequiredCallbackListener != null) {
            listener = mRequestRequiredCallbackListener.get();
        }
        if (listener != null) {
            listener.onRequest(request);
        }
        else if (request != null) {
            // An unclaimed request is released rather than left pending.
            request.release();
        }
    }

    private static native long nativeCreateWithURI(String uri);
	
    private static native long nativeSetDoneLoadingCallback(long handle, Object callback);

    private static native void nativeDestroyKMLDatasetDoneLoadingCallback(long handle, long callbackHandle);

    public static native void nativeDestroy(long handle);
    
    private static native void nativeLoad(long handle);

    private static native long nativeSetKMLNetworkLinkMessageReceivedCallback(long handle, Object callback);

    private static native void nativeDestroyKMLDatasetKMLNetworkLinkMessageReceivedCallback(long handle, long callbackHandle);

    private static native long nativeSetKMLNodeBalloonVisibilityChangedCallback(long handle, Object callback);

    private static native void nativeDestroyKMLDatasetKMLNodeBalloonVisibilityChangedCallback(long handle, long callbackHandle);

    private static native long nativeSetKMLNodeRefreshStatusChangedCallback(long handle, Object callback);

    private static native void nativeDestroyKMLDatasetKMLNodeRefreshStatusChangedCallback(long handle, long callbackHandle);

    private static native void nativeCancelLoad(long handle);

    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    private static native void nativeDestroyKMLDatasetLoadStatusChangedCallback(long handle, long callbackHandle);

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);

    private static native void nativeRetryLoad(long handle);

    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    private static native long nativeSetRequestRequiredCallback(long handle, Object callback);

    private static native void nativeDestroyKMLDatasetRequestRequiredCallback(long handle, long callbackHandle);

    private static native byte[] nativeGetURI(long handle);

    private static native long nativeGetRootNodes(long handle);

    private static native long nativeGetLoadError(long handle);

    private static native int nativeGetLoadStatus(long handle);

    /**
     * Native code returns the URI as bytes, which are decoded as UTF-8. Null bytes give a null
     * result rather than an empty string.
     */
    public String getURI() {
        byte[] uriBytes = nativeGetURI(getHandle());
        String result = null;
        if (uriBytes != null) {
            try {
                result = new String(uriBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return result;
    }

    public CoreArray getRootNodes() {
        // Each call asks native code again and wraps the returned handle in a new CoreArray.
        long rootNodesHandle = nativeGetRootNodes(getHandle());
        CoreArray result = CoreArray.fromHandle(rootNodesHandle);
        return result;
    }

    private static native long nativeGetInstanceId(long handle);

    @Override
    public Long getLongValue() {
        // The first call queries native code and later calls reuse the cached Long. If two threads
        // race on that first call, each may query native code.
        if (mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    @Override
    public void finalize() throws Throwable {
	    try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreKMLDataset.\n" + e.getMessage());
         	e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    @Override
    public CoreError getLoadError() {
        // The load error is fetched fresh from native code on each call, not cached.
        long errorHandle = nativeGetLoadError(getHandle());
        CoreError result = CoreError.fromHandle(errorHandle);
        return result;
    }

    @Override
    public LoadStatus2 getLoadStatus() {
        // The native int is mapped through LoadStatus2.fromValue, the same mapping
        // onLoadStatusChanged uses.
        int value = nativeGetLoadStatus(getHandle());
        LoadStatus2 result = LoadStatus2.fromValue(value);
        return result;
    }

    public long getHandle() {
		return handle;
	}

	/**
	 * Alias of getURI with the same null and decoding behavior.
	 */
	public String getUri() {
		return getURI();
	}

	/**
	 * Alias that forwards to setNetworkLinkMessageReceivedListener, so it has the same
	 * replace-or-clear rules.
	 */
	public void setNetworkLinkMessageReceivedCallbackListener(CoreOnKMLNetworkLinkMessageReceivedCallbackListener listener) {
		setNetworkLinkMessageReceivedListener(listener);
	}

	/**
	 * Alias that forwards to setNodeBalloonVisibilityChangedListener.
	 */
	public void setNodeBalloonVisibilityChangedCallbackListener(CoreOnKMLNodeBalloonVisibilityChangedCallbackListener listener) {
		setNodeBalloonVisibilityChangedListener(listener);
	}

	/**
	 * Alias that forwards to setNodeRefreshStatusChangedListener.
	 */
	public void setNodeRefreshStatusChangedCallbackListener(CoreOnKMLNodeRefreshStatusChangedCallbackListener listener) {
		setNodeRefreshStatusChangedListener(listener);
	}
}
