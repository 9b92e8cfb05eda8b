package welvavex.jssi.interfaces.totalstation.servo;

/**
 * Turn-to feature type marker that also names the feature interface it stands for.
 */
public class TurnToFeatureTypeGeneric<T> extends TurnToFeatureType
{
	public TurnToFeatureTypeGeneric(String name)
	{
		super(name);
	}
}
