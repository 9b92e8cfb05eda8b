package welvavex.jssi.interfaces;

/**
 * A connected instrument (GNSS receiver or total station) whose features the Ssi interfaces wrap.
 */
public interface ISensor {
}
