package welvavex.jssi.interfaces.totalstation.servo;

/**
 * The turn-to feature for focusing the telescope while turning, named by TurnToFeatureType.ServoFocus. No code in this tree calls a member of it.
 */
public interface ITurnToFeatureServoFocus
{
}
