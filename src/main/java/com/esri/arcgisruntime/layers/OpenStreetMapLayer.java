package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreOpenStreetMapLayer;

/**
 * Defines a tiled layer that displays OpenStreetMap tiles.
 */
public final class OpenStreetMapLayer extends WebTiledLayer {

	/**
	 * Wrappers made by the cache pass false so they are not put into the cache a second time.
	 */
	private static final WrapperCache.WrapperCallback<CoreOpenStreetMapLayer, OpenStreetMapLayer> WRAPPER_CALLBACK = new WrapperCache.WrapperCallback<CoreOpenStreetMapLayer, OpenStreetMapLayer>() {

		@Override
		public OpenStreetMapLayer create(CoreOpenStreetMapLayer coreObject) {
			return new OpenStreetMapLayer(coreObject,false);
		}
	};
	private static final WrapperCache<CoreOpenStreetMapLayer, OpenStreetMapLayer> WRAPPER_CACHE = new WrapperCache<CoreOpenStreetMapLayer, OpenStreetMapLayer>(WRAPPER_CALLBACK);

	private final CoreOpenStreetMapLayer mCoreOpenStreetMapLayer;

	public OpenStreetMapLayer() {
		// The public constructor registers itself so createFromInternal finds this instance for
		// its core object.
		this(new CoreOpenStreetMapLayer(), true);

	}

	private OpenStreetMapLayer(CoreOpenStreetMapLayer coreObject, boolean b) {
		// False is passed up so the parent constructor does not register this object in the
		// parent's own cache.
		super(coreObject,false);

		mCoreOpenStreetMapLayer = coreObject;
		if (b) {
			WRAPPER_CACHE.put(this, coreObject);
		}

	}
	
	/**
	 *
	 * This function is used to get a copy of this layer, this object will now have a new 
	 * engine/native pointer initialized.
	 * @return a copy of the Layer.
	 */
	@Override
	public OpenStreetMapLayer copy() {
	    // Cloning yields a new core object, so the cache creates a separate wrapper for the copy.
	    OpenStreetMapLayer clonedObject = OpenStreetMapLayer.createFromInternal((CoreOpenStreetMapLayer) mCoreOpenStreetMapLayer.clone());
	    //copy any supertype specifics.
	    super.copyTo(clonedObject);
	    return clonedObject;
	}

	@Override
	public CoreOpenStreetMapLayer getInternal() {
		return mCoreOpenStreetMapLayer;
	}

	public static OpenStreetMapLayer createFromInternal(CoreOpenStreetMapLayer coreOpenStreetMapLayer) {
		return coreOpenStreetMapLayer != null ? WRAPPER_CACHE.get(coreOpenStreetMapLayer) : null;
	}

	/**
	 * Throws UnsupportedOperationException.
	 */
	@Override
	public void setAttribution(String attribution) {
		// Always throws, so the attribution set up by the core object cannot be replaced.
		throw new UnsupportedOperationException("Attribution text of an OpenStreetMapLayer cannot be changed.");
	}
}
