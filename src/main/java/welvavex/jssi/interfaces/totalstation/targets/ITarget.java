package welvavex.jssi.interfaces.totalstation.targets;

/**
 * A target the total station can measure to or track.
 */
public interface ITarget
{
}
