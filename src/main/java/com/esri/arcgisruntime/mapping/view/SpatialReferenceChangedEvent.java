/*
 * Event carrying the GeoView whose spatial reference changed; getSource is narrowed to GeoView so
 * listeners need no cast.
 */
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

public final class SpatialReferenceChangedEvent extends EventObject
{
	private static final long serialVersionUID = 1L;
	private final GeoView mGeoView;

	@Override
	public GeoView getSource()
	{
		return mGeoView;
	}

	public SpatialReferenceChangedEvent(GeoView geoView)
	{
		super(geoView);
		this.mGeoView = geoView;
	}
}
