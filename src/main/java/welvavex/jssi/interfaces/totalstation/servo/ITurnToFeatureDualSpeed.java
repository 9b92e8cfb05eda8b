package welvavex.jssi.interfaces.totalstation.servo;

/**
 * The turn-to feature for turning at separate horizontal and vertical speeds, named by TurnToFeatureType.DualSpeed. No code in this tree calls a member of it.
 */
public interface ITurnToFeatureDualSpeed
{
}
