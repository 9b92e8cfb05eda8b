package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>
 * Instances of this class hold an overlay image, given as an image frame, with its visibility and opacity.
 * </p>
 */
public class CoreImageOverlay
{
	/**
	 * The static initializer runs ArcGISRuntimeEnvironment.initialize() when the class loads,
	 * which is before any native method of this class can be called.
	 */
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * This flag ensures the native object is destroyed at most once, even if dispose runs from
	 * more than one thread or path.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * This holds the native object's address, and 0 means there is none. Every native call
	 * receives it unchecked, so it is only valid until dispose sets it to 0.
	 */
	protected long handle;

    /**
     * Initializes an empty instance of the {@code CoreImageOverlay} class.
     */
    public CoreImageOverlay()
	{
		handle = nativeCreate();
	}

	/**
	 * This wraps an existing native handle and takes ownership of it, so the finalizer destroys it
	 * later. A zero handle returns null rather than an empty wrapper.
	 */
	public static CoreImageOverlay fromHandle(long nativeHandle)
	{
		CoreImageOverlay instance = null;
		if (nativeHandle != 0)
		{
			instance = new CoreImageOverlay();
			// The public constructor always creates its own native object, and it must be freed
			// here before being replaced by the adopted handle, or it would leak.
			if (instance.handle != 0)
			{
				nativeDestroy(instance.handle);
			}

			instance.handle = nativeHandle;
		}

		return instance;
	}

	/**
	 * Initialize an instance of {@code CoreImageOverlay} populating the overlay with the given image frame.
     *
     * @param imageFrame the image frame to associate with the created overlay.
     */
    public CoreImageOverlay(CoreImageFrame imageFrame)
	{
		// A null image frame is passed to native code as handle 0.
		handle = nativeCreateWithImageFrame(imageFrame != null ? imageFrame.getHandle() : 0);
	}

	/**
	 * Sets the image frame of the {@code CoreImageOverlay}.
     *
     * @param imageFrame the image frame to associate with the overlay.
     */
    public void setImageFrame(CoreImageFrame imageFrame)
	{
		nativeSetImageFrame(getHandle(), imageFrame != null ? imageFrame.getHandle() : 0);
	}

	/**
	 * Sets whether or not the {@code CoreImageOverlay} is visible.
	 *
     * @param visible the boolean that specifies if the image overlay is visible.
     */
    public void setIsVisible(boolean visible)
	{
		nativeSetIsVisible(getHandle(), visible);
	}

	/**
	 * Sets the opacity of the {@code CoreImageOverlay}.
	 *
     * @param opacity the opacity of the image overlay.
     */
    public void setOpacity(float opacity)
	{
		nativeSetOpacity(getHandle(), opacity);
	}

	/**
	 * Destroys the native object once and clears the handle.
	 */
	private void dispose()
	{
		// compareAndSet lets only the first caller destroy the native object, so a repeated
		// dispose never frees it twice.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
			{
				nativeDestroy(getHandle());
			}

			// The handle is cleared so that later calls pass 0 and not a freed address.
			handle = 0;
		}
	}

	private static native long nativeCreate();

	private static native long nativeCreateWithImageFrame(long imageFrameHandle);

	public static native void nativeDestroy(long handle);

	private static native long nativeGetExtent(long handle);

	private static native long nativeGetImageFrame(long handle);

	private static native boolean nativeGetIsVisible(long handle);

	private static native float nativeGetOpacity(long handle);

	private static native void nativeSetImageFrame(long handle, long imageFrameHandle);

	private static native void nativeSetIsVisible(long handle, boolean visible);

	private static native void nativeSetOpacity(long handle, float opacity);

	/**
	 * Gets the {@code CoreEnvelope} of the {@code CoreImageOverlay}.
     *
     * @return the {@code CoreEnvelope} of the {@code CoreImageOverlay}.
     */
    public CoreEnvelope getExtent()
	{
		return CoreEnvelope.fromHandle(nativeGetExtent(getHandle()));
	}

	public long getHandle()
	{
		return handle;
	}

	/**
	 * Gets the image frame of the {@code CoreImageOverlay}.
     *
     * @return the image frame of the {@code CoreImageOverlay}.
     */
    public CoreImageFrame getImageFrame()
	{
		return CoreImageFrame.fromHandle(nativeGetImageFrame(getHandle()));
	}

	/**
	 * Returns whether or not the {@code CoreImageOverlay} is visible.
	 * The overlay is visible when true.
     *
     * @return {@code true} if the {@code CoreImageOverlay} is visible.
     */
    public boolean isVisible()
	{
		return nativeGetIsVisible(getHandle());
	}

	/**
	 * Returns the opacity of the {@code CoreImageOverlay}.
     *
     * @return the opacity of the {@code CoreImageOverlay}.
     */
    public float getOpacity()
	{
		return nativeGetOpacity(getHandle());
	}

	@Override
	public void finalize() throws Throwable
	{
		// Exceptions are logged rather than rethrown, so a failing native destroy cannot skip
		// super.finalize().
		try
		{
			dispose();
		}
		catch (Exception ex)
		{
			System.err.println("Error - exception thrown in finalizer of CoreImageOverlay.\n" + ex
					.getMessage());
			ex.printStackTrace();
        }
        finally
		{
			super.finalize();
		}
	}
}
