package welvavex.jssi.interfaces.totalstation.search;

/**
 * Type of a search parameter: a search around relative angles, or along a horizontal angle (the two the driver maps
 * to its proxy's).
 */
public enum SearchParameterType
{
	RelativeAngles,
	HorizontalAngle
}
