package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLScreenOverlay;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * The KmlScreenOverlay represents an image that is placed within an arbitrary
 * area of the screen.
 */
public final class KmlScreenOverlay extends KmlNode {

	private static final WrapperCache.Callback<CoreKMLScreenOverlay, KmlScreenOverlay> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreKMLScreenOverlay, KmlScreenOverlay>() {
		@Override
		public KmlScreenOverlay create(CoreKMLScreenOverlay internal) {
			// The cache registers wrappers it creates, so false avoids a second registration.
			return new KmlScreenOverlay(internal, false);
		}
	};

	private static final WrapperCache<CoreKMLScreenOverlay, KmlScreenOverlay> WRAPPER_CACHE = new WrapperCache<CoreKMLScreenOverlay, KmlScreenOverlay>(WRAPPER_CALLBACK);

	public static KmlScreenOverlay createFromInternal(CoreKMLScreenOverlay internal) {
		return internal != null ? WRAPPER_CACHE.get(internal) : null;
	}

	private final CoreKMLScreenOverlay mCoreKMLScreenOverlay;
	private KmlIcon mKmlIcon;
	private KmlImageCoordinate mOverlayCoordinate;
	private KmlImageCoordinate mRotationCoordinate;
	private KmlImageCoordinate mScreenCoordinate;
	private KmlImageCoordinate mOverlaySize;

	/**
	 * Creates KmlScreenOverlay.
	 * 
	 * @param kmlIcon
	 *            the KmlIcon
	 */
	public KmlScreenOverlay(KmlIcon kmlIcon) {
		// A null icon is allowed and passed on as a null internal icon. The given wrapper is kept
		// so getIcon returns the same object.
		this(new CoreKMLScreenOverlay(kmlIcon != null ? kmlIcon.getInternal() : null), true);
		mKmlIcon = kmlIcon;
	}

	private KmlScreenOverlay(CoreKMLScreenOverlay internal, boolean transferName) {
		super(internal);
		mCoreKMLScreenOverlay = internal;
		// Only public construction registers in the cache so createFromInternal finds this
		// instance.
		if(transferName){
			WRAPPER_CACHE.put(this, internal);
		}
	}

	/**
	 * Gets color property.
	 * 
	 * @return color
	 */
	public int getColor() {
		// Color is converted on each call, never cached.
		return CoreConverter.toColorInt(mCoreKMLScreenOverlay.getColor());
	}

	/**
	 * Gets drawOrder property.
	 * 
	 * @return int value
	 */
	public int getDrawOrder() {
		return mCoreKMLScreenOverlay.getDrawOrder();
	}

	/**
	 * Gets the Icon property.
	 * 
	 * @return The Icon.
	 */
	public KmlIcon getIcon() {
		// Lazily wrapped and cached. A null result is not cached, so it is looked up again on the
		// next call.
		if (mKmlIcon == null) {
			mKmlIcon = KmlIcon.createFromInternal(mCoreKMLScreenOverlay.getIcon());
		}
		return mKmlIcon;
	}

	/**
	 * Gets the OverlayCoordinate. The overlay coordinate is used to position
	 * this Icon relative to the screen.
	 *
	 * @return KmlImageCoordinate.
	 */
	public KmlImageCoordinate getOverlayCoordinate() {
		if (mOverlayCoordinate == null) {
			mOverlayCoordinate = KmlImageCoordinate.createFromInternal(mCoreKMLScreenOverlay.getOverlayCoordinate());
		}
		return mOverlayCoordinate;
	}

	/**
	 * Gets rotation property.
	 * 
	 * @return rotation
	 */
	public double getRotation() {
		return mCoreKMLScreenOverlay.getRotation();
	}

	/**
	 * Gets RotationCoordinate.
	 *
	 * @return KmlImageCoordinate.
	 */
	public KmlImageCoordinate getRotationCoordinate() {
		if (mRotationCoordinate == null) {
			mRotationCoordinate = KmlImageCoordinate.createFromInternal(mCoreKMLScreenOverlay.getRotationCoordinate());
		}
		return mRotationCoordinate;
	}

	/**
	 * Gets the {@link KmlImageCoordinate} of the Icon, used to position
	 * this Icon relative to the screen overlay.
	 *
	 * @return KmlImageCoordinate.
	 */
	public KmlImageCoordinate getScreenCoordinate() {
		if (mScreenCoordinate == null) {
			mScreenCoordinate = KmlImageCoordinate.createFromInternal(mCoreKMLScreenOverlay.getScreenCoordinate());
		}
		return mScreenCoordinate;
	}

	/**
	 * Gets the size of the screen overlay.
	 *
	 * @return KmlImageCoordinate
	 */
	public KmlImageCoordinate getSize() {
		if (mOverlaySize == null) {
			mOverlaySize = KmlImageCoordinate.createFromInternal(mCoreKMLScreenOverlay.getSize());
		}
		return mOverlaySize;
	}

	/**
	 * Sets color property.
	 * 
	 * @param value
	 */
	public void setColor(int value) {
		mCoreKMLScreenOverlay.setColor(CoreConverter.toCoreColor(value));
	}

	/**
	 * Sets drawOrder property.
	 * 
	 * @param drawOrder
	 *            order
	 */
	public void setDrawOrder(int drawOrder) {
		mCoreKMLScreenOverlay.setDrawOrder(drawOrder);
	}

	/**
	 * Sets the Icon property.
	 * 
	 * @param kmlIcon
	 *            the icon
	 */
	public void setIcon(KmlIcon kmlIcon) {
		// The internal icon is set first and the cached wrapper second, so a getter never returns
		// a wrapper the internal side does not hold. The same order holds in the setters below.
		mCoreKMLScreenOverlay.setIcon(kmlIcon != null ? kmlIcon.getInternal() : null);
		mKmlIcon = kmlIcon;
	}

	/**
	 * Sets the OverlayCoordinate. The overlay coordinate is used to position
	 * this Icon relative to the screen.
	 *
	 * @param overlayCoordinate
	 */
	public void setOverlayCoordinate(KmlImageCoordinate overlayCoordinate) {
		mCoreKMLScreenOverlay.setOverlayCoordinate(overlayCoordinate != null ? overlayCoordinate.getInternal() : null);
		// Storing null clears the cache, so the next getter re-reads from the internal overlay.
		mOverlayCoordinate = overlayCoordinate;
	}

	/**
	 * Sets the rotation property.
	 * 
	 * @param rotation
	 */
	public void setRotation(double rotation) {
		mCoreKMLScreenOverlay.setRotation(rotation);
	}

	/**
	 * Sets RotationCoordinate.
	 * 
	 * @param rotationCoordinate
	 */
	public void setRotationCoordinate(KmlImageCoordinate rotationCoordinate) {
		mCoreKMLScreenOverlay.setRotationCoordinate(rotationCoordinate != null ? rotationCoordinate.getInternal() : null);
		mRotationCoordinate = rotationCoordinate;
	}

	/**
	 * Sets the ScreenCoordinate.
	 * 
	 * @param screenCoordinate
	 */
	public void setScreenCoordinate(KmlImageCoordinate screenCoordinate) {
		mCoreKMLScreenOverlay.setScreenCoordinate(screenCoordinate != null ? screenCoordinate.getInternal() : null);
		mScreenCoordinate = screenCoordinate;
	}

	/**
	 * Sets the size of the screen overlay.
	 * 
	 * @param size
	 */
	public void setSize(KmlImageCoordinate size) {
		mCoreKMLScreenOverlay.setSize(size != null ? size.getInternal() : null);
		mOverlaySize = size;
	}
}
