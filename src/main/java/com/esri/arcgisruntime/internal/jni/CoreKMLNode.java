/*
 * Wraps a native KML node, held as a long handle, so Java code can read and change the node's
 * properties and listen for its events. Nearly every instance method passes getHandle() to a
 * static native method. It then turns the result into a Java value: a returned handle becomes a
 * wrapper, an int code becomes an enum, and a UTF-8 byte array becomes a String. fromHandle builds
 * the wrapper subclass that matches the native node's type. Two event registrations each keep a
 * native callback token plus a weakly held listener. close() or finalization releases both
 * registrations and then destroys the native node, exactly once.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLNode implements com.esri.arcgisruntime.internal.jni.LongProvider {

	/**
	 * Native node this wrapper owns; 0 means there is none or it was already disposed. Subclass
	 * factories and constructors assign it directly, and dispose() sets it back to 0.
	 */
	protected long handle;

	/**
	 * Guards dispose() so the native node is destroyed at most once, even when close() and the
	 * finalizer both run, or run on different threads.
	 */
	private final AtomicBoolean mDisposed;

	//cached values
	private volatile Long mInstanceId;

	static {
		// Runs when the class loads, before any native method here can be called, so the runtime
		// environment is set up first.
		com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for a 0 handle. Otherwise it asks native code for the node's type and passes
	 * the handle to that type's factory. A placemark node, for example, comes back as a
	 * CoreKMLPlacemark that now owns the handle. A type with no case here throws
	 * UnsupportedOperationException.
	 */
	public static CoreKMLNode fromHandle(long handle) {

		CoreKMLNode instance = null;
		if (handle != 0) {
			KmlNodeType type = KmlNodeType.fromValue(nativeGetObjectType(handle));
			switch (type) {
				case KMLDOCUMENT:
					instance = com.esri.arcgisruntime.internal.jni.CoreKMLDocument.fromHandle(handle);
					break;
				case KMLFOLDER:
					instance = com.esri.arcgisruntime.internal.jni.CoreKMLFolder.fromHandle(handle);
					break;
				case KMLGROUNDOVERLAY:
					instance = com.esri.arcgisruntime.internal.jni.CoreKMLGroundOverlay.fromHandle(handle);
					break;
				case KMLNETWORKLINK:
					instance = com.esri.arcgisruntime.internal.jni.CoreKMLNetworkLink.fromHandle(handle);
					break;
				case KMLPHOTOOVERLAY:
					// Photo overlay nodes are wrapped by KmlNodeWrapper.
					instance = com.esri.arcgisruntime.internal.jni.KmlNodeWrapper.fromHandle(handle);
					break;
				case KMLPLACEMARK:
					// Placemark and screen overlay use createFromHandle; their private
					// constructors leave handle at 0, so the passed handle is simply adopted.
					instance = CoreKMLPlacemark.createFromHandle(handle);
					break;
				case KMLSCREENOVERLAY:
					instance = CoreKMLScreenOverlay.createFromHandle(handle);
					break;
				case KMLTOUR:
					instance = com.esri.arcgisruntime.internal.jni.CoreKMLTour.fromHandle(handle);
					break;
				default:
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
			}
		}
		return instance;
	}

	/**
	 * The String setters pass their argument straight to native code; no null check happens on the
	 * Java side.
	 */
	public void setAddress(String address) {
		nativeSetAddress(getHandle(), address);
	}

	public void setDescription(String description) {
		nativeSetDescription(getHandle(), description);
	}

	public void setId(String id) {
		nativeSetId(getHandle(), id);
	}

	public void setName(String name) {
		nativeSetName(getHandle(), name);
	}

	public void setSnippet(String snippet) {
		nativeSetSnippet(getHandle(), snippet);
	}

	public CoreColor getUXIconColor() {
		return CoreColor.fromHandle(nativeGetUXIconColor(getHandle()));
	}

	public int getUXIconId() {
		return nativeGetUXIconId(getHandle());
	}

	public CoreKMLViewpoint getViewpoint() {
		return CoreKMLViewpoint.fromHandle(nativeGetViewpoint(getHandle()));
	}

	/**
	 * Public and static so subclass factories can free a native node without having a wrapper for
	 * it; dispose() uses it as well.
	 */
	public static native void nativeDestroy(long handle);

	/**
	 * Leaves handle at 0. Subclasses fill it in, either by adopting an existing handle in a
	 * factory or by creating a native node in their own constructors.
	 */
	public CoreKMLNode() {
		mDisposed = new AtomicBoolean(false);
	}

	/**
	 * Fallback for wrappers that are never closed. Exceptions from dispose() are printed and
	 * swallowed so that super.finalize() still runs.
	 */
	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreKMLNode.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public String getAddress() {
		// Native code returns the text as UTF-8 bytes; a null array maps to a null String rather
		// than an empty one.
		byte[] resultBytes = nativeGetAddress(getHandle());
		String stringVal;
		if (resultBytes != null) {
			try {
				stringVal = new String(resultBytes, "UTF-8");
			} catch (java.io.UnsupportedEncodingException exception) {
				// Every Java platform must support UTF-8, so this wrapping into
				// ArcGISRuntimeException with a generic error code is not expected to run.
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(
						com.esri.arcgisruntime.internal.jni.ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
			}

		} else {
			stringVal = null;
		}


		return stringVal;
	}

	public CoreColor getBalloonBackgroundColor() {
		return CoreColor.fromHandle(nativeGetBalloonBackgroundColor(getHandle()));
	}

	public String getBalloonContent() {
		// Decoded the same way as getAddress: UTF-8 bytes to String, null to null.
		byte[] resultBytes = nativeGetBalloonContent(getHandle());
		String stringVal;
		if (resultBytes != null) {
			try {
				stringVal = new String(resultBytes, "UTF-8");
			} catch (java.io.UnsupportedEncodingException exception) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(
						com.esri.arcgisruntime.internal.jni.ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
			}

		} else {
			stringVal = null;
		}


		return stringVal;
	}

	public String getDescription() {
		// Same UTF-8 decoding and null handling as getAddress.
		byte[] resultBytes = nativeGetDescription(getHandle());
		String stringVal;
		if (resultBytes != null) {
			try {
				stringVal = new String(resultBytes, "UTF-8");
			} catch (java.io.UnsupportedEncodingException exception) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(
						com.esri.arcgisruntime.internal.jni.ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
			}

		} else {
			stringVal = null;
		}


		return stringVal;
	}

	public CoreEnvelope getExtent() {
		return CoreEnvelope.fromHandle(nativeGetExtent(getHandle()));
	}

	/**
	 * Returns 0 after dispose(), so any call made after close() hands native code a 0 handle.
	 */
	public long getHandle() {
		return handle;
	}

	public CoreKMLStyle getHighlightStyle() {
		return CoreKMLStyle.fromHandle(nativeGetHighlightStyle(getHandle()));
	}

	public String getId() {
		// Same UTF-8 decoding and null handling as getAddress.
		byte[] resultBytes = nativeGetId(getHandle());
		String stringVal;
		if (resultBytes != null) {
			try {
				stringVal = new String(resultBytes, "UTF-8");
			} catch (java.io.UnsupportedEncodingException exception) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(
						com.esri.arcgisruntime.internal.jni.ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
			}

		} else {
			stringVal = null;
		}


		return stringVal;
	}

	public boolean getIsHighlighted() {
		return nativeGetIsHighlighted(getHandle());
	}

	public CoreImage getUXIcon() {
		return CoreImage.fromHandle(nativeGetUXIcon(getHandle()));
	}

	public boolean getIsVisible() {
		return nativeGetIsVisible(getHandle());
	}

	public String getName() {
		// Same UTF-8 decoding and null handling as getAddress.
		byte[] resultBytes = nativeGetName(getHandle());
		String stringVal;
		if (resultBytes != null) {
			try {
				stringVal = new String(resultBytes, "UTF-8");
			} catch (java.io.UnsupportedEncodingException exception) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(
						com.esri.arcgisruntime.internal.jni.ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
			}

		} else {
			stringVal = null;
		}


		return stringVal;
	}

	public KmlNodeType getObjectType() {
		// Maps the native int code to a KmlNodeType; fromHandle uses the same native call to
		// choose the subclass.
		return KmlNodeType.fromValue(nativeGetObjectType(getHandle()));
	}

	public CoreKMLNode getParentNode() {
		// Goes through fromHandle, so the parent comes back as the subclass for its own native
		// type, or null when native code returns 0.
		return fromHandle(nativeGetParentNode(getHandle()));
	}

	public CoreError getRefreshError() {
		return CoreError.fromHandle(nativeGetRefreshError(getHandle()));
	}

	public KMLRefreshStatus getRefreshStatus() {
		return KMLRefreshStatus.fromValue(nativeGetRefreshStatus(getHandle()));
	}

	public String getSnippet() {
		// Same UTF-8 decoding and null handling as getAddress.
		byte[] resultBytes = nativeGetSnippet(getHandle());
		String stringVal;
		if (resultBytes != null) {
			try {
				stringVal = new String(resultBytes, "UTF-8");
			} catch (java.io.UnsupportedEncodingException exception) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(
						com.esri.arcgisruntime.internal.jni.ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
			}

		} else {
			stringVal = null;
		}


		return stringVal;
	}

	public int getSnippetMaxLines() {
		return nativeGetSnippetMaxLines(getHandle());
	}

	public CoreKMLStyle getStyle() {
		return CoreKMLStyle.fromHandle(nativeGetStyle(getHandle()));
	}

	public CoreTimeExtent getTimeExtent() {
		return CoreTimeExtent.fromHandle(nativeGetTimeExtent(getHandle()));
	}

	/**
	 * Releases any earlier registration first, so a node has at most one native icon callback;
	 * passing null only unregisters. The listener is held weakly, so if nothing else keeps it
	 * reachable it can be collected, and later updates are then ignored.
	 */
	public void setIconUpdateListener(Action iconUpdateListener) {
		releaseIconUpdateCallback();

		if (iconUpdateListener != null) {
			mIconUpdateCallbackListener = new WeakReference<Action>(iconUpdateListener);

			// register for callbacks
			mIconUpdateCallbackHandle = nativeSetIconUpdateCallback(handle, this);
		}
	}

	/**
	 * Called when the icon for this node is updated.
	 */
	public void onIconUpdate() {
		// Copies the weak reference's target into a local once, so the listener cannot be
		// collected between the null check and the call.
		Action iconUpdateCallbackListener = mIconUpdateCallbackListener != null ? mIconUpdateCallbackListener.get() : null;
		if (iconUpdateCallbackListener != null) {
			iconUpdateCallbackListener.run();
		}
	}

	private static native long nativeSetIconUpdateCallback(long instance, Object callback);

	private static native void nativeDestroyKMLNodeIconUpdateCallback(long instance, long callback);

	/**
	 * Token returned by nativeSetIconUpdateCallback; 0 means nothing is registered, and
	 * releaseIconUpdateCallback checks it before unregistering.
	 */
	private long mIconUpdateCallbackHandle;
	private WeakReference<Action> mIconUpdateCallbackListener;

	/**
	 * Used internally to release the callback from the native side.
	 */
	private void releaseIconUpdateCallback() {
		// Unregister the callback on the native side
		if (mIconUpdateCallbackHandle != 0) {
			// Needs the node handle, so it must run while handle is still valid; this is why
			// dispose() releases callbacks before destroying the node.
			nativeDestroyKMLNodeIconUpdateCallback(handle, mIconUpdateCallbackHandle);

			mIconUpdateCallbackHandle = 0;
			mIconUpdateCallbackListener = null;
		}
	}

	private void dispose() {
		// Only the first caller sees false and goes on; every later call, from close() or the
		// finalizer, does nothing.
		if (mDisposed.compareAndSet(false, true)) {
			// Must come before nativeDestroy, because unregistering uses the node handle that is
			// about to be freed.
			releaseCallbacks();

			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}

			// Zeroing keeps later getHandle() calls from returning a handle to a destroyed node.
			handle = 0;
		}
	}

	/**
	 * Works like setIconUpdateListener: the old registration is released, a null listener leaves
	 * none, and a new listener is kept only through a WeakReference.
	 */
	public void setRefreshStatusChangedEventListener(CompletionListener refreshListener) {
		releaseRefreshStatusCallback();

		if (refreshListener != null) {
			mRefreshStatusChangedEventCallbackListener = new WeakReference<CompletionListener>(refreshListener);

			// register for callbacks
			mRefreshStatusChangedEventCallbackHandle = nativeSetRefreshStatusChangedEventCallback(handle, this);
		}
	}

	/**
	 * Called when the status of the refresh operation is changed.
	 */
	public void onRefreshStatusChangedEvent() {
		// Same single read of the weak reference as onIconUpdate, so the listener stays reachable
		// for the duration of the call.
		CompletionListener refreshStatusChangedEventCallbackListener = mRefreshStatusChangedEventCallbackListener != null ? mRefreshStatusChangedEventCallbackListener.get() : null;
		if (refreshStatusChangedEventCallbackListener != null) {
			refreshStatusChangedEventCallbackListener.onComplete();
		}
	}

	private static native long nativeSetRefreshStatusChangedEventCallback(long instance, Object callback);

	private static native void nativeDestroyKMLNodeRefreshStatusChangedEventCallback(long instance, long callback);

	/**
	 * Native token for the refresh-status registration; 0 means none.
	 */
	private long mRefreshStatusChangedEventCallbackHandle;
	private WeakReference<CompletionListener> mRefreshStatusChangedEventCallbackListener;

	/**
	 * Used internally to release the callback from the native side.
	 */
	private void releaseRefreshStatusCallback() {
		// Unregister the callback on the native side
		if (mRefreshStatusChangedEventCallbackHandle != 0) {
			// Like the icon release, this uses the still-valid node handle before dispose() frees
			// it.
			nativeDestroyKMLNodeRefreshStatusChangedEventCallback(handle, mRefreshStatusChangedEventCallbackHandle);

			mRefreshStatusChangedEventCallbackHandle = 0;
			mRefreshStatusChangedEventCallbackListener = null;
		}
	}

	public void setIsVisible(boolean isVisible) {
		nativeSetIsVisible(getHandle(), isVisible);
	}

	@Override
	public Long getLongValue() {
		// Fetched from native code on first use and then cached, so the cached id is still
		// returned after dispose(). Two threads racing on the first call may both ask native code,
		// and the last write is kept.
		if (mInstanceId == null) {
			mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}

	public void setStyle(CoreKMLStyle style) {
		// A null style is sent to native code as handle 0.
		nativeSetStyle(getHandle(), style != null ? style.getHandle() : 0);
	}

	private static native byte[] nativeGetAddress(long instance);

	private static native long nativeGetBalloonBackgroundColor(long instance);

	private static native byte[] nativeGetBalloonContent(long instance);

	private static native byte[] nativeGetDescription(long instance);

	private static native long nativeGetExtent(long instance);

	private static native long nativeGetHighlightStyle(long instance);

	private static native byte[] nativeGetId(long instance);

	private static native long nativeGetInstanceId(long instance);

	private static native boolean nativeGetIsHighlighted(long instance);

	private static native long nativeGetUXIcon(long instance);

	private static native long nativeGetUXIconColor(long instance);

	private static native int nativeGetUXIconId(long instance);

	private static native boolean nativeGetIsVisible(long instance);

	private static native byte[] nativeGetName(long instance);

	private static native int nativeGetObjectType(long instance);

	private static native long nativeGetParentNode(long instance);

	private static native long nativeGetRefreshError(long instance);

	private static native int nativeGetRefreshStatus(long instance);

	private static native byte[] nativeGetSnippet(long instance);

	private static native int nativeGetSnippetMaxLines(long instance);

	private static native long nativeGetStyle(long instance);

	private static native long nativeGetTimeExtent(long instance);

	private static native long nativeGetViewpoint(long instance);

	private static native void nativeSetAddress(long instance, String address);

	private static native void nativeSetDescription(long instance, String description);

	private static native void nativeSetId(long instance, String id);

	private static native void nativeSetIsHighlighted(long instance, boolean isHighlighted);

	private static native void nativeSetIsVisible(long instance, boolean isVisible);

	private static native void nativeSetName(long instance, String name);

	private static native void nativeSetSnippet(long instance, String snippet);

	private static native void nativeSetSnippetMaxLines(long instance, int snippetMaxLines);

	private static native void nativeSetStyle(long instance, long style);

	private static native void nativeSetTimeExtent(long instance, long timeExtent);

	private static native void nativeSetViewpoint(long instance, long viewpoint);

	private static native void nativeSetHighlightStyle(long instance, long style);

	/**
	 * Called only from dispose(); each release step does nothing when its token is already 0.
	 */
	private void releaseCallbacks() {
		releaseIconUpdateCallback();
		releaseRefreshStatusCallback();
	}

	public void setHighlightStyle(CoreKMLStyle style) {
		// A null style is sent as handle 0.
		nativeSetHighlightStyle(getHandle(), style != null ? style.getHandle() : 0);
	}

	public void setIsHighlighted(boolean isHighlighted) {
		nativeSetIsHighlighted(getHandle(), isHighlighted);
	}

	public void setSnippetMaxLines(int snippetMaxLines) {
		nativeSetSnippetMaxLines(getHandle(), snippetMaxLines);
	}

	public void setTimeExtent(CoreTimeExtent timeExtent) {
		// A null time extent is sent as handle 0.
		nativeSetTimeExtent(getHandle(), timeExtent != null ? timeExtent.getHandle() : 0);
	}

	public void setViewpoint(CoreKMLViewpoint viewpoint) {
		// A null viewpoint is sent as handle 0.
		nativeSetViewpoint(getHandle(), viewpoint != null ? viewpoint.getHandle() : 0);
	}

	private static native long nativeSaveAsAsync(long instance, String file);

	/**
	 * Wraps the native task handle that saves this node to the given file in a CoreTask.
	 */
	public com.esri.arcgisruntime.internal.jni.CoreTask saveAsAsync(String file) {
		return com.esri.arcgisruntime.internal.jni.CoreTask.fromHandle(nativeSaveAsAsync(getHandle(), file));
	}

	/**
	 * Deterministic form of finalization; calling it again, or a later finalizer run, has no
	 * further effect.
	 */
	public void close() {
		dispose();
	}

	/**
	 * These four accessors use native entry points separate from nativeGetIsHighlighted,
	 * nativeSetIsVisible and the other getIs/setIs methods.
	 */
	private static native boolean nativeIsHighlighted(long handle);
	private static native boolean nativeIsVisible(long handle);
	private static native void nativeSetHighlighted(long handle, boolean value);
	private static native void nativeSetVisible(long handle, boolean value);

	public boolean isHighlighted() {
		return nativeIsHighlighted(getHandle());
	}

	public boolean isVisible() {
		return nativeIsVisible(getHandle());
	}

	public void setHighlighted(boolean value) {
		nativeSetHighlighted(getHandle(), value);
	}

	public void setVisible(boolean value) {
		nativeSetVisible(getHandle(), value);
	}

	/**
	 * Mixed-case aliases that delegate to the getUXIcon methods above.
	 */
	public CoreImage getUxIcon() {
		return getUXIcon();
	}

	public CoreColor getUxIconColor() {
		return getUXIconColor();
	}

	public int getUxIconId() {
		return getUXIconId();
	}

	private static native long nativeSaveAs(long handle, String arg0);

	/**
	 * Uses the nativeSaveAs entry point instead of nativeSaveAsAsync, but still returns a
	 * CoreTask.
	 */
	public CoreTask saveAs(String arg0) {
		return CoreTask.fromHandle(nativeSaveAs(getHandle(), arg0));
	}
}
