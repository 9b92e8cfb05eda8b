package welvavex.jssi.interfaces.gnss.positioning;

/**
 * A parameter of the positioning settings, which ISsiPositioning creates by its type. No code in this tree calls a
 * member of it.
 */
public interface IPositioningParameter
{
}
