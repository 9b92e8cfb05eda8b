/*
 * Holds symbol style search criteria in a native object. There are five lists (categories, keys,
 * names, symbol classes and tags), each read as a CoreVector wrapper, and each list has a
 * strict-match flag that can be read and set. The no-argument constructor allocates the native
 * peer, wrap swaps in an existing peer, and the finalizer destroys whichever peer is held, once.
 * isEmpty is answered by native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolStyleSearchParameters {

	/**
	 * Address of the native peer; zero means none is held, either because wrap was never given one
	 * or because dispose has run.
	 */
	protected long handle;

	/**
	 * Provides a thread-safe boolean value
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Constructor to create a native object from Java.
	 */
	public CoreSymbolStyleSearchParameters() {

		// Each new instance owns a freshly allocated native peer until wrap or dispose replaces
		// it.
		handle = nativeCreate();
	}

	/**
	 * Creates a Java object from a native peer.
	 */
	public  static CoreSymbolStyleSearchParameters wrap(long handle) {
		CoreSymbolStyleSearchParameters coreSymbolStyleSearchParameters = null;
		if (handle != 0) {
			// A zero handle gives null. Otherwise the wrapper ends up owning the given handle, and
			// its finalizer destroys that handle.
			coreSymbolStyleSearchParameters = new CoreSymbolStyleSearchParameters();
			// ensure the native peer created by the constructor is not left behind
			if (coreSymbolStyleSearchParameters.handle != 0) {
				nativeDestroy(coreSymbolStyleSearchParameters.handle);
			}
			coreSymbolStyleSearchParameters.handle = handle;
		}
		return coreSymbolStyleSearchParameters;
	}

	public CoreVector getCategories() {

		// Each call builds a new CoreVector wrapper around the handle that native code returns for
		// the category list.
		return CoreVector.fromHandle(nativeGetCategories(getHandle()));
	}

	/**
	 * This strict-match flag belongs to the categories list. Each of the five lists has its own
	 * flag, with its own getter and setter.
	 */
	public boolean isCategoriesStrictlyMatch() {
		return nativeGetCategoriesStrictlyMatch(getHandle());

	}

	/** 
	 *	Accessor for handle member.
	 *
	 *	@return handle to underlying native object.
	 */
	public long getHandle() {
		return handle;
	}

	public boolean isEmpty() {
		return nativeGetIsEmpty(getHandle());

	}

	/**
	 * Each setter writes straight to the native object and nothing is cached in Java, so the
	 * matching getter reads back from native code.
	 */
	public void setKeysStrictlyMatch(boolean keysStrictlyMatch) {

		nativeSetKeysStrictlyMatch(getHandle(), keysStrictlyMatch);
	}

	public void setNamesStrictlyMatch(boolean namesStrictlyMatch) {

		nativeSetNamesStrictlyMatch(getHandle(), namesStrictlyMatch);
	}

	public void setSymbolClassesStrictlyMatch(boolean symbolClassesStrictlyMatch) {

		nativeSetSymbolClassesStrictlyMatch(getHandle(), symbolClassesStrictlyMatch);
	}

	public void setTagsStrictlyMatch(boolean tagsStrictlyMatch) {

		nativeSetTagsStrictlyMatch(getHandle(), tagsStrictlyMatch);
	}

	public void setCategoriesStrictlyMatch(boolean categoriesStrictlyMatch) {

		nativeSetCategoriesStrictlyMatch(getHandle(), categoriesStrictlyMatch);
	}

	/**
	 * Called by the finalizer; destroys the native peer only once.
	 */
	private void dispose() {

		// compareAndSet lets only the first call destroy the peer; the handle is then zeroed, so
		// later native calls receive 0.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

	private static native long nativeCreate();
	public static native void nativeDestroy(long address);
	private static native long nativeGetCategories(long address);
	private static native boolean nativeGetCategoriesStrictlyMatch(long address);
	private static native boolean nativeGetIsEmpty(long address);
	private static native long nativeGetKeys(long address);
	private static native boolean nativeGetKeysStrictlyMatch(long address);
	private static native long nativeGetNames(long address);
	private static native boolean nativeGetNamesStrictlyMatch(long address);
	private static native long nativeGetSymbolClasses(long address);
	private static native boolean nativeGetSymbolClassesStrictlyMatch(long address);
	private static native long nativeGetTags(long address);
	private static native boolean nativeGetTagsStrictlyMatch(long address);
	private static native void nativeSetCategoriesStrictlyMatch(long address, boolean categoriesStrictlyMatch);
	private static native void nativeSetKeysStrictlyMatch(long address, boolean keysStrictlyMatch);
	private static native void nativeSetNamesStrictlyMatch(long address, boolean namesStrictlyMatch);
	private static native void nativeSetSymbolClassesStrictlyMatch(long address, boolean symbolClassesStrictlyMatch);
	private static native void nativeSetTagsStrictlyMatch(long address, boolean tagsStrictlyMatch);

	/**
	 * Like getCategories, this builds a fresh wrapper over the native keys vector on every call.
	 */
	public CoreVector getKeys() {

		return CoreVector.fromHandle(nativeGetKeys(getHandle()));
	}

	@Override
    public void finalize() throws Throwable {
		try {
			// An exception from dispose is printed rather than thrown, and super.finalize still
			// runs.
			dispose();
		}
		catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreSymbolStyleSearchParameters.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

	public boolean isKeysStrictlyMatch() {
		return nativeGetKeysStrictlyMatch(getHandle());

	}

	public CoreVector getNames() {

		// Returns a wrapper over the native names vector; its strict-match flag is read by
		// isNamesStrictlyMatch.
		return CoreVector.fromHandle(nativeGetNames(getHandle()));
	}

	public boolean isNamesStrictlyMatch() {
		return nativeGetNamesStrictlyMatch(getHandle());

	}

	public CoreVector getSymbolClasses() {

		// Returns a wrapper over the native symbol classes vector; its flag is read by
		// isSymbolClassesStrictlyMatch.
		return CoreVector.fromHandle(nativeGetSymbolClasses(getHandle()));
	}

	public boolean isSymbolClassesStrictlyMatch() {
		return nativeGetSymbolClassesStrictlyMatch(getHandle());

	}

	public CoreVector getTags() {

		// Returns a wrapper over the native tags vector, the last of the five lists; its flag is
		// read by isTagsStrictlyMatch.
		return CoreVector.fromHandle(nativeGetTags(getHandle()));
	}

	public boolean isTagsStrictlyMatch() {
		return nativeGetTagsStrictlyMatch(getHandle());

	}

}
