package welvavex.jssi.interfaces.totalstation.servo;

/**
 * The turn-to feature for turning at a set speed, named by TurnToFeatureType.Speed. No code in this tree calls a member of it.
 */
public interface ITurnToFeatureSpeed
{
}
