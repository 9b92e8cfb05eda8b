package welvavex.jssi.interfaces.gnss.satellites;

/**
 * The satellites of one satellite update, which a SatelliteUpdateEvent carries. No code in this tree reads a member
 * of it.
 */
public class SatelliteContainer {
}
