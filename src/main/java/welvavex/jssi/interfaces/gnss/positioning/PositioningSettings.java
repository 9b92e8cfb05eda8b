package welvavex.jssi.interfaces.gnss.positioning;

import java.util.Collection;

/**
 * The parameters to start positioning with, which ISsiPositioning starts with.
 */
public class PositioningSettings
{
	private final Collection<IPositioningParameter> parameters;

	public PositioningSettings(Collection<IPositioningParameter> parameters)
	{
		this.parameters = parameters;
	}

	public Collection<IPositioningParameter> getParameters()
	{
		return parameters;
	}
}
