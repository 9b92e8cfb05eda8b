package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the camera pitch offset of a view.
 */
public interface CameraPitchOffsetChangedListener {

  void cameraPitchOffsetChanged(CameraPitchOffsetChangedEvent cameraPitchOffsetChangedEvent);
}
