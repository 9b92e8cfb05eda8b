package core;

import com.esri.fieldmaps.MapMode;

/** The map's idle mode: no tool is active (CallbackObserver case 2). */
public final class IdleMode implements MapMode {
}
