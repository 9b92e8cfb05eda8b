package com.esri.fieldmaps;

/**
 * A mode the map is in (what a tap on it does). CallbackObserver case 2 reads a null mode and the
 * idle mode ({@link core.IdleMode}) as "no tool active"; nothing else in the tree names a mode.
 */
public interface MapMode {
}
